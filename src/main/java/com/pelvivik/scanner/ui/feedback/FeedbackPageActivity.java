package com.pelvivik.scanner.ui.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import common.StringDecoder;

import app.base2.BaseActivity;

import app.ui.binding.FeedbackPageBinding;
import app.ui.binding.SearchBarBinding2;

import listeners.FeedbackClickListener;

public final class FeedbackPageActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void initViews() {
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.e6, null, false);
        int id = R.id.cr;

        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (submitButton != null) {
            id = R.id.gp;
            AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
            if (inputField != null) {
                id = R.id.ru;

                View searchBar = ViewBindings.findChildViewById(root, id);
                if (searchBar != null) {
                    SearchBarBinding2 searchBaring = SearchBarBinding2.bind(searchBar);
                    return new FeedbackPageBinding((ConstraintLayout) root, submitButton, inputField, searchBaring);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        String concat = StringDecoder.decode("").concat(resourceName);
        throw new NullPointerException(concat);
    }

    @Override
    public final void initObservers() {
        FeedbackPageBinding binding = (FeedbackPageBinding) getBinding();
        SearchBarBinding2 searchBar = binding.searchBar;

        View root = searchBar.root;
        int bgColor = R.color.ak;

        root.setBackgroundResource(bgColor);

        AppCompatImageView backIcon = searchBar.backIcon;
        int visibleFlag = View.VISIBLE;

        backIcon.setVisibility(visibleFlag);
        int resId = R.drawable.lh;

        backIcon.setImageResource(resId);
        int role = 0;
        FeedbackClickListener feedbackClickListener = new FeedbackClickListener(this, role);
        backIcon.setOnClickListener(feedbackClickListener);

        AppCompatTextView resultCountText = searchBar.resultCountText;

        int textStyle = R.style.qw;

        resultCountText.setTextAppearance(this, textStyle);
        int stringId = R.string.ee;
        resultCountText.setText(stringId);

        FeedbackPageBinding binding2 = (FeedbackPageBinding) getBinding();

        // The submit button is enabled while there is text
        TextWatcher textWatcherAdapter = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                binding2.submitButton.setEnabled(!TextUtils.isEmpty(editable));
            }
        };

        AppCompatEditText input = binding2.inputField;
        input.addTextChangedListener(textWatcherAdapter);

        // Focus the input and open the keyboard
        Runnable delayedRunnable = () -> {
            input.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 2);
        };
        long delayMillis = 150;

        input.postDelayed(delayedRunnable, delayMillis);

        FeedbackPageBinding binding3 = (FeedbackPageBinding) getBinding();
        role = 1;
        FeedbackClickListener feedbackClickListener2 = new FeedbackClickListener(this, role);

        AppCompatButton submitButton  = binding3.submitButton;
        submitButton.setOnClickListener(feedbackClickListener2);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

    }
}
