/*
 * Backs a RecyclerView tab list with a list of RowData rows and hands view creation and binding to
 * a RadioStyleAdapter delegate, using each row's display style as its view type. Rows are replaced
 * wholesale by setData, appended by addData, removed by id by removeData, or patched in place from
 * server structs by updateCommonRows. Each notify call adds getHeaderCount(), so content indexes
 * line up with adapter positions. On each bind the adapter packs the position, channel, fragment,
 * exposure checker, itself as comment callback, and two shared SparseArrays into an
 * ItemDataHolder. setData clears those arrays because a new list invalidates positions.
 */
package zalrenix;

import EVBEBEX.CommonRowStruct;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import javax.annotation.Nonnull;

public class BaseTabRecyclerAdapter extends BaseRecyclerAdapter2 implements GoodCommentVM.GoodCommentCallback
{
    protected RadioBaseFragment fragment;
    protected String channelId;
    protected AdapterDelegate rowFactory;
    protected ArrayList<RowData> rowDataList = new ArrayList();
    protected RecyclerView recyclerView;
    private String tag = "BaseTabRecyclerViewAdapter";
    /**
     * Parcelable entries shared with every bound row through PARAM_STATE_ARRAY; setData clears
     * them whenever the list is replaced.
     */
    private SparseArray<Parcelable> stateArray = new SparseArray();
    private SparseArray<Integer> switchAnchorIndexes = new SparseArray();
    /**
     * Holds the positions reported through onDismissed, and isShown answers from this set. Nothing
     * in this class removes entries, so a position stays in the set for the adapter's lifetime.
     */
    private HashSet<Integer> pendingPositions = new HashSet();

    private ListExposureReporter.RecyclerViewChecker exposureHelper;

    public BaseTabRecyclerAdapter(RadioBaseFragment fragment, String channelId, String tag)
    {
        this.fragment = fragment;
        this.channelId = channelId;
        this.tag = tag;
        this.rowFactory = new RadioStyleAdapter();
    }

    /**
     * Creates the checker on the first call and afterwards only rebinds it. All rows therefore
     * share one instance pointed at the latest RecyclerView, which is null while the adapter is
     * detached.
     */
    public ListExposureReporter.RecyclerViewChecker getExposureHelper(RecyclerView recyclerview)
    {
        if (exposureHelper == null)
        {
            exposureHelper = new ListExposureReporter.RecyclerViewChecker(recyclerview);
        }
        exposureHelper.setRecyclerView(recyclerview);
        return exposureHelper;
    }

    @Override
    public int getContentItemViewType(int position)
    {
        // Position is a content index with no header offset. The style number doubles as the view
        // type passed to onCreateContentViewHolder.
        return rowDataList.get(position).mDisplayStyle;
    }

    @Override
    public void handleContentViewHolder(@NonNull RecyclerView.ViewHolder holder)
    {
        // getAdapterPosition is the holder's position in the whole adapter, headers included, and
        // can be RecyclerView.NO_POSITION when the holder is not bound to an item.
        int p = holder.getAdapterPosition();
        this.rowFactory.bindPosition(holder, p);
    }

