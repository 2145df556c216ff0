/*
 * A vertical list of locales that applies the one picked to the app. setData must come first: if
 * the adapter is not a LocaleListAdapter, applyLocale returns false and changes nothing.
 * applyLocale sets the chosen locale on this view's context and on the app context. It then stores
 * the app result in PDFApplication.appContext and saves the language tag.
 */
package com.pelvivik.scanner.ui.language.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivik.scanner.core.PDFApplication
import app.pdf.files.KeyValueStore
import language.LocaleListAdapter
import locale.LocaleHelper
import util.AppContext
import util.StringDecoder
import java.util.Locale

class SelectLanguageView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs, 0) {

    init {
        layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
    }

    fun setData(mutableList: List<Locale>) {
        adapter = LocaleListAdapter(mutableList)
    }

    fun applyLocale() : Boolean {
        if (adapter is LocaleListAdapter) {
            val localeHelper = LocaleHelper.instance
            val locale = (adapter as LocaleListAdapter).selectedLocale
            // The return value is discarded here; only the app-context call on the next line has
            // its result kept.
            localeHelper.applyLocaleForContext(context, locale)
            PDFApplication.appContext = localeHelper.applyLocaleForContext(AppContext.get(), locale)
            // Persist the chosen language tag
            KeyValueStore(StringDecoder.decode(""), Locale.getDefault().toLanguageTag()).putAny(locale.toLanguageTag())
            return true
        }
        return false
    }
}
