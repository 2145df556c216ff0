/*
 * Decides which locale the app shows and applies it to a Context. getAppLocale reads a stored
 * language tag, falling back to the device default locale's tag. getSupportedLocales builds the
 * fixed list and moves the app's current locale to the front. wrapContext derives a context whose
 * configuration and process default use a given locale, or the stored one when none is given.
 */
package app.locale

import android.content.Context
import app.pdf.files.KeyValueStore
import strings.StringDecoder
import java.util.Locale

object LocaleUtils {

    val localeHolder: Any? = null

    @JvmStatic
    fun getAppLocale(): Locale {
        // The returned value is cast to String, so any other stored type throws here.
        val store = KeyValueStore(StringDecoder.decode(""), Locale.getDefault().toLanguageTag())
        return Locale.forLanguageTag(store.readAll() as String)
    }

    // Supported locales, with the current app locale moved to the front.
    @JvmStatic
    fun getSupportedLocales(): ArrayList<Locale> {
        val locales: ArrayList<Locale> = arrayListOf(*arrayOf(
            Locale(StringDecoder.decode(""), StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode("")),
            Locale(StringDecoder.decode(""), StringDecoder.decode("")),
            Locale(StringDecoder.decode(""), StringDecoder.decode("")),
        ))
        // For one decoded language both language and country must match, since its regional
        // variants share a language code; otherwise the language alone decides. getAppLocale reads
        // the store again on each call inside this lambda.
        val currentIndex = locales.indexOfFirst { it ->
            if (getAppLocale().language == StringDecoder.decode(""))
                it.language == getAppLocale().language && it.country == getAppLocale().country
            else
                it.language == getAppLocale().language
        }
        // A match at index 5 is removed there and inserted at 0, keeping the size; with no match
        // the app locale itself is prepended, so the list grows by one.
        locales.add(0, if (currentIndex == -1) getAppLocale() else locales.removeAt(currentIndex))
        return locales
    }

    @JvmStatic
    fun wrapContext(context: Context, locale: Locale?): Context {
        // The context's own configuration object is changed, and Locale.setDefault changes the
        // locale for the whole process, not just the returned context.
        val configuration = context.resources.configuration
        configuration.setLocale(locale ?: getAppLocale())
        Locale.setDefault(locale ?: getAppLocale())
        val contextWrapper = context.createConfigurationContext(configuration)
        contextWrapper.resources.updateConfiguration(configuration, contextWrapper.resources.displayMetrics)
        return contextWrapper
    }

}
