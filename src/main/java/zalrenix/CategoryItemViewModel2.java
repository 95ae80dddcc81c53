/*
 * Backs one category tab. bindCategory shows the category's name and marks the tab selected when
 * its position matches the adapter's selected index. A click makes this position the adapter's
 * selection, refreshes the list, and posts the position and category on the event bus.
 */
package zalrenix;

import EVBEBEX.CategoryResource;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

//分类ViewModel
public class CategoryItemViewModel2 extends BaseViewModel implements View.OnClickListener
{
    //分类名字
    public final ObservableField<String> categoryName = new ObservableField<>();
    //分类是否选中
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    private CategoryResource category;
    private int position;
    private PicTabAdapter adapter;

    public CategoryItemViewModel2(@NonNull RadioBaseFragment fragment, @NonNull PicTabAdapter adapter)
    {
        super(fragment);
        this.adapter = adapter;
    }

    public void bindCategory(CategoryResource category, int position)
    {
        // A null category, or one with no resources, is ignored, so the item keeps whatever it was
        // bound to before.
        if (category == null || RadioUtil.isCollectionEmpty(category.reslists))
        {
            return;
        }
        this.category = category;
        this.position = position;
        categoryName.set(category.categoryName);
        isSelected.set(position == adapter.getSelectedIndex());
    }

    @Override
    public void onClick(View v)
    {
        // This uses the same guard as bindCategory, so an item that was never bound to a category
        // with resources neither changes the selection nor posts an event.
        if (category == null || RadioUtil.isCollectionEmpty(category.reslists))
        {
            return;
        }
        // The selected index has to be updated before the refresh so that the rebound rows compare
        // their positions against the new selection.
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        EventBus.getInstance().postNormal(new RadioEventModels.CategoryHolder.CategoryData(position, category));
    }
}
