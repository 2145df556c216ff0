package push

// Whoever wants the push token registers here; the messaging service hands each new token on.
object PushTokenRegistry {
    @JvmStatic
    var callbackOfToken: ((Boolean, String) -> Unit)? = null
}
