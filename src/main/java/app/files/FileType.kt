package app.files

/** What a row of the menu/settings lists or of the type lists stands for. The first eight are the menu
 *  and settings rows in the order app/scan/ui/EventHandler switches on them (by ordinal). */
enum class FileType {
    PRIMARY_LINK,
    SECONDARY_LINK,
    LANGUAGE,
    NIGHT_MODE,
    RATE,
    FEEDBACK,
    SETTINGS,
    RECYCLE_BIN,
    PDF,
    WORD,
    EXCEL,
    PPT,
    TXT
}
