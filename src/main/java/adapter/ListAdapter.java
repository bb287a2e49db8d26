/*
 * Exposes a List through ItemSource, giving its size, elements by position and positions by item,
 * with an empty string for any position outside the list.
 */
package adapter;

import java.util.List;

import source.ItemSource;

public class ListAdapter<T> implements ItemSource {

	private List<T> mList;

	public ListAdapter(List<T> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < mList.size()) {
			return mList.get(index);
		} else {
			return "";
		}

	}

	@Override
	public int indexOf(Object item) {
		return mList.indexOf(item);
	}

}
