/*
 * Handles the two buttons of a RatingFragment by the type code fixed at construction. Type 0
 * stores true in a KeyValueStore entry, passes the rating bar's current value as a Float to the
 * fragment's factory callback and then dismisses. Any other type only dismisses.
 */
package app.dialogs;

import android.view.View;

import app.pdf.files.KeyValueStore;
import strings.StringDecoder;
import app.ui.binding.RatingBinding;

import kotlin.reflect.KProperty;

public final class RatingClickListener implements View.OnClickListener {
    public final int type;
    public final RatingFragment owner;

    public RatingClickListener(RatingFragment ratingFragment, int type) {
        this.type = type;
        this.owner = ratingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        RatingFragment ratingFragment = this.owner;
        switch (type) {
            case 0:
                KProperty[] properties = RatingFragment.PROPERTIES;
                KeyValueStore keyValueStore = new KeyValueStore(StringDecoder.decode(""), Boolean.FALSE);
                KProperty property = RatingFragment.PROPERTIES[1];
                // The flag is written before the callback and the dismiss, so the stored value
                // does not depend on either of them succeeding.
                keyValueStore.set(Boolean.TRUE);
                ratingFragment.factory.invoke(Float.valueOf(((RatingBinding) ratingFragment.getBinding()).ratingBar.getRating()));
                ratingFragment.dismiss();
                return;
            default:
                KProperty[] dismissProperties = RatingFragment.PROPERTIES;
                ratingFragment.dismiss();
                return;
        }
    }
}
