/*
 * Backs a rank card with a title, description, header Action and up to three ranked entries held
 * in child view models. bind fills the header and sets hasAction, then drops null entries and
 * hands the first three to first, second and third with slot numbers 1 to 3. Slots without data
 * are reset and made invisible. A null card clears the header and resets all three children.
 * onViewClick runs the header Action only when one is bound and the fragment state check passes,
 * then appends click parameters to the reporter from setReporter.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.RankListStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 热门VM
 */
public class RankListStyleVM extends FragmentViewModel {

    private Action action;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableBoolean hasAction = new ObservableBoolean(false);

    /**
     * Created once per card view model and rebound on every bind, so reusing this view model also
     * reuses its children.
     */
    public final RankListItemWithStyleVM first;
    public final RankListItemWithStyleVM second;
    public final RankListItemWithStyleVM third;

    private StyleReporter reporter = new EmptyStyleReporter();

    public RankListStyleVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        first = new RankListItemWithStyleVM(fragment);
        second = new RankListItemWithStyleVM(fragment);
        third = new RankListItemWithStyleVM(fragment);
    }

    /**
     * 绑定数据
     */
    public void bind(@Nullable RankListStyle data) {
        if (null == data) {
            clear();
            Logger3.error("StyleRankListVM", "data is null");
        } else {
            title.set(data.strTitle);
            desc.set(data.strDesc);
            action = data.stAction;
            // Example: a null Action or one with type 0 sets hasAction to false, and any other
            // type sets it true; action itself is stored either way.
            if (data.stAction == null || data.stAction.type == 0) {
                hasAction.set(false);
            } else {
                hasAction.set(true);
            }

            ArrayList<PictureLeftTextRightStyle> pictureLeftTextRightStyles = data.vecRanklistItem;
            RadioUtil.removeNullElements(pictureLeftTextRightStyles);

            // An empty list returns here and leaves the three children as the last bind set them.
            if(RadioUtil.isCollectionEmpty(pictureLeftTextRightStyles)) {
                Logger3.error("StyleRankListVM", "pictureLeftTextRightStyles is null");
                return;
            }
            int len = pictureLeftTextRightStyles.size();

            // Only the last shown entry gets true as its last-item flag: the third when there are
            // three or more entries, the second with two, the first with one. Entries past the
            // third are ignored.
            if (len >= 3) {
                first.bind(pictureLeftTextRightStyles.get(0), false, 1);
                second.bind(pictureLeftTextRightStyles.get(1), false, 2);
                third.bind(pictureLeftTextRightStyles.get(2), true, 3);
            } else if (len == 2) {
                first.bind(pictureLeftTextRightStyles.get(0), false, 1);
                second.bind(pictureLeftTextRightStyles.get(1), true, 2);
                third.reset();
                // INVISIBLE is set after reset, so whatever reset does to visibility, the empty
                // slot ends hidden while keeping its space.
                third.visibility.set(View.INVISIBLE);
                Logger3.error("StyleRankListVM", "ranklistitem index3 is null");
            } else {
                first.bind(pictureLeftTextRightStyles.get(0), true, 1);
                second.reset();
                third.reset();
                second.visibility.set(View.INVISIBLE);
                third.visibility.set(View.INVISIBLE);
            }
        }
    }

    /**
     * 点击事件
     */
    public void onViewClick(View v) {
        if (action != null && RadioUtil.isProgramStateValid(fragment)) {
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), action);
            reporter.appendClickParam();
        } else {
            Logger3.error("StyleRankListVM", "action is null or fragment is inValid!");
        }
    }

    /**
     * 设置上报回调
     */
    public void setReporter(StyleReporter reporter) {
        this.reporter = reporter;
    }

    private void clear() {
        hasAction.set(false);
        title.set(null);
        desc.set(null);
        first.reset();
        second.reset();
        third.reset();
        action = null;
    }
}
