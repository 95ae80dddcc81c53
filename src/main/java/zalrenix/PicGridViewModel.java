/*
 * Builds the poster editor's picture-grid page: a grid view with a category-list header and a
 * footer, whose pictures come from a PictureGridAdapter. PosterViewModel3 calls updateResources
 * once resources load, which feeds every category to the header and the first category's pictures
 * to the grid. Later, category events from the event bus replace the grid's items on the main
 * thread.
 */
package zalrenix;

import EVBEBEX.CategoryResource;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * poster-图片网格浏览
 */

public class PicGridViewModel extends FragmentViewModel
{
    /**
     * Computed once when the class loads: the screen width minus 45dp and 30dp, split into four.
     * For example, on a 1080px screen at density 3 this is (1080 - 135 - 90) / 4 = 213px after
     * integer division.
     */
    private static final int gridItemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(45.0F)
            - DisplayUtils.dpToPx(30.0F)) / 4;

    private GridViewBinding binding;
    public final ObservableInt itemWidth = new ObservableInt(gridItemWidth);
    private PosterFragment fragment;

    public PictureGridAdapter picAdapter;
    private CategoryListViewModel2 headerAdapter;

    public PicGridViewModel(@NonNull PosterFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
        // The binding item is set to this object, so the layout's bindings can read itemWidth and
        // picAdapter.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()),
                R.layout.radio_poster_pic_layout, null, false);
        binding.setItem(this);
        // The header view is added to the grid before the footer and before any items are set.
        CustomGalleryBinding headBinding = DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()),
                R.layout.radio_poster_pic_header_layout, null, false);
        headerAdapter = new CategoryListViewModel2(fragment);
        headBinding.setItem(headerAdapter);
        binding.gridView.addHeaderView(headBinding.getRoot());
        binding.gridView.addFooterView(LayoutInflater.from(this.fragment.getContext()).
                inflate(R.layout.radio_poster_pic_footer_layout, null, false));
        picAdapter = new PictureGridAdapter(this.fragment);
        // Registering here is what makes handleUpdatePicGridView receive category events.
        EventBus.getInstance().registerWeak(this);

    }

    public void updateResources(ArrayList<CategoryResource> categoryResList)
    {
        // Needs a non-null first category with a non-empty picture list; otherwise the header and
        // grid both keep their previous data.
        if (RadioUtil.isCollectionEmpty(categoryResList) || categoryResList.get(0) == null ||
                RadioUtil.isCollectionEmpty(categoryResList.get(0).reslists))
        {
            Logger3.warn("PicViewModel", "categoryResList is null");
            return;
        }

        // The header gets every category, but the grid starts with the first one's pictures.
        headerAdapter.setCategories(categoryResList);
        CategoryResource category = categoryResList.get(0);
        picAdapter.setItems(category.reslists);
    }

    public View getRootView()
    {
        return binding.getRoot();
    }

    /**
     * Only tells the adapter to redraw. PosterViewModel3.addLocalImage calls it after inserting a
     * picture into the category list in place.
     */
    public void refresh()
    {
        picAdapter.notifyDataSetChanged();
    }

    @Subscribe(mode = EventMode.MAIN)
    public void handleUpdatePicGridView(RadioEventModels.CategoryHolder.CategoryData categoryData)
    {
        // Unlike updateResources, an empty picture list is accepted here; only null data is
        // rejected.
        if (categoryData == null || categoryData.category == null || categoryData.category.reslists == null)
        {
            return;
        }

        if (picAdapter != null)
        {
            picAdapter.setItems(categoryData.category.reslists);
        }
    }
}
