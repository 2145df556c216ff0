package billing

import prefs.Preference

// Whether the user has bought the premium version: the stored purchase state, unpaid until a purchase is recorded.
object PremiumState {
    private val purchased = Preference("purchased", false)

    @JvmStatic
    fun isActive(): Boolean = purchased.get()
}
