package privacy

// The privacy links and contact of the app.
class PrivacyManager {
    var privacyPolicyUrl: String = ""
    var termsOfServiceUrl: String = ""
    var contactEmail: String = ""
    var enabled: Boolean = false

    fun setup(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        @JvmField
        val instance: PrivacyManager = PrivacyManager()
    }
}
