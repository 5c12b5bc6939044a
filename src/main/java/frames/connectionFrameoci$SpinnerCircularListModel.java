/*
 * Spinner list model that wraps around: with normal, sysoper and sysdba, next after sysdba gives
 * normal, and previous before normal gives sysdba.
 */
package frames;

import java.util.List;

import javax.swing.SpinnerListModel;

public class connectionFrameoci$SpinnerCircularListModel extends SpinnerListModel {
	private connectionFrameoci owner;

	public connectionFrameoci$SpinnerCircularListModel(
			connectionFrameoci frameoci, Object aobj[]) {
		super(aobj);
	}

	public Object getNextValue() {
		List list = getList();
		int i = list.indexOf(getValue());
		// A value missing from the list gives index -1, so next returns item 0 and previous
		// returns the last item.
		int j = i < list.size() - 1 ? i + 1 : 0;
		return list.get(j);
	}

	public Object getPreviousValue() {
		List list = getList();
		int i = list.indexOf(getValue());
		int j = i > 0 ? i - 1 : list.size() - 1;
		return list.get(j);
	}
}
