/*
 * Shows a language picker dialog. createBinding inflates the layout and checks its required
 * children, initViews fills the picker with the supported locales, and initListeners wires the
 * confirm button. The provider callback runs only when applying the selected locale reports
 * success, and the dialog closes either way.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base2.BaseDialogFragment;
import app.locale.LocaleUtils;
import strings.StringDecoder;
import app.ui.binding.LanguagePickerBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.language.view.SelectLanguageView;

import kotlin.jvm.functions.Function0;

public final class SelectLanguageFragment extends BaseDialogFragment<LanguagePickerBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Callers replace this to react to a language change; the default does nothing and returns
     * Unit.
     */
    public Function0 provider = () -> Unit.INSTANCE;

    @Override // app.base2.BaseDialogFragment
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.b2, viewGroup, false);
        // missingId tracks the child currently being looked up, so the exception names the first
        // required view that was absent.
        int missingId = R.id.cy;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.cy);
        if (appCompatButton != null) {
            missingId = R.id.e3;
            // Two of the four children are only checked for presence; the binding keeps just the
            // root, the button and the language view.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.e3)) != null) {
                missingId = R.id.kg;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.kg)) != null) {
                    missingId = R.id.ov;
                    SelectLanguageView selectLanguageView = (SelectLanguageView) ViewBindings.findChildViewById(inflate, R.id.ov);
                    if (selectLanguageView != null) {
                        return new LanguagePickerBinding((LinearLayout) inflate, appCompatButton, selectLanguageView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message ends with the resource name of that
        // missing id.
        throw new NullPointerException(StringDecoder.decode("").concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // app.base2.BaseDialogFragment
    public final void initListeners() {
        // Apply the chosen language, tell the caller, close
        ((LanguagePickerBinding) getBinding()).button.setOnClickListener(v -> {
            if (((LanguagePickerBinding) getBinding()).languageView.applyLocale()) {
                provider.invoke();
            }
            dismiss();
        });
    }

    @Override // app.base2.BaseDialogFragment
    public final void initViews() {
        ((LanguagePickerBinding) getBinding()).languageView.setData(LocaleUtils.getSupportedLocales());
    }
}
