/*
 * Builds a footer view whose label joins two string resources with a space and colours and
 * underlines the second. The constructor inflates the layout unattached, fills the label, then
 * adds the inflated root as its only child, and setClickListener sends taps on the footer to a
 * Kotlin callback.
 */
package app.promo2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.scanner.R;

import strings.StringDecoder;

import compat.ServiceStarter;

import kotlin.jvm.functions.Function0;

public final class PromoFooterView extends FrameLayout {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   public PromoFooterView(Context context) {
      super(context, null, 0);
      View inflatedView = LayoutInflater.from(context).inflate(R.layout.cg, this, false);
      int labelId = R.id.st;
      TextView boundLabel = (TextView)ViewBindings.findChildViewById(inflatedView, labelId);
      // A layout without the label fails at construction with a NullPointerException that carries
      // the missing id's resource name.
      if (boundLabel == null) {
         String resourceName = inflatedView.getResources().getResourceName(labelId);
         throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
      } else {
         FrameLayout root = (FrameLayout)inflatedView;
         String prefix = context.getString(R.string.mh);
         String suffix = context.getString(R.string.ka);
         String text = prefix + " " + suffix;
         SpannableString spannable = new SpannableString(text);
         // The spans start one past the prefix length; for example "Get" and "Pro" give "Get Pro",
         // so both spans cover indices 4 to 7.
         int prefixLength = prefix.length();
         // colour and underline only the part after the first string and the space
         spannable.setSpan(new ForegroundColorSpan(ServiceStarter.getColor(context, R.color.qu)), prefixLength + 1, text.length(), 17);
         spannable.setSpan(new UnderlineSpan(), prefix.length() + 1, text.length(), 17);
         TextView label = (TextView)root.findViewById(R.id.st);
         if (label != null) {
            label.setText(spannable);
         }

         // Inflation passed false for attaching, so the root becomes a child only here, after its
         // text is set.
         this.addView(root);
      }
   }

   public final void setClickListener(Function0 listener) {
      // The callback's return value is discarded.
      this.setOnClickListener(v -> listener.invoke());
   }
}
