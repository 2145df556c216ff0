package app.guide

// Told when a guide popup is shown and when it goes away.
interface GuideListener {
    fun onShown()

    fun onDismiss()
}
