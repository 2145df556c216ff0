package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a recycle bin row (layout c0). */
public final class ItemTrashBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatImageView lockIcon;
	public final AppCompatImageView checkBox;
	public final AppCompatImageView thumbnail;
	public final AppCompatTextView subtitle;
	public final AppCompatTextView title;

	public ItemTrashBinding(final ConstraintLayout root, final AppCompatImageView lockIcon, final AppCompatImageView checkBox, final AppCompatImageView thumbnail, final AppCompatTextView subtitle, final AppCompatTextView title) {
		this.root = root;
		this.lockIcon = lockIcon;
		this.checkBox = checkBox;
		this.thumbnail = thumbnail;
		this.subtitle = subtitle;
		this.title = title;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
