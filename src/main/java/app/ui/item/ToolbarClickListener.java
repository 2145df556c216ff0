/*
 * Runs one tool sheet action per click, chosen by the index k fixed when the listener is built.
 * Every value it uses is read from the shared holder at click time, so fields set on the holder
 * after the listener was made still take effect. Cases 0 to 3 dismiss the sheet after acting,
 * while the pin toggle and the merge and split cases leave it open.
 */
package app.ui.item;

import android.content.Intent;
import android.view.View;

import app.dialog.TextInputDialog;
import kotlin.jvm.functions.Function0;
import support.ActivityNav;

/**
 * Click on an entry of the document's tool sheet ({@link PageToolbarHolder}): 0 go to a page, 1 print,
 * 2 share, 3 details, 4 pin toggle, 5 merge, 6 split.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final PageToolbarHolder holder;
    public final int k;

    public ToolbarClickListener(PageToolbarHolder holder, int k) {
        this.holder = holder;
        this.k = k;
    }

    @Override
    public final void onClick(View view) {
        PageToolbarHolder holder = this.holder;
        switch (this.k) {
            case 0: {
                // The new dialog takes its limit and submit callback from the holder and is shown
                // on the sheet's parent fragment manager, so it stays up after the sheet is
                // dismissed on the next lines.
                TextInputDialog dialog = new TextInputDialog();
                dialog.maxLength = holder.kind;
                dialog.onSubmit = holder.primaryAction;
                dialog.showDialog(holder.getParentFragmentManager());
                holder.dismiss();
                return;
            }
            case 1:
                holder.state.invoke();
                holder.dismiss();
                return;
            case 2:
                // Sharing starts only when the sheet has an item, but the sheet is dismissed
                // either way.
                if (holder.item != null) {
                    ActivityNav.start(ActivityNav.buildIntent(new Intent(), holder.item.subtitle, holder.item.sourceUrl), holder.requireActivity(), false);
                }
                holder.dismiss();
                return;
            case 3: {
                DetailHolder detail = new DetailHolder();
                detail.item = holder.item;
                detail.showDialog(holder.getParentFragmentManager());
                holder.dismiss();
                return;
            }
            case 4:
                // The view's selected state flips before the callback, so the callback receives
                // the new state: an unselected pin becomes selected and is reported as true.
                view.setSelected(!view.isSelected());
                holder.secondaryAction.invoke(view.isSelected());
                return;
            default: {
                // k 5 picks lastState; every other value that reaches here, 6 or any unexpected
                // index, picks newState. A null action is skipped, so such a click does nothing.
                Function0 action = this.k == 5 ? holder.lastState : holder.newState;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }
}
