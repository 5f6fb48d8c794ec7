/*
 * Holds four String column values, oszlop1 through oszlop4, and compares and hashes them as one
 * value over all four.
 */
package hu.dranetro.parlament.common.domain;

public class Stock {

	private String oszlop1;
	
	private String oszlop2;
	
	private String oszlop3;
	
	private String oszlop4;
	
	public Stock(final String oszlop1, final String oszlop2, final String oszlop3, final String oszlop4) {
		this.oszlop1 = oszlop1;
		this.oszlop2 = oszlop2;
		this.oszlop3 = oszlop3;
		this.oszlop4 = oszlop4;
	}

	public String getOszlop1() {
		return oszlop1;
	}

	public void setOszlop1(String oszlop1) {
		this.oszlop1 = oszlop1;
	}

	public String getOszlop2() {
		return oszlop2;
	}

	public void setOszlop2(String oszlop2) {
		this.oszlop2 = oszlop2;
	}

	public String getOszlop3() {
		return oszlop3;
	}

	public void setOszlop3(String oszlop3) {
		this.oszlop3 = oszlop3;
	}

	public String getOszlop4() {
		return oszlop4;
	}

	public void setOszlop4(String oszlop4) {
		this.oszlop4 = oszlop4;
	}

	/**
	 * equals checks this from the other side, which lets a subclass opt out of equality with a
	 * plain Stock.
	 */
	public boolean canEqual(Object other) {
		return other instanceof Stock;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Stock)) {
			return false;
		}
		Stock other = (Stock) o;
		if (!other.canEqual(this)) {
			return false;
		}
		// Columns are compared in order, and && stops at the first one that differs. Two nulls in
		// the same column count as equal.
		return sameText(getOszlop1(), other.getOszlop1())
				&& sameText(getOszlop2(), other.getOszlop2())
				&& sameText(getOszlop3(), other.getOszlop3())
				&& sameText(getOszlop4(), other.getOszlop4());
	}

	private static boolean sameText(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Each column multiplies the running result by 59 and adds its hash, or 0 for null. With
		// all four null the result goes 59, 3481, 205379, then 12117361; larger hashes simply wrap
		// around in int arithmetic.
		int result = 59 + (getOszlop1() == null ? 0 : getOszlop1().hashCode());
		result = result * 59 + (getOszlop2() == null ? 0 : getOszlop2().hashCode());
		result = result * 59 + (getOszlop3() == null ? 0 : getOszlop3().hashCode());
		result = result * 59 + (getOszlop4() == null ? 0 : getOszlop4().hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "Stock(oszlop1=" + getOszlop1() + ", oszlop2=" + getOszlop2() + ", oszlop3=" + getOszlop3()
				+ ", oszlop4=" + getOszlop4() + ")";
	}
	
}
