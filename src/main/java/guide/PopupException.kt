package guide

// Thrown when a popup builder is changed after its popup was created.
class PopupException(message: String?) : RuntimeException(message)
