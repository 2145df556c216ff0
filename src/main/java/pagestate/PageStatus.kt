package pagestate

// What touches on a PDF page do: page through (NORMAL, BROWSE), select text (SELECT) or draw ink (DRAW).
enum class PageStatus {
    NORMAL,
    BROWSE,
    SELECT,
    DRAW,
}
