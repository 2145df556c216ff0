package app.recyclebin;

import app.companion.RecycleBinCompanion;
import app.trashlist.TrashItem;

import ci.x_2;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import gh.y_2;

import java.util.List;

public final class TrashItemAction implements sh.a_2 {
    public final RecycleBinActivity activity;
    public final TrashItem item;
    public final int kind;

    public TrashItemAction(RecycleBinActivity recycleBinActivity, TrashItem trashItem, int kind) {
        this.kind = kind;
        this.activity = recycleBinActivity;
        this.item = trashItem;
    }

    @Override // sh.a_2
    public final Object invoke() {
        y_2 unit = y_2.a;
        int kind = this.kind;
        TrashItem trashItem = this.item;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (kind) {
            case 0:
                List restoreItems = j0_2.j0(trashItem);
                RecycleBinCompanion companion = RecycleBinActivity.Companion;
                recycleBinActivity.getClass();
                x_2.g0(com.bumptech.glide.c_2.G(recycleBinActivity), null, new RestoreTrashFilesLauncher(recycleBinActivity, restoreItems, false, null), 3);
                break;
            default:
                List deleteItems = j0_2.j0(trashItem);
                RecycleBinCompanion companion2 = RecycleBinActivity.Companion;
                recycleBinActivity.showDeleteDialog(deleteItems, false);
                break;
        }
        return unit;
    }
}
