/*
 * Renders a column as a grid of sub-category entries and hides the grid when the column has no
 * items.
 */
package zalrenix;

import EVBEBEX.BroadcastConvergeColumn;

import android.content.Context;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomGridView;

public class ConvergeGridHolder extends BaseConvergeViewHolder
{
    /**
     * Assigned by createView during the base constructor, which has already set inflater and host.
     * There are no initializers, so those values survive.
     */
    private View rootView64;
    private CustomGridView gridView;
    private SubCategoryAdapter gridAdapter;

    public ConvergeGridHolder(BizContainerFragment host)
    {
        super(host);
    }

    @Override
    public View createView(Context context)
    {
        rootView64 = inflater.inflate(R.layout.radio_broadcast_category_item, null);
        gridView = (CustomGridView) rootView64.findViewById(R.id.category_grid_view);

        gridAdapter = new SubCategoryAdapter(host);
        gridView.setAdapter(gridAdapter);
        return rootView64;
    }

    @Override
    public View bindView(BroadcastConvergeColumn column)
    {
        // A null column or empty items return the same root set to GONE, not null. Unlike the
        // column holder, this holder never stores the column.
        if (column == null || ResourceUtils.isCollectionEmpty(column.itemList))
        {
            LegacyLogger.e("broadcast.BaseConvergeViewHolder", "renderView() convergeColumn is null");
            rootView64.setVisibility(View.GONE);
            return rootView64;
        }

        rootView64.setVisibility(View.VISIBLE);
        gridAdapter.setData4(column.itemList);
        return rootView64;
    }
}
