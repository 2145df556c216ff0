package billing

// Billing stand-in (the store's billing service can't be had here): the user has never bought the premium version.
object PremiumState {
    @JvmStatic
    fun isActive(): Boolean = false
}
