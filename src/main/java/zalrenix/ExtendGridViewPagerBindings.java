/*
 * Binding adapters that hand grid item data, and the left and right grid padding, to an
 * ExtendGridViewPager.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.common.widget.gridviewpager.ExtendGridViewPager;

public class ExtendGridViewPagerBindings {

    @BindingAdapter("adapter")
    public static void bindAdapter(ExtendGridViewPager view, GridItemData data) {
        // A null value is skipped, so the pager keeps its earlier data instead of being cleared.
        if (data != null) {
            view.setAdapterData(data);
        }
    }

    @BindingAdapter("gridPaddingLeft")
    public static void bindGridPaddingLeft(ExtendGridViewPager view, int padding) {
        view.setGridPaddingLeft(padding);
    }

    @BindingAdapter("gridPaddingRight")
    public static void bindGridPaddingRight(ExtendGridViewPager view, int padding) {
        view.setGridPaddingRight(padding);
    }
}
