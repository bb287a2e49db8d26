/*
 * Exposes the integers from enstart to enend inclusive as an ItemSource, where position i maps to
 * enstart + i, so the range 3..7 has count 5.
 */
package adapter;

import source.ItemSource;

public class RangeAdapter implements ItemSource {

	private int enstart;
	private int enend;

	public RangeAdapter(int enstart, int enend) {
		this.enstart = enstart;
		this.enend = enend;
	}

	@Override
	public int getCount() {
		return enend - enstart + 1;
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < this.getCount()) {
			return Integer.valueOf(enstart + index);
		} else {
			// An out-of-range position gives 0, not an error.
			return 0;
		}

	}

	@Override
	public int indexOf(Object item) {
		try {
			// A null or non-Integer item throws here and yields -1.
			return (int) item - enstart;
		} catch (Exception e) {
			return -1;
		}

	}

}
