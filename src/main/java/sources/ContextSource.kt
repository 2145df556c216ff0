package sources

import android.content.Context

// Supplies the application Context.
class ContextSource(@JvmField val context: Context) {
    fun get(): Context = context
}
