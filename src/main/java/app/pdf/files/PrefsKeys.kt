/*
 * Gives every Context a lazily created preferences DataStore under one fixed name.
 */
package app.pdf.files

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(name = strings.StringDecoder.decode(""))
