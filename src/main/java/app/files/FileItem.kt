package app.files

/** One row of a selectable list: icon, label text, the type it stands for, and its check mark. */
class FileItem(
    @JvmField val iconRes: Int,
    @JvmField val name: Int,
    @JvmField val type: FileType
) {
    @JvmField
    var badgeRes: Int = 0

    @JvmField
    var selected: Boolean = false
}
