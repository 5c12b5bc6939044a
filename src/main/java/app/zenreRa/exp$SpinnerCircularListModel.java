/*
 * Each step looks up the current value's position with indexOf and moves one place, so unlike the
 * base model it never returns null at either end.
 */
package app.zenreRa;

import java.util.List;

import javax.swing.SpinnerListModel;

// List model that wraps around at both ends of the list
public class exp$SpinnerCircularListModel extends SpinnerListModel
{
    private exp owner;
    
    public exp$SpinnerCircularListModel(final exp owner, final Object[] array) {
        super(array);
    }
    @Override
    public Object getNextValue() {
        final List listArrayValue = this.getList();
        final int iIdx = listArrayValue.indexOf(this.getValue());
        // With three items, index 2 (the last) steps to index 0. A value not in the list gives -1,
        // which also steps to 0. With duplicates, stepping starts from the first match.
        final int ix = (iIdx >= listArrayValue.size()-1) ? 0 : iIdx + 1;
        return listArrayValue.get(ix);
    }
    @Override
    public Object getPreviousValue() {
        final List listArrayValue = this.getList();
        final int iIdx = listArrayValue.indexOf(this.getValue());
        // With three items, index 0 steps back to index 2. A value not in the list (-1) also maps
        // to the last index.
        final int ix = (iIdx <= 0) ? listArrayValue.size()-1 : iIdx - 1;
        return listArrayValue.get(ix);
    }
}
