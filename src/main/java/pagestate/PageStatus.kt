package pagestate

// What touches on a PDF page do: page through (NORMAL), select text (SELECT), draw ink (DRAW),
// or page through with flings (BROWSE).
enum class PageStatus {
    NORMAL,
    SELECT,
    DRAW,
    BROWSE,
}
