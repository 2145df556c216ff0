package com.facebook.internal;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup some decompiled bindings call by this name: the child of {@code root} with the given id, or null.
 * Forwards to {@link ViewBindings#findChildViewById(View, int)}.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
