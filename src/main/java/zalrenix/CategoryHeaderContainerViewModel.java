/*
 * Builds the category page header and feeds data to it and to two adapters. The constructor
 * inflates the header layout, attaches its own CategoryHeaderViewModel and adds the root as a
 * header of bannerAdapter. bindData then sends banners and shortcut categories to that view model
 * and the level-one list to both adapters.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.Category;
import EVBEBEX.CategoryLevelOne;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class CategoryHeaderContainerViewModel
        extends BaseViewModel {
    public final HeaderFooterAdapter<CategoryAdapter2> bannerAdapter;
    public final CategoryLeftFirstMenuAdapter categoryAdapter;
    public final View view;
    private final CategoryHeaderViewModel headerViewModel;

    public CategoryHeaderContainerViewModel(@NonNull RadioBaseFragment fragment, ListView listView) {
        super(fragment);
        this.bannerAdapter = new HeaderFooterAdapter<CategoryAdapter2>(new CategoryAdapter2(this.fragment));
        this.categoryAdapter = new CategoryLeftFirstMenuAdapter(this.fragment);
        // attachToRoot is false, so the list view only supplies layout parameters. The view enters
        // the list through addHeaderView below.
        AbstractCategoryRecommendBinding binding = (AbstractCategoryRecommendBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_category_header, listView, false);
        this.view = binding.getRoot();
        this.headerViewModel = new CategoryHeaderViewModel(fragment, binding);
        binding.setViewModel(this.headerViewModel);
        this.bannerAdapter.addHeaderView(this.view);
    }

    public void bindData(@Nullable ArrayList<Banner> categoryBannerList, @Nullable ArrayList<CategoryLevelOne> categoryList, @Nullable ArrayList<Category> categories) {
        this.headerViewModel.bindData(categoryBannerList, categories);
        // Both adapters receive the same level-one list, which may be null.
        this.bannerAdapter.getWrappedAdapter().setCategories(categoryList);
        this.categoryAdapter.setLevelOneList(categoryList);
    }

    public void reset() {
        // Only the header's image switchers are reset; adapter data stays as it is.
        this.headerViewModel.reset();
    }
}
