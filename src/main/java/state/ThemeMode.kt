package state

/** Whether the home screen may list documents: permission granted, still to ask, or the prompt hidden. */
enum class ThemeMode {
    GRANTED,
    PROMPT,
    HIDDEN
}
