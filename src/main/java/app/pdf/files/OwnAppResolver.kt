package app.pdf.files

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import support.ActivityNav

class OwnAppResolver(private val context: Context) {
    suspend fun resolve() = ActivityNav.newIntent(q5.d_2.e("")).apply {
        setDataAndType(Uri.parse(q5.d_2.e("")), q5.d_2.e(""))
        addCategory(q5.d_2.e(""))
    }
            .resolveActivityInfo(context.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
            .packageName == context.packageName
}
