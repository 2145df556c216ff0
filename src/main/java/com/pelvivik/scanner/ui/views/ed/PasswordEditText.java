package com.pelvivik.scanner.ui.views.ed;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.w2_2;

import com.facebook.internal.m0_2;
import com.pelvivik.scanner.R;

import sh.l_2;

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
        m0_2 toggleClickListener = new m0_2(this, 14);
        toggleButton.setOnClickListener(toggleClickListener);
        addView(inflated);
    }

    public final void setDoAfterTextChanged(l_2 callback) {
        w2_2 textWatcherAdapter = new w2_2(callback, 5);
        passwordField.addTextChangedListener(textWatcherAdapter);
    }

    public final String getPasswordText() {
        Editable editable = passwordField.getText();
        return String.valueOf(editable);
    }

    public final void setPasswordText(String text) {
        passwordField.setText(text);
    }
}
