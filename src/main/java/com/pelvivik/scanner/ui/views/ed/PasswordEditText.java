package com.pelvivik.scanner.ui.views.ed;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.TextViewKt;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import com.pelvivik.scanner.R;

import kotlin.jvm.functions.Function1;

public final class PasswordEditText extends FrameLayout {
    public final AppCompatEditText passwordField;
    public final AppCompatImageView toggleButton;
    public boolean passwordVisible;

    public static final int INITIAL_VALUE = 0;

    public PasswordEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, INITIAL_VALUE);

        LayoutInflater inflater = LayoutInflater.from(context);
        View inflated = inflater.inflate(R.layout.cf, this, false);
        int id = R.id.gg;
        passwordField = inflated.findViewById(id);

        id = R.id.jb;
        toggleButton = inflated.findViewById(id);
        boolean passwordVisibleRes = passwordVisible;
        toggleButton.setSelected(passwordVisibleRes);
        View.OnClickListener toggleClickListener = v -> {
            // Show or hide the typed password, keeping the cursor at the end.
            passwordVisible = !passwordVisible;
            toggleButton.setSelected(passwordVisible);
            passwordField.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            Editable text = passwordField.getText();
            passwordField.setSelection(text == null ? 0 : text.length());
        };
        toggleButton.setOnClickListener(toggleClickListener);
        addView(inflated);
    }

    public final void setDoAfterTextChanged(Function1 callback) {
        TextViewKt.doAfterTextChanged(passwordField, callback);
    }

    public final String getPasswordText() {
        Editable editable = passwordField.getText();
        return String.valueOf(editable);
    }

    public final void setPasswordText(String text) {
        passwordField.setText(text);
    }
}
