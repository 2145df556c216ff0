/*
 * Holds a linear-layout root, one image view and six constraint-layout items. The constructor only
 * stores the views, and getRoot returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class GridCardBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ConstraintLayout itemOne;

  public final AppCompatImageView icon;

  public final ConstraintLayout itemTwo;

  public final ConstraintLayout itemThree;

  public final ConstraintLayout itemFour;

  public final ConstraintLayout itemFive;

  public final ConstraintLayout itemSix;

  /**
   * Arguments run root, icon, then items one to six, which differs from the field order. All six
   * items share one type, so swapping two of them compiles without error.
   */
  public GridCardBinding(final LinearLayout rootView, final AppCompatImageView icon, final ConstraintLayout itemOne, final ConstraintLayout itemTwo, final ConstraintLayout itemThree, final ConstraintLayout itemFour, final ConstraintLayout itemFive, final ConstraintLayout itemSix) {
    this.rootView = rootView;
    this.icon     = icon;
    this.itemOne   = itemOne;
    this.itemTwo   = itemTwo;
    this.itemThree = itemThree;
    this.itemFour  = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