    @Override
    public int getContentItemCount()
    {
        return this.rowDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView)
    {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onDismissed(int position)
    {
        this.pendingPositions.add(position);
    }

    @Override
    public boolean isShown(int position)
    {
        return this.pendingPositions.contains(position);
    }

    @Nullable
    public RowData getRowData(int position)
    {
        if (position >= 0 && position < getContentItemCount())
        {
            return rowDataList.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return this.rowFactory.createViewHolder(viewType, parent);
    }

    @Override
    public void onBindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // getRowData returns null for out-of-range positions. A null row still gets its params
        // built but skips bindData below.
        RowData data = getRowData(position);

        ItemDataHolder itemData = this.rowFactory.wrapData(data);
        // Subclasses add their params first; the puts below run afterwards and overwrite any of
        // the same keys.
        onPrepareParams(itemData);

        itemData.put("POSITION", position);
        itemData.put("PARAM_CHANNEL_ID", this.channelId);
        itemData.put("PARAM_RADIO_BASE_FRAGMENT", this.fragment);
        itemData.put("PARAM_REPORT_REFER", getExposureHelper(this.recyclerView));
        itemData.put("PARAM_GOOD_COMMENT_CLICK", this);
        itemData.put("PARAM_STATE_ARRAY", this.stateArray);
        itemData.put("PARAM_SWITCH_ANCHOR_INDEX", this.switchAnchorIndexes);
        // Passes the previous row so a row can adapt to its neighbour; for position 0 this is
        // null.
        itemData.put("PRE_ROW_DATA ", getRowData(position - 1));
        if (data != null)
        {
            this.rowFactory.bindData(getContentItemViewType(position), holder, itemData);
        }
    }

    protected void onPrepareParams(ItemDataHolder itemData)
    {

    }

    /**
     * A null or empty list is ignored and the old rows stay on screen, so this method cannot clear
     * the list.
     */
    public void setData(ArrayList<RowData> datas)
    {
        if (RadioUtil.isCollectionEmpty(datas))
        {
            Logger3.warn(this.tag, "setData is null");
            return;
        }
        else
        {
            this.stateArray.clear();
            this.switchAnchorIndexes.clear();

            if (this.rowDataList.isEmpty())
            {
                this.rowDataList.addAll(datas);
                notifyDataSetChanged();
            }
            else
            {
                // The diff must be computed while rowDataList still holds the old rows; clearing
                // first would compare the new list against nothing. With detectMoves false, a
                // moved row shows up as a removal plus an insertion.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RowDataDiffCallback(this.rowDataList, datas), false);

                this.rowDataList.clear();
                this.rowDataList.addAll(datas);
                diffResult.dispatchUpdatesTo(new WrapperListUpdateCallback(this));
            }
        }
    }

    public void addData(ArrayList<RowData> datas)
    {
        if (RadioUtil.isCollectionEmpty(datas))
        {
            Logger3.warn(this.tag, "addData is null");
            return;
        }
        // Taken before addAll, so it is the adapter position of the first new row. With 5 rows and
        // 1 header, 3 new rows are announced at positions 6 to 8.
        int insertStart = this.rowDataList.size() + getHeaderCount();
        this.rowDataList.addAll(datas);
        notifyItemRangeInserted(insertStart, datas.size());
    }

    public void removeData(String rowId)
    {
        if (TextUtils.isEmpty(rowId))
        {
            Logger3.warn(this.tag, "removeData fail, itemId it empty");
            return;
        }
        else
        {
            // Only the first row with a matching id is removed, and i is still that row's index
            // when the notify below runs.
            for (int i = 0; i < this.rowDataList.size(); i++)
            {
                RowData rowData = rowDataList.get(i);
                if (TextUtils.equals(rowData.id, rowId))
                {
                    rowDataList.remove(rowData);
                    notifyItemRemoved(getHeaderCount() + i);
                    return;
                }
            }

            Logger3.warn(this.tag, "removeData fail, not found " + rowId);
        }
    }

    @Nonnull
    public ArrayList<String> getRowIds()
    {
        ArrayList<String> rowIds = new ArrayList();
        for (RowData data : rowDataList)
        {
            rowIds.add(data.id);
        }
        return rowIds;
    }

    public boolean isEmpty()
    {
        return this.rowDataList.size() <= 0;
    }

    public void updateCommonRows(@Nonnull Map<String, CommonRowStruct> commonRowStructs)
    {
        // Collects content indexes of rows whose data was replaced; notifications go out only
        // after every entry is processed.
        ArrayList<Integer> needNotify = new ArrayList(3);

        CommonRowStruct commonRow;
        for (Map.Entry entry : commonRowStructs.entrySet())
        {
            if (entry != null)
            {
                Logger3.info(this.tag, "key:" + (String) entry.getKey());
                for (RowData localRow : rowDataList)
                {
                    // Keys are compared as text with row ids; a null key matches a row whose id is
                    // null.
                    if (TextUtils.equals((CharSequence) entry.getKey(), localRow.id))
                    {
                        commonRow = (CommonRowStruct) entry.getValue();
                        // Accepts only display style 7 with a non-empty item list whose first item
                        // carries stPictureLeftTextRight; the row's mData is then swapped for that
                        // object.
                        if (commonRow != null && commonRow.iDisplayStyle == 7
                                && !RadioUtil.isCollectionEmpty(commonRow.vecCommonItem)
                                && commonRow.vecCommonItem.get(0) != null
                                && commonRow.vecCommonItem.get(0).stPictureLeftTextRight != null)
                        {
                            needNotify.add(Integer.valueOf(this.rowDataList.indexOf(localRow)));
                            localRow.mData = commonRow.vecCommonItem.get(0).stPictureLeftTextRight;
                            // Stops at the first accepted row for this key. A row that matches the
                            // key but fails the check logs a warning, and the search moves on to
                            // the next row.
                            break;
                        }
                        Logger3.warn(this.tag, "data have problem");
                    }
                }
            }
        }
        if (!RadioUtil.isCollectionEmpty(needNotify))
        {
            for (Integer position : needNotify)
            {
                // Adds the header count to turn each content index into an adapter position.
                notifyItemChanged(getHeaderCount() + position.intValue());
            }
        }
    }
}
