package analytics.sdk

import strings.StringDecoder
import java.text.MessageFormat

// Formats the key header of a postback from the event name.
object UtilsKey {
    @JvmField
    val formatter: MessageFormat = MessageFormat(StringDecoder.decode(""))
}
