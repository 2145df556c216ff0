/*
 * Answers storage-permission questions: a flag read from a key-value store, whether storage access
 * is held on the running SDK, and whether a legacy permission rationale should be shown.
 */
package app.permission

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import common.StringDecoder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.pdf.files.KeyValueStore

object StoragePermissions {
    @JvmStatic
    fun readFlag(): Boolean {
        // Read through a key-value delegate, true by default
        val flag: Boolean by KeyValueStore(StringDecoder.decode(""), true)
        return flag
    }

    @JvmStatic
    /**
     * On SDK 30+ checks all-files access, below it a runtime permission.
     */
    fun hasStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED; any other result means not granted.
            ContextCompat.checkSelfPermission(context.applicationContext, StringDecoder.decode("")) == 0
        }
    }

    @JvmStatic
    fun canWriteLegacy(activity: FragmentActivity?): Boolean {
        // Always false for a null activity or on SDK 30 and above, because the rationale check is
        // then skipped.
        return activity != null
                && Build.VERSION.SDK_INT < 30
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode(""))
    }
}
