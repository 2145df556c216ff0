/*
 * Handles a click on a row dialog by branching on an action code fixed at construction. Branches
 * log events through the dialog or the Analytics object, open the edit or detail dialogs, start an
 * activity, or launch coroutines on the dialog's lifecycleScope that dismiss it, save a session
 * record or update the clicked view's selection. Other branches just run optional actions that the
 * dialog holds. Most branches read dialog.item and dialog.label.
 */
package app.ui.item

import ads.AdType
import android.content.Intent
import android.view.View
import app.data.DocumentTypes
import app.dialog.PrefilledTextDialog
import app.flow2.DismissLambda
import app.permission.StoragePermissionManager
import app.util.UiUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pelvivik.scanner.R
import events.Analytics
import pdfcache.PdfDatabaseHolder
import pdfcache.SessionRecord
import strings.StringDecoder
import support.ActivityNav

/**
 * The action code is never changed after construction, so one listener always takes the same
 * branch; codes other than 0 to 9 fall through to tertiaryAction.
 */
class ActionClickListener(
    val dialog: ItemRow,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {

            0 -> dialog.dismiss()

            1 -> {

                dialog.logEvent(StringDecoder.decode(""))

                val edit = PrefilledTextDialog()

                edit.prefill = dialog.item

                // The edit dialog is pre-filled with the row's item and gets a dismiss handler
                // bound to this row dialog before it is shown.
                edit.onDismiss = DismissLambda(dialog, 4)

                edit.showDialog(dialog.parentFragmentManager)
            }

            2 -> {

                dialog.logEvent(StringDecoder.decode(""))

                val detail = DetailHolder()

                detail.item = dialog.item

                detail.showDialog(dialog.parentFragmentManager)
            }

            3 -> {

                val activity = dialog.requireActivity()

                // Without storage permission only a toast is shown: no event is logged, the
                // callback is not run and the dialog stays open.
                if (!StoragePermissionManager.hasStoragePermission(activity)) {

                    UiUtils.showToast(R.string.mf)

                } else {

                    val tag = StringDecoder.decode("")
                    val type = dialog.item.computeHash()
                    val label = DocumentTypes.getTypeLabel(type)

                    // An event is logged only for a non-blank tag, and properties are added only
                    // for a non-blank row label or type label. For example, a blank row label and
                    // a type label "A" give a one-entry map, which is logged with WITH_PARAMS.
                    if (!tag.isNullOrBlank()) {

                        val props = mutableMapOf<String, String>()

                        val itemLabel = dialog.label

                        if (!itemLabel.isNullOrBlank()) {

                            props[StringDecoder.decode("")] = itemLabel!!
                        }

                        if (!label.isNullOrBlank()) {

                            props[StringDecoder.decode("")] = label!!
                        }

                        // If both labels were blank the map stays empty, and the event is logged
                        // without properties.
                        if (props.isNotEmpty()) {

                            Analytics.logEvent(
                                tag,
                                AdType.WITH_PARAMS,
                                props,
                                8
                            )

                        } else if (!tag.isNullOrBlank()) {

                            Analytics.logEvent(
                                tag,
                                null,
                                null,
                                14
                            )
                        }
                    }

                    // The callback runs before the dismiss, whether or not any event was logged.
                    dialog.callback.invoke()
                    dialog.dismiss()
                }
            }

            4 -> {

                dialog.logEvent(StringDecoder.decode(""))

                val intent = Intent()

                val item = dialog.item

                // A fresh Intent is filled from the item's subtitle and source URL, then started
                // from the hosting activity.
                ActivityNav.start(
                    ActivityNav.buildIntent(
                        intent,
                        item.subtitle,
                        item.sourceUrl
                    ),
                    dialog.requireActivity(),
                    false
                )
            }

            5 -> {

                val itemLabel = dialog.label
                val targetTag = StringDecoder.decode("")

                // The event is logged only when the row label matches the tag, but the coroutine
                // below is launched in every case.
                if (targetTag == itemLabel) {

                    Analytics.logEvent(
                        StringDecoder.decode(""),
                        null,
                        null,
                        14
                    )
                }

                // The coroutine runs in the dialog's lifecycleScope, so its work is tied to the
                // dialog's lifecycle.
                dialog.lifecycleScope.launch(
                    block = DismissCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit
                )
            }

            6 -> {

                val itemLabel = dialog.label
                val targetTag = StringDecoder.decode("")

                if (targetTag == itemLabel) {

                    Analytics.logEvent(
                        StringDecoder.decode(""),
                        null,
                        null,
                        14
                    )
                }

                // The saved record is a new object with archived forced to false, so item.extras
                // keeps its own archived value. The dialog is dismissed only after save returns.
                dialog.lifecycleScope.launch(
                    block = {

                        val item = dialog.item

                        if (item.extras == null) {

                            // A missing record is built from the item's title and subtitle and
                            // stored on the item, so later clicks reuse it.
                            item.extras = SessionRecord(
                                item.title,
                                item.subtitle
                            )
                        }

                        val extras = item.extras!!

                        val copy = SessionRecord(
                            extras.title,
                            extras.summary,
                            extras.timestamp,
                            extras.count,
                            extras.pinned,
                            extras.archived
                        )

                        copy.archived = false

                        PdfDatabaseHolder.dao.save(copy)

                        dialog.dismiss()
                    }
                )
            }

            7 -> {

                // Selection flips at once, before the event is logged and before the coroutine
                // that receives this view starts.
                view.isSelected = !view.isSelected

                dialog.logEvent(StringDecoder.decode(""))

                dialog.lifecycleScope.launch(
                    block = SelectedStateCoroutine(dialog, view, null) as suspend CoroutineScope.() -> Unit
                )
            }

            // The safe call makes this a no-op when the action is unset; the same holds for the
            // two branches below.
            8 -> dialog.primaryAction?.invoke()

            9 -> dialog.secondaryAction?.invoke()

            else -> dialog.tertiaryAction?.invoke()
        }
    }
}
