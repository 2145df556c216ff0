package app.files

/** What a row of the type/settings lists stands for. */
enum class FileType {
    PDF,
    WORD,
    EXCEL,
    PPT,
    TXT,
    NIGHT_MODE,
    PRIMARY_LINK
}
