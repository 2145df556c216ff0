/*
 * Inflates a loading layout and binds its progress bar, title text and animation view, failing
 * fast if any of them is absent. inflate looks them up in order and constructs the binding only
 * after all three are found. The constructor just stores them, and getRoot returns the top
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivik.scanner.R;

import androidx.viewbinding.ViewBindings;
import util.StringDecoder;

public final class ProgressBinding implements ViewBinding {

    public final LottieAnimationView animation;

    public final ContentLoadingProgressBar progressBar;

    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    /**
     * The parameter order is progress bar, then title, then animation, which differs from the
     * field order.
     */
    public ProgressBinding(
        ConstraintLayout constraintLayout,
        ContentLoadingProgressBar contentLoadingProgressBar,
        AppCompatTextView appCompatTextView,
        LottieAnimationView lottieAnimationView) {
        this.root = constraintLayout;
        this.progressBar = contentLoadingProgressBar;
        this.titleText = appCompatTextView;
        this.animation = lottieAnimationView;
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent; the caller attaches getRoot, and the layout's top
        // element must be a ConstraintLayout for the cast below.
        View rootView = inflater.inflate(R.layout.e9, null, false);
        // i is reassigned before each lookup; for example, if the title is missing, the chain
        // exits with i equal to R.id.sm.
        int i = R.id.o1;
        ContentLoadingProgressBar progressBar =
            (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.o1);
        if (progressBar != null) {
            i = R.id.sm;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sm);
            if (titleText != null) {
                i = R.id.tq;
                LottieAnimationView loadingAnimation =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.tq);
                if (loadingAnimation != null) {
                    // A view found under a correct id but of a different class fails at its cast
                    // with ClassCastException, not in the throw below.
                    return new ProgressBinding((ConstraintLayout) rootView, progressBar, titleText,
                        loadingAnimation);
                }
            }
        }
        // i holds the id of the first missing child view
        throw new NullPointerException(
            StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
