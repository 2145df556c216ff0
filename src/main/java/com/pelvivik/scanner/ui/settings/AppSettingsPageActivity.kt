/*
 * Builds the settings screen on BaseActivity. createBinding inflates R.layout.bu into a
 * SettingsBinding, and throws if a required child view is absent. initListeners gives the
 * RecyclerView a MultiTypeAdapter filled from the SettingsState view model's items. initObservers
 * and initViews set up the title bar and the version text. Every later step casts binding to
 * SettingsBinding, so createBinding must return that type. Clicks go to SettingsClickListener and
 * EventHandler instances that receive this activity plus an integer that tells them apart.
 */
package com.pelvivik.scanner.ui.settings

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.core.StringDecoder
import app.gallery.list.MultiTypeAdapter
import app.scan.ui.EventHandler
import app.pdf.files.KeyValueStore
import app.settings.SettingsClickListener
import app.settings.SettingsState
import app.ui.binding.SearchBarBinding2
import app.ui.binding.SettingsBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R

class AppSettingsPageActivity : BaseActivity() {

    val viewModel: SettingsState by viewModels()
    var adapter: MultiTypeAdapter? = null

    var state: Int = 0

    // Binds the inflated layout and reports the first missing child view by its resource name.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent, so the root's layout params are ignored; the ConstraintLayout
        // cast on return requires the layout root to be that type.
        val root = layoutInflater.inflate(R.layout.bu, null, false)
        // missingId moves forward before each lookup, so the exception names exactly the absent
        // view; e.g. if R.id.ow is found but R.id.ru is not, the message ends with R.id.ru's
        // resource name.
        var missingId = R.id.ow
        val recyclerView = ViewBindings.findChildViewById(root, R.id.ow) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.ru
            val titleBarView = ViewBindings.findChildViewById<View>(root, R.id.ru)
            if (titleBarView != null) {
                val titleBar = SearchBarBinding2.bind(titleBarView)
                val versionText = ViewBindings.findChildViewById(root, R.id.th) as AppCompatTextView?
                if (versionText != null) {
                    return SettingsBinding(root as ConstraintLayout, recyclerView, titleBar, versionText)
                }
                // Reached only when the title bar was bound but the version text view was missing.
                missingId = R.id.th
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initListeners() {
        // The adapter is seeded with items.value as it is at this moment; this method does not
        // observe later changes to items.
        adapter = MultiTypeAdapter(viewModel.items.value, 2).apply {
            listener = EventHandler(this@AppSettingsPageActivity, 1)
        }
        (binding as SettingsBinding).recyclerView.adapter = adapter
    }

    override fun initObservers() {
        val titleBar = (binding as SettingsBinding).titleBar
        titleBar.backIcon.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.lh)
            // Index 0 here and index 1 on the version text keep the two SettingsClickListener
            // instances apart.
            setOnClickListener(SettingsClickListener(this@AppSettingsPageActivity, 0))
        }
        titleBar.resultCountText.apply {
            setTextAppearance(this@AppSettingsPageActivity, R.style.qw)
            setText(R.string.l7)
        }
        (binding as SettingsBinding).versionText.setOnClickListener(SettingsClickListener(this, 1))
    }

    /**
     * Nothing is loaded here; the list content comes from the view model when the adapter is
     * built.
     */
    override fun initData() {}

    override fun initViews() {
        (binding as SettingsBinding).versionText.text = getString(R.string.mw, StringDecoder.decode(""))
    }

    companion object {
        // The screen's delegated properties, as the Java handlers read them.
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(AppSettingsPageActivity::viewModel)

        /**
         * Unchecked cast: readAll() must return a Boolean, otherwise a ClassCastException is
         * thrown; a null result also throws, because the return type is a non-null Boolean.
         */
        @JvmStatic
        fun isSelected(s: KeyValueStore<*>): Boolean {
            return s.readAll() as Boolean
        }
    }
}
