package app.enummap

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import prefs.Preference
import strings.StringDecoder

// Reads the install referrer once the Play Store connection is up, keeps it, marks it fetched
// and sends it with the attribution request; then closes the connection.
class InstallReferrerListener(
    private val manager: AttributionManager,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val referrer = client.installReferrer.installReferrer ?: ""
                var storedReferrer by Preference(StringDecoder.decode(""), "")
                storedReferrer = referrer
                var referrerFetched by Preference(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false)
                referrerFetched = true
                manager.sendRequest(StringDecoder.decode(""), referrer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
