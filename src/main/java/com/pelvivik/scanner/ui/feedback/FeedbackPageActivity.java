package com.pelvivik.scanner.ui.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.w2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.j0_2;
import com.ironsource.environment.thread.a_2;
import com.pelvivik.scanner.R;

import strings.StringDecoder;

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
    public final g2.a_2 createBinding() {
        View root = getLayoutInflater().inflate(R.layout.e6, null, false);
        int id = R.id.cr;

        AppCompatButton submitButton = (AppCompatButton) j0_2.y(root, id);
        if (submitButton != null) {
            id = R.id.gp;
            AppCompatEditText inputField = (AppCompatEditText) j0_2.y(root, id);
            if (inputField != null) {
                id = R.id.ru;

                View searchBar = j0_2.y(root, id);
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

        w2_2 textWatcherAdapter = new w2_2(this, 2);

        AppCompatEditText input = binding2.inputField;
        input.addTextChangedListener(textWatcherAdapter);

        a_2 delayedRunnable = new a_2(input, 2);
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
