/*
 * Flattens a list of anchor columns into one ListView with three row kinds. setColumns rebuilds
 * the entry list: a style-1 column becomes one banner row, and a style-2 column becomes a title
 * row followed by one singer row per item that yields a user. Columns of other styles are dropped.
 * getView picks a binder by the entry's view type. Each binder inflates a data-bound layout when
 * there is no recycled view, otherwise reuses the binding kept on the recycled view, and rebinds
 * its view model to the entry's payload.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AnchorColumn;
import EVBEBEX.AnchorColumnItem;
import EVBEBEX.User;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AnchorListAdapter extends BaseAdapter
{
    /**
     * View type ids; they also serve as indexes within getViewTypeCount, so they must stay in
     * 0..2.
     */
    private static final int BANNER = 0;
    private static final int SINGER = 1;
    private static final int TITLE = 2;

    /**
     * Rebuilt from scratch by setColumns; each binder casts its entry's payload to the type
     * addColumns stored for that view type.
     */
    private final ArrayList<ListEntry> items = new ArrayList<>();
    private final RadioBaseFragment fragment;
    private final LayoutInflater inflater;
    private final String pageSource; // 页面来源
    /**
     * Created from the first parent passed to getView and then kept for every later row.
     */
    private ListExposureReporter.AdapterViewChecker adapterHelper;

    public AnchorListAdapter(RadioBaseFragment fragment, String pageSource)
    {
        this.fragment = fragment;
        this.pageSource = pageSource;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public long getItemId(int position)
    {
        // Every row returns id 0; nothing in this adapter tells rows apart by id.
        return 0;
    }

    @NonNull
    @Override
    public Object getItem(int position)
    {
        return getEntry(position);
    }

    @NonNull
    public ListEntry getEntry(int position)
    {
        return items.get(position);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // addColumns only creates the three handled types, so each entry reaches one of the
        // binders.
        switch (getItemViewType(position))
        {
            case BANNER:
                convertView = bindBannerView(getEntry(position), convertView, parent);
                break;
            case SINGER:
                convertView = bindUserView(getEntry(position), convertView, parent, position);
                break;
            case TITLE:
                convertView = bindTitleView(getEntry(position), convertView, parent, position);
                break;
            default:
                convertView = null;
                break;
        }
        return convertView;
    }

    public ListExposureReporter.AdapterViewChecker getAdapterHelper(ViewGroup parent)
    {
        if (adapterHelper == null)
        {
            adapterHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }

        return adapterHelper;
    }

    private View bindBannerView(@NonNull ListEntry entry, View convertView, ViewGroup parent)
    {
        AnchorColumn column = (AnchorColumn) entry.payload;
        GalleryBinding binding;
        // A null convertView means no recycled row. Otherwise the list recycles only views of the
        // same view type, so getBinding returns a binding of this layout.
        if (convertView == null)
        {
            binding = DataBindingUtil.inflate(inflater, R.layout.radio_anchor_list_banner_gallery, parent, false);
            // Each banner row gets its own view model and gallery adapter, which stay with the
            // binding when the row is recycled.
            binding.setViewModel(new AnchorBannerViewModel(fragment));
            convertView = binding.getRoot();
        }
        else
        {
            binding = DataBindingUtil.getBinding(convertView);
        }
        // Rebinding sets the current column's items even when the row is recycled from another
        // banner column.
        binding.getViewModel().setItems(column.itemList);
        // Pending binding changes are applied now, so the row shows the new data before the list
        // lays it out.
        binding.executePendingBindings();

        return convertView;
    }

    private View bindUserView(@NonNull ListEntry entry, View convertView, ViewGroup parent, int position)
    {
        User user = (User) entry.payload;
        AnchorCardBaseBinding binding;

        if (convertView == null)
        {
            binding = CommonViewInflater.createSingerVerticalView(fragment, parent);
            convertView = binding.getRoot();
        }
        else
        {
            binding = DataBindingUtil.getBinding(convertView);
        }
        AnchorStyleSingerVerticalViewModel viewModel = (AnchorStyleSingerVerticalViewModel) binding.getViewModel();
        viewModel.bindUser(user, "1102");
        // Called on every bind, including rebinds of recycled rows, with the shared list helper
        // and this row's position.
        AnchorReporter.reportSampledEvent(user.uid, user.hashCode(), getAdapterHelper(parent), position, "1102");
        binding.executePendingBindings();

        return convertView;
    }

    private View bindTitleView(@NonNull ListEntry entry, View convertView, ViewGroup parent, int position)
    {
        ColumnHeader category = (ColumnHeader) entry.payload;
        IconTextBaseBinding binding;
        if (convertView == null)
        {
            binding = CommonViewInflater.createPlainTitleView(fragment, parent);
            convertView = binding.getRoot();
        }
        else
        {
            binding = DataBindingUtil.getBinding(convertView);
        }
        AnchorStyleTitleViewModel viewModel = (AnchorStyleTitleViewModel) binding.getViewModel();
        // The title view model gets the ColumnHeader that addHeader built from the column.
        viewModel.bindCategory(category);
        binding.executePendingBindings();

        return convertView;
    }

    @Override
    public int getItemViewType(int position)
    {
        return getEntry(position).viewType;
    }

    @Override
    public int getViewTypeCount()
    {
        // Must equal the number of distinct viewType values: BANNER, SINGER and TITLE.
        return 3;
    }

    public void setColumns(@Nullable List<AnchorColumn> columns)
    {
        // Clearing first means a null or empty list leaves the adapter empty, and the list is
        // still notified.
        items.clear();

        if (!RadioUtil.isCollectionEmpty(columns))
        {
            addColumns(columns);
        }
        notifyDataSetChanged();
    }

    private void addColumns(List<AnchorColumn> columns)
    {
        for (AnchorColumn column : columns)
        {
            if (column == null)
            {
                continue;
            }
            switch (column.columnStyle)
            {
                case 1:
                {
                    // A banner column stays one row; its items are shown inside the gallery, not
                    // as list rows.
                    items.add(new ListEntry(BANNER, false, column, column.columnId));
                    break;
                }
                case 2:
                {
                    ArrayList<AnchorColumnItem> itemList = column.itemList;
                    // A style-2 column with no items adds neither a title nor rows.
                    if (!RadioUtil.isCollectionEmpty(itemList))
                    {
                        // The header is added before the items are checked, so a column whose
                        // items all fail extractUser shows its title with no rows under it.
                        addHeader(column);
                        ListEntry singerEntry = null;
                        for (AnchorColumnItem item : itemList)
                        {
                            if (item == null)
                            {
                                continue;
                            }

                            User user = extractUser(item);

                            if (user == null)
                            {
                                continue;
                            }
                            singerEntry = new ListEntry(SINGER, false, user, column.columnId);
                            items.add(singerEntry);
                        }
                        // Only the last singer row added for the column is flagged endOfGroup.
                        // Example: items giving users u1, none, u2 produce two rows, and the u2
                        // row is flagged.
                        if (singerEntry != null)
                        {
                            singerEntry.endOfGroup = true;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private static User extractUser(AnchorColumnItem item)
    {
        // The type decides which wrapper holds the user. Any other type, a null wrapper or a null
        // user yields null, and the caller skips the item.
        switch (item.type)
        {
            case 1:
            {
                if (item.anchorStar != null && item.anchorStar.user != null)
                {
                    return item.anchorStar.user;
                }
                break;
            }
            case 2:
            {
                if (item.recommendAnchor != null && item.recommendAnchor.user != null)
                {
                    return item.recommendAnchor.user;
                }
                break;
            }
            case 3:
            {
                if (item.commonAnchor != null && item.commonAnchor.user != null)
                {
                    return item.commonAnchor.user;
                }
                break;
            }
            default:
                break;
        }

        return null;
    }

    private void addHeader(@NonNull AnchorColumn column)
    {
        // The title row gets only the column's id, name and action, not the column itself.
        ColumnHeader header = new ColumnHeader();
        header.columnId = column.columnId;
        header.title = column.columnName;
        header.action = column.action;
        items.add(new ListEntry(TITLE, false, header, column.columnId));
    }

    /**
     * One list row. It holds the view type that chooses the binder and the payload that binder
     * casts: AnchorColumn, User or ColumnHeader. It also holds the id of the column it came from
     * and endOfGroup, which is set only on the last singer row of a column.
     */
    static final class ListEntry
    {
        public int viewType;
        public boolean endOfGroup;
        @NonNull
        public final Object payload;
        @Nullable
        public String groupId; // 组所属分类id

        public ListEntry(int viewType, boolean endOfGroup, @NonNull Object payload, @Nullable String groupId)
        {
            this.viewType = viewType;
            this.endOfGroup = endOfGroup;
            this.payload = payload;
            this.groupId = groupId;
        }
    }

    /**
     * Payload of a title row, built by addHeader from a column's id, name and action.
     */
    public static class ColumnHeader
    {
        public String title;
        public String columnId;
        public Action action;
    }

}
