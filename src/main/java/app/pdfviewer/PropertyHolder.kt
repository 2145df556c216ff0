/*
 * Exposes a one-entry array of property references, built from PropertyHolder's class with two
 * decoded strings and flag 0.
 */
package app.pdfviewer

import kotlin.reflect.KProperty
import properties.PropertyOwner
import strings.StringDecoder

class PropertyHolder : PropertyOwner {
    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(
            kotlin.jvm.internal.PropertyReference1Impl(PropertyHolder::class.java, StringDecoder.decode(""), StringDecoder.decode(""), 0)
        )
    }
}
