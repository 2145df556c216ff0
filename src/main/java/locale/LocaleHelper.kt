package locale

import android.content.Context
import app.locale.LocaleUtils
import java.util.Locale

// Applies a chosen locale to a Context.
class LocaleHelper {
    fun applyLocaleForContext(context: Context, locale: Locale): Context = LocaleUtils.wrapContext(context, locale)

    companion object {
        @JvmStatic
        val instance: LocaleHelper = LocaleHelper()
    }
}
