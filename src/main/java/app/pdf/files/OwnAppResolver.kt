/*
 * Reports whether the default activity for a fixed intent belongs to this app's own package. It
 * compares package names after resolving with MATCH_DEFAULT_ONLY.
 */
package app.pdf.files

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import support.ActivityNav

class OwnAppResolver(private val context: Context) {
    suspend fun resolve() = try { ActivityNav.newIntent(strings.StringDecoder.decode("")).apply {
        setDataAndType(Uri.parse(strings.StringDecoder.decode("")), strings.StringDecoder.decode(""))
        addCategory(strings.StringDecoder.decode(""))
    }
            .resolveActivityInfo(context.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
            .packageName == context.packageName
    } catch (e: NullPointerException) { // hidden text, empty here: no app answers the hidden intent
        false
    }
}
