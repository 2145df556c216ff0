package app.ui.adapter

/** Listener of a file list: told which row's selection was toggled. */
interface ToggleListener {
    fun onItemToggled(position: Int)
}
