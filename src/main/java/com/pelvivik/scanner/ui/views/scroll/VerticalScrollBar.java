package com.pelvivik.scanner.ui.views.scroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.core.content.ContextCompat;
import com.pelvivik.scanner.R;

import scrollbar.ProgressListener;
import scrollbar.SeekBarChangeAdapter;

import app.util.FormatUtils;

public final class VerticalScrollBar extends FrameLayout {
    public final AppCompatSeekBar seekBar;

    public VerticalScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        seekBar = new AppCompatSeekBar(context, null);

        float rotationAngle = 90.0f;

        seekBar.setRotation(rotationAngle);

        int thumbRes = R.drawable.n0;

        Drawable thumbDrawable = ContextCompat.getDrawable(context, thumbRes);
        seekBar.setThumb(thumbDrawable);

        Drawable progressDrawable = null;
        seekBar.setProgressDrawable(progressDrawable);

        int thumbOffset = 0;

        seekBar.setThumbOffset(thumbOffset);

        int visibility = VISIBLE;

        seekBar.setVisibility(visibility);

        float dpValue = 300.0f;
        double pxValue = FormatUtils.dpToPx(dpValue);

        int widthPx = (int) pxValue;
        int heightMatch = ViewGroup.LayoutParams.MATCH_PARENT;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPx, heightMatch);

        int gravityCenter = Gravity.CENTER;
        layoutParams.gravity = gravityCenter;
        addView(seekBar, layoutParams);
    }

    public final void setSeekbarProgressListener(ProgressListener listener) {
        SeekBar seekBarRefLocal = seekBar;
        if (seekBarRefLocal != null) {
            SeekBarChangeAdapter adapter = new SeekBarChangeAdapter(listener);
            seekBarRefLocal.setOnSeekBarChangeListener(adapter);
        }
    }

    public final int getSeekbarMax() {
        ProgressBar progressBarRefLocal = seekBar;


        if (progressBarRefLocal != null) {
            int maxValue = progressBarRefLocal.getMax();
            return maxValue;
        } else {
            int defaultMax = 100;
            return defaultMax;
        }
    }

    // The seek bar is rotated by 90 degrees, so it is laid out with swapped
    // dimensions around the horizontal center of this view.
    @Override
    public final void onLayout(boolean firstLayout, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        AppCompatSeekBar seekBarLocal = seekBar;
        if (seekBarLocal != null) {
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            int newLeft = halfWidth - halfHeight;
            int newRight = halfWidth + halfHeight;

            int newTop = 0;
            int newBottom = height;
            seekBarLocal.layout(newLeft, newTop, newRight, newBottom);
            seekBarLocal.setThumbOffset(halfWidth);
        }
    }

    public final void setProgress(int progressValue) {
        ProgressBar progressBarRefLocal = seekBar;
        if (progressBarRefLocal != null) {
            progressBarRefLocal.setProgress(progressValue);
        }
    }

    public final void setSeekbarMax(int maxValue) {
        ProgressBar progressBarRefLocal = seekBar;
        if (progressBarRefLocal != null) {
            progressBarRefLocal.setMax(maxValue);
        }
    }
}
