/*
 * Renders one listing column as a title and a grid of items, styled by the column's position.
 */
package zalrenix;

import EVBEBEX.BroadcastConvergeColumn;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class ConvergeColumnHolder extends BaseConvergeViewHolder
{
    /**
     * The base constructor runs createView, which assigns these fields. Because they have no
     * initializers, those values survive; an initializer would run afterwards and reset them.
     */
    private BroadcastListViewModel columnViewModel;
    private ColumnAdapter gridViewModel;
    private int columnIndex;

    public ConvergeColumnHolder(RadioBaseFragment fragment, int columnIndex)
    {
        super(fragment);
        this.columnIndex = columnIndex;
    }

    @Override
    public View createView(Context context)
    {
        RecyclerBinding2 binder = DataBindingUtil.inflate(inflater, R.layout.radio_broadcast_column_layout, null,
                false);
        // host is cast to RadioBaseFragment. columnIndex is still 0 at this point because the base
        // constructor runs first, so it is applied only in bindView.
        gridViewModel = new ColumnAdapter((RadioBaseFragment) host);
        columnViewModel = new BroadcastListViewModel(gridViewModel);
        binder.setViewModel(columnViewModel);
        return binder.getRoot();
    }

    @Override
    public View bindView(BroadcastConvergeColumn column)
    {
        this.column = column;
        // A null column still replaces the stored column but leaves the title, items and enabled
        // state as they were.
        if (column != null && columnViewModel != null)
        {
            columnViewModel.title.set(column.colnumName);
            if (gridViewModel != null)
            {
                gridViewModel.setStyleType(columnIndex);
                gridViewModel.setItems(column.itemList);
            }
            columnViewModel.enabled.set(true);
        }
        return super.bindView(column);
    }
}
