/*
 * One-item action bound to a single trash item, chosen by kind. Kind 0 restores only that item by
 * launching RestoreTrashFilesLauncher in the activity's lifecycle scope. Any other kind opens the
 * delete confirmation for that item. Both branches pass false, while the bulk toolbar path in
 * RecycleBinClickListener passes true.
 */
package app.recyclebin;

import app.companion.RecycleBinCompanion;
import app.recycle.TrashBinItemState;


import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;

import java.util.List;

public final class TrashItemAction implements kotlin.jvm.functions.Function0 {
    public final RecycleBinActivity activity;
    public final TrashBinItemState item;
    public final int kind;

    public TrashItemAction(RecycleBinActivity recycleBinActivity, TrashBinItemState trashItem, int kind) {
        this.kind = kind;
        this.activity = recycleBinActivity;
        this.item = trashItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        TrashBinItemState trashItem = this.item;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (kind) {
            case 0:
                // Wrapping the item in a one-element list lets single-item and bulk actions share
                // the same list-based restore and delete code.
                List restoreItems = kotlin.collections.CollectionsKt.listOf(trashItem);
                RecycleBinCompanion companion = RecycleBinActivity.Companion;
                recycleBinActivity.getClass();
                // The launch returns at once, so this action does not wait for the restore to
                // finish.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recycleBinActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreTrashFilesLauncher(recycleBinActivity, restoreItems, false, null));
                break;
            default:
                List deleteItems = kotlin.collections.CollectionsKt.listOf(trashItem);
                RecycleBinCompanion companion2 = RecycleBinActivity.Companion;
                // Shows the same dialog as bulk delete, with the flag false to mark the
                // single-item case.
                recycleBinActivity.showDeleteDialog(deleteItems, false);
                break;
        }
        return unit;
    }
}
