/*
 * Feeds a list of banners to an AdapterView, binding each row's view model through data binding
 * and handing each banner's picture list to a shared RadioImageSwitcherGroup, which rotates the
 * images. Positions are shifted by startIndex, so the switcher controller and the report position
 * follow an index across the whole page rather than within this list. Rows are recycled: a new
 * binding and view model are made only when no convertView is given, and later calls reuse the
 * binding stored on the view.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.Picture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter {
    /**
     * Its controller array must already cover position + startIndex for every shown row, because
     * bindPictures indexes into it directly.
     */
    private final RadioImageSwitcherGroup imageSwitcherGroup;

    private RadioBaseFragment fragment;

    private List<Banner> banners = new ArrayList<>();
    private int startIndex;
    /**
     * Created lazily by getListHolder and then reused for every row.
     */
    private ListExposureReporter.AdapterViewChecker bannerHolder;

    public BannerAdapter(@NonNull RadioBaseFragment fragment, @NonNull RadioImageSwitcherGroup imageSwitcherGroup) {
        this.fragment = fragment;
        this.imageSwitcherGroup = imageSwitcherGroup;
    }

    /**
     * The list is held as given, not copied, so later changes by the caller show up on the next
     * redraw.
     */
    public void setBanners(@NonNull final List<Banner> banners, int startIndex) {
        this.banners = banners;
        this.startIndex = startIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerItemViewModel vm;
        ImageSwitcherBinding binding;
        View view;

        if (convertView == null) {
            vm = new BannerItemViewModel(fragment);

            // Inflated without attaching, since the AdapterView adds the returned root itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_category_recommend_item, parent, false);
            binding.setViewModel(vm);

            view = binding.getRoot();
            // The factory is installed once per inflated switcher, and recycled views keep it.
            initSwitcher(binding.imageSwitcher);
        } else {
            binding = (ImageSwitcherBinding) DataBindingUtil.getBinding(convertView);
            vm = binding.getViewModel();
            view = convertView;
        }

        // For example, startIndex 3 and position 1 give index 4, which is used for both the view
        // model and the switcher controller.
        int index = position + startIndex;
        Banner banner = getBanner(position);
        vm.bindBanner(banner, index);
        ArrayList<Picture> pictures = banner.picList;
        // Pictures are bound only when the row's position equals the parent's current child count;
        // other getView calls for the same position leave the switcher as it is.
        if (pictures != null && position == parent.getChildCount()) {
            imageSwitcherGroup.bindPictures(vm, pictures, index);
        }
        // Reports are sent only while the fragment's user-visible hint is set.
        if (fragment.getUserVisibleHint()) {
            // A banner whose id is 0 is reported with the fixed value 10225 in place of its index.
            int pos = banner.id == 0 ? 10225 : index;
            ReportHelper5.reportWithCallback(String.valueOf(banner.id), RadioUtil.getActionSourceInfo(banner.action), view.hashCode(), getListHolder(parent), pos);
        }
        // Forces the bindings to apply now, so a recycled view shows the new banner before it is
        // returned.
        binding.executePendingBindings();

        return view;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object getItem(int position) {
        return getBanner(position);
    }

    public Banner getBanner(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void initSwitcher(@NonNull ImageSwitcher imageSwitcher) {

        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView circle = new ImageView(fragment.getContext());
                circle.setScaleType(ImageView.ScaleType.FIT_XY);
                circle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return circle;
            }
        });

    }

    /**
     * Keeps a single checker and points it at the given container on every call; the container
     * must be an AdapterView, or the cast throws.
     */
    public ListExposureReporter.AdapterViewChecker getListHolder(ViewGroup container) {
        if (bannerHolder == null) {
            bannerHolder = new ListExposureReporter.AdapterViewChecker((AdapterView) container);
        }
        bannerHolder.setView((AdapterView) container);
        return bannerHolder;
    }

}
