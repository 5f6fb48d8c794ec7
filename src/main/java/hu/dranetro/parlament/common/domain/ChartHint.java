/*
 * Holds a color int and a text for a chart hint, and compares and hashes by both.
 */
package hu.dranetro.parlament.common.domain;

public class ChartHint {

	private int hintColor;
	private String hintText;

	public ChartHint(){}

	public ChartHint(final int color, final String text) {
		hintColor = color;
		hintText = text;
	}

	public int getHintColor() {
		return hintColor;
	}

	public void setHintColor(int hintColor) {
		this.hintColor = hintColor;
	}

	public String getHintText() {
		return hintText;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	/**
	 * equals also asks the other object's canEqual, so a subclass that overrides it can refuse
	 * equality with a plain ChartHint and keep equals symmetric.
	 */
	public boolean canEqual(Object other) {
		return other instanceof ChartHint;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChartHint)) {
			return false;
		}
		ChartHint other = (ChartHint) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (getHintColor() != other.getHintColor()) {
			return false;
		}
		String text = getHintText();
		String otherText = other.getHintText();
		return text == null ? otherText == null : text.equals(otherText);
	}

	@Override
	public int hashCode() {
		// Seeds with 59 plus the color, then folds in the text hash, using 0 for null. For
		// example, color 1 with null text gives (59 + 1) * 59 = 3540.
		int result = 59 + getHintColor();
		String text = getHintText();
		result = result * 59 + (text == null ? 0 : text.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ChartHint(hintColor=" + getHintColor() + ", hintText=" + getHintText() + ")";
	}
}
