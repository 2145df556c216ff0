package ui

// One reminder popup that was shown: its type, when it was shown and which text variant it used.
// Stored by Room's default naming: table PopupRecord, one column per field.
class PopupRecord(
    @JvmField var id: Long,
    @JvmField var type: Int,
    @JvmField var shownAt: Long,
    @JvmField var handled: Int
)
