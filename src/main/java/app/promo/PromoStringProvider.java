/*
 * Lazily reads one promo string resource chosen by index. PromoManager.pick uses it so that only
 * the selected text is loaded.
 */
package app.promo;

import android.content.Context;

import com.pelvivik.scanner.R;

import kotlin.jvm.functions.Function0;

public final class PromoStringProvider implements Function0 {
    public final int index;
    public final Context context;

    public PromoStringProvider(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.context.getString(R.string.jv);
            case 1:
                return this.context.getString(R.string.jx);
            case 2:
                return this.context.getString(R.string.ju);
            case 3:
                return this.context.getString(R.string.jw);
            case 4:
                return this.context.getString(R.string.jz);
            case 5:
                return this.context.getString(R.string.k1);
            case 6:
                return this.context.getString(R.string.jy);
            case 7:
                return this.context.getString(R.string.k0);
            case 8:
                return this.context.getString(R.string.jr);
            case 9:
                return this.context.getString(R.string.jt);
            case 10:
                return this.context.getString(R.string.jq);
            default:
                return this.context.getString(R.string.js);
        }
    }
}
