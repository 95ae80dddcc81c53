/*
 * Backs the banner grid header of the script entrance list. The constructor puts a four-column
 * vertical GridLayoutManager and a banner adapter into observable fields for data binding.
 * setBanners passes the banners to that adapter along with one cover width for every cell, and
 * createItemDecoration supplies the gaps between cells.
 */
package zalrenix;

import EVBEBEX.Banner;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class ScriptCategoryViewModel extends FragmentViewModel
{
    public ObservableField<RecyclerView.LayoutManager> layoutManager = new ObservableField<>();
    public ObservableField<ScriptEntranceBannerAdapter> bannerAdapter = new ObservableField<>();
    
    /**
     * Computed once, when the class loads: the screen width less 3dp and 26dp, shared among four
     * columns by integer division. For example, at 3px per dp on a 1080px screen, (1080 − 9 − 78)
     * / 4 = 248.
     */
    private static final int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(3.0F) - DisplayUtils.dpToPx(26.0F)) / 4;

    public ScriptCategoryViewModel(RadioBaseFragment fragment, RecyclerViewBinding3 recyclerView) {
        super(fragment);
        RecyclerView.LayoutManager manager = new GridLayoutManager(fragment.getContext(), 4, RecyclerView.VERTICAL, false);
        layoutManager.set(manager);
        // With no item animator, changed cells redraw in place without animation.
        recyclerView.recyclerView.setItemAnimator(null);
        bannerAdapter.set(new ScriptEntranceBannerAdapter(fragment));
    }

    public void setBanners(List<Banner> bannerList) {
        // A null or empty list leaves the banners already shown untouched.
        if (RadioUtil.isCollectionEmpty(bannerList)) {
            return;
        }
        bannerAdapter.get().setCoverSize(itemWidth);
        bannerAdapter.get().setBanners(bannerList);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new SpacingItemDecoration(DisplayUtils.DP_5);
    }
    
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = spacing;

            // The column comes from the layout position modulo the grid's four spans. For example,
            // position 5 gives column 1, which gets a left gap, while positions 0, 4, 8… get none.
            // Every cell gets a top gap.
            int columnIndex = parent.getChildLayoutPosition(view) % 4;
            outRect.left = columnIndex != 0 ? spacing : 0;
        }
    }
}
