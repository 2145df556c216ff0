package app.geometry;

import strings.StringDecoder;

import pdfviewer.model.ConfigUtil;

/**
 * Immutable set of left, top, right and bottom values.
 */
public final class Insets {

	/**
	 * Creates a new instance of this class with the specified values.
	 */
	public Insets(final int left, final int top, final int right, final int bottom) {
		this.left   = left;
		this.top    = top;
		this.right  = right;
		this.bottom = bottom;
	}

	public final int  left;

	public final int  top;

	public final int right;

	public final int bottom;


	/**
	 * Checks whether two insets objects are equal. Two instances of
	 * <code>Insets</code> are equal if the four integer values
	 * of the {@link #top top}, {@link #left left}, {@link #bottom bottom} and
	 * {@link #right right} fields are equal.
	 * @param obj the <code>Object</code> to compare this
	 *		<code>Insets</code> object to
	 * @return	<code>true</code> if the two insets are equal;
	 *			otherwise <code>false</code>.
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Insets)) {
			return false;
		}
		final Insets temp = (Insets) obj;
		if (this.left != temp.left) {
			return false;
		}
		if (this.top != temp.top) {
			return false;
		}
		if (this.right != temp.right) {
			return false;
		}
		if (this.bottom != temp.bottom) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
	}

	/**
	 * Returns a string representation of this <code>Insets</code>
	 * object.
	 *
	 * @return  a string representation of this <code>Insets</code> object.
	 */
	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode(""));
		ConfigUtil.appendInt(builder, this.left, "");
		ConfigUtil.appendInt(builder, this.top, "");
		ConfigUtil.appendInt(builder, this.right, "");
		return builder.append(this.bottom).append(')').toString();
	}
}
