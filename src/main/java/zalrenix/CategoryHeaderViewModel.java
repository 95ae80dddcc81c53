/*
 * Drives the header of the category page: three fixed banner slots, a list adapter for further
 * banners and four category shortcuts. One RadioImageSwitcherGroup is shared by the slots and the
 * adapter. bindData first sets its controller count to the number of non-null banners, and reset
 * clears all of them. Banners bind only when at least three are present: the first three fill the
 * left, center and right slots, and the rest go to the adapter.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.Category;
import EVBEBEX.Picture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CategoryHeaderViewModel
        extends BaseViewModel {
    public final CategoryListViewModel categoryList;
    public final BannerItemViewModel leftBanner;
    public final BannerItemViewModel centerBanner;
    public final BannerItemViewModel rightBanner;
    public final BannerAdapter bannerList;
    private final RadioImageSwitcherGroup imageSwitcherGroup = new RadioImageSwitcherGroup();
    private AbstractCategoryRecommendBinding binding;

    public CategoryHeaderViewModel(@NonNull RadioBaseFragment fragment, @NonNull AbstractCategoryRecommendBinding binding) {
        super(fragment);
        this.categoryList = new CategoryListViewModel(this.fragment);
        this.leftBanner = new BannerItemViewModel(this.fragment);
        this.centerBanner = new BannerItemViewModel(this.fragment);
        this.rightBanner = new BannerItemViewModel(this.fragment);
        this.bannerList = new BannerAdapter(this.fragment, imageSwitcherGroup);
        // The left slot is square at the two-column width, larger than the other two slots, which
        // keep the one-column default.
        this.leftBanner.height.set(BannerItemViewModel.WIDTH);
        this.leftBanner.width.set(BannerItemViewModel.WIDTH);
        // Each slot's ImageSwitcher gets a view factory before it can show images.
        this.initSwitcher(binding.firstBinding.imageSwitcher);
        this.initSwitcher(binding.thirdBinding.imageSwitcher);
        this.initSwitcher(binding.secondBinding.imageSwitcher);
        this.binding = binding;
    }

    private void initSwitcher(@NonNull ImageSwitcher switcher) {
        switcher.setFactory(() -> {
            ImageView imageView = new ImageView(fragment.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image fills the switcher, and FIT_XY stretches it to fit.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return imageView;
        });
    }

    public void bindData(@Nullable ArrayList<Banner> categoryBannerList, @Nullable ArrayList<Category> categoryList) {
        if (RadioUtil.isCollectionEmpty((Collection) categoryBannerList)) {
            LogUtils.info("CategoryHeaderViewModel", "categoryBannerList is null");
            return;
        }
        // Works on a copy so the caller's list keeps its null entries. For example, five banners
        // with one null give four valid ones: the controller count becomes 4, indexes 0 to 2 fill
        // the slots and the last banner goes to the adapter.
        List<Banner> validList = RadioUtil.removeNullElements((ArrayList) categoryBannerList.clone());
        int validSize = validList.size();
        this.imageSwitcherGroup.setControllerCount(validSize);
        // With fewer than three valid banners, the slots, the adapter and the shortcuts all keep
        // their previous state.
        if (validSize < 3) {
            return;
        }
        this.bindBanner(this.leftBanner, this.binding.firstBinding.getRoot(), validList.get(0), 0);
        // The center slot lives in thirdBinding and the right slot in secondBinding.
        this.bindBanner(this.centerBanner, this.binding.thirdBinding.getRoot(), validList.get(1), 1);
        this.bindBanner(this.rightBanner, this.binding.secondBinding.getRoot(), validList.get(2), 2);
        List<Banner> bannerList = validList.subList(3, validSize);
        if (!RadioUtil.isCollectionEmpty((Collection) bannerList)) {
            // The second argument, 3, equals the number of banners already placed in the fixed
            // slots.
            this.bannerList.setBanners(bannerList, 3);
        }
        // Reached only when there are at least three banners. An empty category list hides the
        // shortcuts (View.GONE).
        if (!RadioUtil.isCollectionEmpty((Collection) categoryList)) {
            this.categoryList.bindCategories(categoryList);
            this.categoryList.visibility.set(View.VISIBLE);
        } else {
            this.categoryList.visibility.set(View.GONE);
        }
    }

    private void bindBanner(@NonNull BannerItemViewModel viewModel, @NonNull View bannerView, @NonNull Banner banner, int index) {
        viewModel.bindBanner(banner, index);
        ArrayList<Picture> pictureList = banner.picList;
        // A banner without pictures still binds its title but adds nothing to the switcher group.
        if (pictureList != null) {
            this.imageSwitcherGroup.bindPictures(viewModel, pictureList, index);
        }
        // Exposure is reported only while the fragment is user-visible. The view's hashCode is
        // passed along with the view and the slot index.
        if (this.fragment.getUserVisibleHint()) {
            ReportHelper5.reportViewExposure(String.valueOf(banner.id), RadioUtil.getActionSourceInfo(banner.action), bannerView.hashCode(), bannerView, index);
        }
    }

    public void reset() {
        this.imageSwitcherGroup.resetAll();
    }
}
