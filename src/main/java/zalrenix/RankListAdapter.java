/*
 * Holds ranking items for a BaseAdapter, along with rank id, type, fragment and an inflater for
 * subclasses; getView here returns null, so subclasses supply the rows. setItems replaces the
 * contents and notifies observers, and setKeyword calls the onKeywordChanged hook only on a real
 * change.
 */
package zalrenix;

import EVBEBEX.RankListItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends BaseAdapter
{
    /**
     * Owned list: setItems copies into it instead of keeping the caller's list, and getItems
     * returns it live.
     */
    protected List<RankListItem> items;

    protected int rankId = 0;

    protected RankDetailTabFragment.EnumRankType rankType;

    protected String keyword;

    protected Context context;

    protected LayoutInflater inflater;

    protected RadioBaseFragment fragment;


    public RankListAdapter(int id, RankDetailTabFragment.EnumRankType rankType, RadioBaseFragment fragment)
    {
        items = new ArrayList<RankListItem>();

        context = AppContext.getInstance().getContext();
        inflater = LayoutInflater.from(context);

        this.rankType = rankType;
        this.rankId = id;

        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return RadioUtil.getCollectionSize(items);
    }

    @Override
    public Object getItem(int position)
    {
        return getRankItem(position);
    }

    public RankListItem getRankItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so ids do not follow items across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return null;
    }

    public void setItems(List<RankListItem> list)
    {
        items.clear();
        // An empty list leaves items empty, but observers are still notified.
        if (RadioUtil.getCollectionSize(list) > 0)
        {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<RankListItem> getItems()
    {
        return items;
    }

    public void setKeyword(String k)
    {
        // TextUtils.equals treats two nulls as equal, so null to null is skipped. The hook runs
        // before the field changes, so keyword still holds the old value inside it.
        if (!TextUtils.equals(keyword, k))
        {
            onKeywordChanged(keyword, k);
            keyword = k;
        }
    }

    protected void onKeywordChanged(String oldKeyword, String newKeyword)
    {
    }

}
