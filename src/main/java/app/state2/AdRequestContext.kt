/*
 * For one ad unit, keyed by the PdfItemInfo's password field, builds its limits from RemoteConfig
 * and five stored values whose keys are format strings filled with that field.
 */
package app.state2

import app.config4.RemoteConfig
import app.geometry.Insets
import app.prefs.StoredValue
import app.prefs.TimeValue
import pdfviewer.model.PdfItemInfo
import strings.StringDecoder

// Daily request counters of one ad unit and the limits the remote config sets for it.
class AdRequestContext(config: PdfItemInfo) {
    /**
     * Falls back to all-zero Insets when the remote config has no entry for this unit.
     */
    val limits: Insets = RemoteConfig.DEFAULT.entries[config.password] as Insets? ?: Insets(0, 0, 0, 0)

    val loadedToday = TimeValue(String.format(StringDecoder.decode(""), config.password), 0L)

    val leftCount = StoredValue(String.format(StringDecoder.decode(""), config.password), 0)

    val topCount = StoredValue(String.format(StringDecoder.decode(""), config.password), 0)

    val rightCount = StoredValue(String.format(StringDecoder.decode(""), config.password), 0)

    val bottomCount = StoredValue(String.format(StringDecoder.decode(""), config.password), 0)
}
