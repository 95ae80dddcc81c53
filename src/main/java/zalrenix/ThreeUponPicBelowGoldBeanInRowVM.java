/*
 * Lays out up to three gold-bean picture items side by side, each one a PictureUponTextBelowVM. A
 * single item width is computed once from the screen width and dimension resources, and all three
 * items get it. bind drops null entries, binds the first three with a new reporter each and hides
 * the picture of any slot without data. reportExposure then asks each child's reporter to report
 * exposure, keyed by that child's hash code.
 */
package zalrenix;

import EVBEBEX.PictureUponTextBelowGoldbeanStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class ThreeUponPicBelowGoldBeanInRowVM extends FragmentViewModel {
    public final PictureUponTextBelowVM first;
    public final PictureUponTextBelowVM second;
    public final PictureUponTextBelowVM third;

    /**
     * Computed once when the class loads, so it reflects the screen width at that time.
     */
    private final static int itemWidth;

    public final ObservableInt marginValue = new ObservableInt(0);
    public final ObservableInt paddingValue = new ObservableInt(0);

    static {
        int screenWidth = DisplayUtils.getScreenWidth();
        // Example: a 1080 px screen with a 30 px margin counted twice and 15 px padding on each
        // side gives (1080 - 60 - 15 - 15) / 3 = 330 px. Integer division drops any remainder.
        itemWidth = (screenWidth
                - RadioUtil.getDimensionPixelSize(R.dimen.pic_upon_text_below_margin) * 2
                - RadioUtil.getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingleft)
                - RadioUtil.getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingright))
                / 3;
    }

    public ThreeUponPicBelowGoldBeanInRowVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);

        first = createItemVM(fragment);
        second = createItemVM(fragment);
        third = createItemVM(fragment);
        // Each child's itemMargin receives the computed item width.
        setItemMargin(itemWidth);
    }

    public void bind(@Nullable List<PictureUponTextBelowGoldbeanStyle> datas, String pageId) {
        RadioUtil.removeNullElements(datas);
        // Nulls are removed before the emptiness check, so a list holding only nulls also returns
        // early.
        if (RadioUtil.isCollectionEmpty(datas)) {
            Logger3.error("StyleThreeUponPicBelowGoldBeanInRowVM", "datas is null");
            return;
        }
        int size = datas.size();
        if (size >= 1) {
            PictureUponTextBelowGoldbeanStyle data = datas.get(0);
            first.bind(data);
            first.setReporter(createReporter(pageId, data));
        }

        if (size >= 2) {
            PictureUponTextBelowGoldbeanStyle data = datas.get(1);
            second.bind(data);
            second.setReporter(createReporter(pageId, data));
        } else {
            // Only the picture is hidden; the title and other fields of a missing slot keep what
            // an earlier bind set.
            second.pictureVisibility.set(View.INVISIBLE);
        }
        if (size >= 3) {
            PictureUponTextBelowGoldbeanStyle data = datas.get(2);
            third.bind(data);
            third.setReporter(createReporter(pageId, data));
        } else {
            third.pictureVisibility.set(View.INVISIBLE);
        }
    }

    private static StyleReporter createReporter(String pageId, PictureUponTextBelowGoldbeanStyle item) {
        BaseStyleReporter reporter = null;
        // A null item yields a null reporter, but bind only passes entries left after nulls are
        // removed.
        if(item != null) {
            reporter = new BaseStyleReporter(pageId,
                            String.valueOf(20));
            reporter.setReportParams(item.mapReportKV,
                    RadioUtil.getActionSourceInfo(item.stAction));

        }
        return reporter;
    }

    private static PictureUponTextBelowVM createItemVM(RadioBaseFragment fragment) {
        PictureUponTextBelowVM vm = new PictureUponTextBelowVM(fragment);
        return vm;
    }

    private void setItemMargin(int itemMargin) {

        first.itemMargin.set(itemMargin);
        second.itemMargin.set(itemMargin);
        third.itemMargin.set(itemMargin);
    }

    public void reportExposure(ListExposureReporter.ExposureChecker checker, int pos) {
        // A slot that was never bound still holds the default reporter it was created with, so
        // this call still has a reporter to use.
        first.getCallback().reportExpose(checker, first.hashCode(), pos);
        second.getCallback().reportExpose(checker, second.hashCode(), pos);
        third.getCallback().reportExpose(checker, third.hashCode(), pos);
    }
}
