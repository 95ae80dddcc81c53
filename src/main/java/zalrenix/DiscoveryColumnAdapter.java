package zalrenix;

import EVBEBEX.ColumnItem;
import EVBEBEX.DiscoveryColumn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;

import java.util.ArrayList;

/**
 * The list of one discovery column page. The column's items are laid out by the column style
 * like on the discovery page (albums, show triples, users...), rendered by an IssueAdapter; while
 * loading with nothing to show, a single loading row is listed instead.
 */
public class DiscoveryColumnAdapter extends RecyclerView.Adapter<DiscoveryColumnAdapter.RowHolder>
{
    private static final int TYPE_LOADING = -2;

    private final IssueAdapter rows;
    private final int columnStyle;
    private String columnId;
    private boolean loading = false;

    public DiscoveryColumnAdapter(@NonNull RadioBaseFragment fragment, int columnStyle)
    {
        this.columnStyle = columnStyle;
        this.rows = new IssueAdapter(fragment, null);
        rows.registerDataSetObserver(new android.database.DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                notifyDataSetChanged();
            }
        });
    }

    public void setColumnId(String columnId)
    {
        this.columnId = columnId;
    }

    public void setItems(ArrayList<ColumnItem> items)
    {
        DiscoveryColumn column = new DiscoveryColumn();
        column.columnId = columnId;
        column.columnStyle = columnStyle;
        column.itemList = items;
        rows.setData(DiscoveryDataConverter.convertColumnItems(column), null, 0);
    }

    public void setLoading(boolean loading)
    {
        if (this.loading != loading)
        {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    private boolean showsLoadingRow()
    {
        return loading && rows.getCount() == 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        return showsLoadingRow() ? TYPE_LOADING : rows.getItemViewType(position);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_LOADING)
        {
            container.addView(new FrameLoading(parent.getContext()));
        }
        return new RowHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position)
    {
        FrameLayout container = (FrameLayout) holder.itemView;
        View old = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        if (old instanceof FrameLoading)
        {
            ((FrameLoading) old).startLoading();
            return;
        }
        // Each holder keeps a row view of one row type, which the IssueAdapter reuses.
        View row = rows.getView(position, old, container);
        if (row != old)
        {
            container.removeAllViews();
            container.addView(row);
        }
    }

    @Override
    public int getItemCount()
    {
        return showsLoadingRow() ? 1 : rows.getCount();
    }

    static final class RowHolder extends RecyclerView.ViewHolder
    {
        RowHolder(View itemView)
        {
            super(itemView);
        }
    }
}
