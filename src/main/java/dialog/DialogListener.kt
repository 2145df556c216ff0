package dialog

// Told when a popup or dialog appears and goes away.
interface DialogListener {
    fun onShow()

    fun onDismiss()
}
