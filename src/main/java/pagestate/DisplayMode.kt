package pagestate

// Edit tool of the PDF viewer: the three text markups and free-hand ink.
enum class DisplayMode {
    HIGHLIGHT,
    UNDERLINE,
    STRIKE_OUT,
    INK,
}
