/*
 * List adapter that shows DiscoveryItem rows of three kinds, chosen by each item's type field
 * through getItemViewType. getView sends type 0 to a title row, type 1 to an album picture row and
 * type 2 to a picture-and-text row. Each binder reuses convertView only when its tag holds the
 * expected binding class; otherwise it inflates a new binding and stores it in the tag. Both
 * picture rows size their cells from one static width computed once from the screen width. setData
 * replaces the items and calls notifyDataSetChanged.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class ProfileProductRelatedAdapter extends BaseAdapter
{
    private final RadioBaseFragment fragment;
    /**
     * Final and filled in place by setData, so getCount and getDiscoveryItem always read the
     * latest data.
     */
    private final ArrayList<DiscoveryItem> items = new ArrayList();

    public ProfileProductRelatedAdapter(RadioBaseFragment paramRadioBaseFragment)
    {
        this.fragment = paramRadioBaseFragment;
    }

    @Override
    public Object getItem(int paramInt)
    {
        return getDiscoveryItem(paramInt);
    }

    private View bindPictureItem(View paramView, DiscoveryItem paramDiscoveryItem, ViewGroup paramViewGroup)
    {
        RadioStylePictureBaseBinding localPictureRowBinding;
        // The tag test checks only the binding class, which types 1 and 2 share; the cast of
        // getData relies on ListView returning only views of the same view type for reuse.
        if ((paramView == null) || (!(paramView.getTag() instanceof RadioStylePictureBaseBinding)))
        {
            AnchorAlbumRowViewModel localViewModel = new AnchorAlbumRowViewModel(this.fragment);
            // The width is set only when the row is created; a reused row keeps the width it
            // already has.
            localViewModel.setItemWidth(itemWidth);
            localPictureRowBinding = (RadioStylePictureBaseBinding)DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.radio_style_row_picture_upon_text_below_layout, paramViewGroup, false);
            localPictureRowBinding.setData(localViewModel);
            paramView = localPictureRowBinding.getRoot();
            paramView.setTag(localPictureRowBinding);
        }
        else
        {
            localPictureRowBinding = (RadioStylePictureBaseBinding)paramView.getTag();
        }
        ((AnchorAlbumRowViewModel)localPictureRowBinding.getData()).bindRows((AlbumRowData)paramDiscoveryItem.data);
        localPictureRowBinding.executePendingBindings();
        return paramView;
    }

    private View bindPictureTextItem(View paramView, DiscoveryItem paramDiscoveryItem, ViewGroup paramViewGroup)
    {
        RadioStylePictureBaseBinding localPictureRowBinding;
        if ((paramView == null) || (!(paramView.getTag() instanceof RadioStylePictureBaseBinding)))
        {
            PictureTextRowModel localViewModel = new PictureTextRowModel(this.fragment);
            localViewModel.setItemWidth(itemWidth);
            localPictureRowBinding = (RadioStylePictureBaseBinding)DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.radio_style_row_picture_upon_text_below_layout, paramViewGroup, false);
            localPictureRowBinding.setData(localViewModel);
            paramView = localPictureRowBinding.getRoot();
            paramView.setTag(localPictureRowBinding);
        }
        else
        {
            localPictureRowBinding = (RadioStylePictureBaseBinding)paramView.getTag();
        }
        ((PictureTextRowModel)localPictureRowBinding.getData()).bindData((ChargeInfo)paramDiscoveryItem.data, null);
        localPictureRowBinding.executePendingBindings();
        return paramView;
    }

    private View bindPlainItem(View paramView, DiscoveryItem paramDiscoveryItem)
    {
        IconTextBaseBinding localTitleBinding;
        if ((paramView == null) || (!(paramView.getTag() instanceof IconTextBaseBinding)))
        {
            localTitleBinding = CommonViewInflater.getTitleView(this.fragment, null);
            paramView = localTitleBinding.getRoot();
            paramView.setTag(localTitleBinding);
        }
        else
        {
            localTitleBinding = (IconTextBaseBinding)paramView.getTag();
        }
        // The icon is hidden on every bind, including reuse, so a title row never shows it.
        localTitleBinding.getViewModel().iconVisibility.set(View.GONE);
        // Items with view type 0 must carry AlbumContent.
        localTitleBinding.getViewModel().bindStyle(AlbumStyleMapper.convertItemToTitleStyle((AlbumContent)paramDiscoveryItem.data));
        return paramView;
    }

    @Override
    public int getCount()
    {
        if (ResourceUtils.isCollectionEmpty(this.items))
            return 0;
        return this.items.size();
    }

    public DiscoveryItem getDiscoveryItem(int paramInt)
    {
        // Negative, out-of-range or empty-list positions all give null.
        if ((paramInt < 0) || (ResourceUtils.isCollectionEmpty(this.items)) || (paramInt >= this.items.size()))
            return null;
        return this.items.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public int getItemViewType(int paramInt)
    {
        DiscoveryItem localDiscoveryItem = getDiscoveryItem(paramInt);
        // Positions without an item report -1, the ListView type for views that are never
        // recycled, which suits the placeholder getView makes for them.
        paramInt = -1;
        if (localDiscoveryItem != null)
            paramInt = localDiscoveryItem.type;
        return paramInt;
    }

    @Override
    public int getViewTypeCount()
    {
        // ListView needs every type to be below this count, so the registry value must exceed 2,
        // the largest type handled here.
        return ItemTypeRegistry.getDefaultStyle();
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        int i = getItemViewType(paramInt);
        DiscoveryItem localDiscoveryItem = getDiscoveryItem(paramInt);
        if (localDiscoveryItem == null)
        {
            // A fresh placeholder with visibility GONE is made instead of reusing convertView,
            // which may belong to any type.
            paramView = new View(this.fragment.getContext());
            paramView.setVisibility(View.GONE);
        }
        else
        {
            // For any type other than 0, 1 or 2, the view passed in is returned unbound.
            switch (i)
            {
                case 0:
                    paramView = bindPlainItem(paramView, localDiscoveryItem);
                    break;
                case 1:
                    paramView = bindPictureItem(paramView, localDiscoveryItem, paramViewGroup);
                    break;
                case 2:
                    paramView = bindPictureTextItem(paramView, localDiscoveryItem, paramViewGroup);
                    break;
                default:
                    break;
            }
        }
        return paramView;
    }

    public void setData(ArrayList<DiscoveryItem> paramArrayList)
    {
        this.items.clear();
        if (!ResourceUtils.isCollectionEmpty(paramArrayList))
            this.items.addAll(paramArrayList);
        // Logs the new size after the copy, then asks the list to redraw.
        Logger3.info("ProfileProductRelatedAdapter", "setData() is executing, discoveryItemListSize=" + this.items.size());
        notifyDataSetChanged();
    }

    // width of one of the three pictures in a row, after margins and paddings
    private static final int itemWidth = (DisplayUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.pic_upon_text_below_margin) * 2 - ResourceUtils.getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingleft) - ResourceUtils.getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingright)) / 3;
}
