/*
 * Inclusive int range with null-tolerant checks; the two-argument constructor maps a max of -1 to
 * Integer.MAX_VALUE.
 */
package zalrenix;

public class IntRange2 {
	public int min;
	public int max;

	IntRange2() {
	}

	public IntRange2(int min, int max) {

		// -1 means no upper limit
		this.min = min;
		this.max = max != -1 ? max : Integer.MAX_VALUE;
	}

	private static boolean overlaps(IntRange2 r1, IntRange2 r2) {
		if (r1 == null || r2 == null) {
			return false;
		}
		return r1.min <= r2.max && r2.min <= r1.max;
	}

	public static boolean contains(final IntRange2 range, final int value) {
		return range != null && value >= range.min && value <= range.max;
	}

	/**
	 * Overlapping ranges give a new range from the smaller min to the larger max, e.g. [1,5] and
	 * [3,8] give [1,8]; disjoint or null input gives null.
	 */
	public static IntRange2 intersect(IntRange2 r1, IntRange2 r2) {
		IntRange2 range2 = null;
		if (overlaps(r1, r2)) {
			range2 = new IntRange2();
			range2.min = Math.min(r1.min, r2.min);
			range2.max = Math.max(r1.max, r2.max);
		}
		return range2;
	}
}
