package app.layout

import app.view.ViewBinder

// A notification page: its layout and the data bound into it.
open class LayoutPage(@JvmField val layoutId: Int, @JvmField val binder: ViewBinder?)
