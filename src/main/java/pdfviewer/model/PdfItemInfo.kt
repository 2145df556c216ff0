/*
 * Holds a PDF document's metadata with value semantics: equals and hashCode cover all seven
 * constructor fields, and toString writes them in declaration order.
 */
package pdfviewer.model

import strings.StringDecoder

/**
 * PDF文档信息
 */
class PdfItemInfo(
    @JvmField
    val name: String,
    @JvmField
    var password: String,
    @JvmField
    val author: String,
    val subject: String,
    val encrypted: Boolean,
    val keywords: String,
    val pageCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfItemInfo) return false

        if (name != other.name) return false
        if (password != other.password) return false
        if (author != other.author) return false
        if (subject != other.subject) return false
        if (encrypted != other.encrypted) return false
        if (keywords != other.keywords) return false
        if (pageCount != other.pageCount) return false

        return true
    }

    /**
     * password is a var and feeds this hash, so changing it while the object is a HashSet element
     * or HashMap key leaves that entry unfindable.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + subject.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false. pageCount is added as is, so
        // two infos that differ only by one page differ by one in hash.
        result = 31 * result + encrypted.hashCode()
        result = 31 * result + keywords.hashCode()
        result = 31 * result + pageCount
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        builder.append(name).append("")
        builder.append(password).append("")
        builder.append(author).append("")
        builder.append(subject).append("")
        builder.append(encrypted)
        builder.append(StringDecoder.decode(""))
        builder.append(keywords).append("")
        builder.append(pageCount).append(')')
        return builder.toString()
    }

}
