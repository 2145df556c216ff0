/*
 * Gives the office viewer short property names for parts of its bindings. The ViewBinding getters
 * cast the receiver to ToolbarScreenBinding on every read, so they work only on that binding; any
 * other binding, or null, throws at the cast. The other getters rename fields of SearchBarBinding2
 * and ToolbarScreenBinding, and two look up views by id under the search bar's root.
 */
package app.viewer

import androidx.viewbinding.ViewBinding
import app.ui.binding.SearchBarBinding2
import app.ui.binding.ToolbarScreenBinding
import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.pelvivik.scanner.R

// The office viewer's listeners read the screen's binding (a ToolbarScreenBinding) through these.
val ViewBinding?.searchBar: SearchBarBinding2
    get() = (this as ToolbarScreenBinding).searchBar

val ViewBinding?.toolBar: MultiFuncToolBar
    get() = (this as ToolbarScreenBinding).toolBar

val ViewBinding?.contentLayout: ConstraintLayout
    get() = (this as ToolbarScreenBinding).contentLayout

// Names the office viewer uses for parts of its bindings.
val SearchBarBinding2.rootView: ConstraintLayout
    get() = root

val SearchBarBinding2.titleText: AppCompatTextView
    get() = resultCountText

/**
 * findViewById runs on every read; nothing is cached, and a layout without id dx gives no view
 * here.
 */
val SearchBarBinding2.titleLayout: View
    get() = root.findViewById(R.id.dx)

val SearchBarBinding2.optionsLayout: View
    get() = root.findViewById(R.id.cd)

val ToolbarScreenBinding.documentContainer: LinearLayout
    get() = thumbnailContainer

val ToolbarScreenBinding.rootView: ConstraintLayout
    get() = root
