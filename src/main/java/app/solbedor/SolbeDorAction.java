/*
 * Runs one of two activity actions chosen by kind: 0 performs the superclass back press, and any
 * other value sets the button's enabled state from the page count.
 */
package app.solbedor;

import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;

import app.ui.binding.ListBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SolbeDorAction implements Function0<Unit> {
    public final int kind;

   public final SolbeDorPageActivity activity;

   public SolbeDorAction(SolbeDorPageActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public Unit invoke() {
       Unit unit = Unit.INSTANCE;
       int kind = this.kind;
       SolbeDorPageActivity activity = this.activity;
      
      switch (kind) {
         case 0:
            SolbeDorPageActivity.callSuperBackPressed(activity);
            return unit;
         default:
            int mask = SolbeDorPageActivity.DEFAULT_VALUE;
            ListBinding som = (ListBinding)activity.getBinding();
            // The button is enabled only with two or more pages; one page disables it.
            boolean b = activity.getViewModel().pages.size() >= 2;
            som.button.setEnabled(b);
            return unit;
      }
   }
}
