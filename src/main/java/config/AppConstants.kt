package config

import strings.StringDecoder

// Fixed values for the app's own server: where its address is stored, its default address,
// the key that encrypts what is sent, and the paths of the event, attribution and postback calls.
object AppConstants {
    @JvmField
    val hostConfigKey: String = StringDecoder.decode("")

    @JvmField
    val defaultHost: String = StringDecoder.decode("")

    @JvmField
    val encryptionKey: String = StringDecoder.decode("")

    @JvmField
    val eventPath: String = StringDecoder.decode("")

    @JvmField
    val separator: String = StringDecoder.decode("")

    @JvmField
    val appPath: String = StringDecoder.decode("")
}
