/*
 * Binds one row of the daily login gift list: bindLoginTask turns a LoginTask into gift text, a
 * day range, colours and tinted drawables, choosing golden or gray rose artwork by whether the
 * task is highlighted.
 */
package zalrenix;

import EVBEBEX.LoginTask;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class LoginGiftViewModel extends FragmentViewModel {
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> giftText = new ObservableField<>();
    public final ObservableField<String> continuousLoginText = new ObservableField<>();
    public final ObservableField<String> dayRangeText = new ObservableField<>();
    public final ObservableInt roseColor = new ObservableInt(ThemeUtils.getThemeColor(getContext(), R.attr.skinT1));
    public final ObservableInt textColor = new ObservableInt(ResourceUtils.getColor(R.color.skin_t1));
    public final ObservableField<Drawable> dashDrawable = new ObservableField<>();

    public LoginGiftViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void bindLoginTask(int index, LoginTask task, int dayCount, boolean shouldShow) {
        if (task == null) return;
        // Only isHighlight == 1 counts as highlighted; every other value, zero included, gets the
        // skinT4 colour and the gray rose.
        textColor.set(ThemeUtils.getThemeColor(getContext(), task.isHighlight == 1 ? R.attr.skinT1 : R.attr.skinT4));
        giftText.set(ResourceUtils.getFormattedString(R.string.login_gift_num_per_day, task.flowerNum));
        icon.set(getRoseDrawable(task.isHighlight == 1));
        dayRangeText.set(formatDayRange(task));
        roseColor.set(getRoseColor(task.isHighlight == 1));
        // When shouldShow is false the text is cleared to null rather than kept from an earlier
        // bind.
        continuousLoginText.set(shouldShow ?
                ResourceUtils.getFormattedString(R.string.continuous_login_days, dayCount) :
                null);
        // The dash divider is tinted skinT4 on every bind, whatever the highlight.
        dashDrawable.set(ThemeUtils.getTintedDrawable(R.drawable.radio_gift_day_dash,
                ThemeUtils.getThemeColor(getContext(), R.attr.skinT4),
                false));
    }

    private Drawable getRoseDrawable(boolean highlight) {
        return highlight ?
                ThemeUtils.getTintedDrawable(R.drawable.ic_rose_golden, ThemeUtils.getThemeColor(getContext(), R.attr.skinT1), false) :
                ThemeUtils.getTintedDrawable(R.drawable.ic_rose_gray, ThemeUtils.getThemeColor(getContext(), R.attr.skinT4), false);
    }

    private int getRoseColor(boolean highlight) {
        return highlight ? ThemeUtils.getThemeColor(getContext(), R.attr.skinT1)
                : ThemeUtils.getThemeColor(getContext(), R.attr.skinT4);
    }

    /**
     * A negative minDay is clamped to 0, and a maxDay above it gives a closed range, otherwise an
     * open one. For example, minDay -2 with maxDay 3 gives "0-3", while minDay 7 with maxDay 7 or
     * 0 gives "7+".
     */
    private String formatDayRange(@NonNull LoginTask task) {
        int t1 = task.minDay < 0 ? 0 : task.minDay;
        return task.maxDay > t1 ? t1 + "-" + task.maxDay : t1 + "+";
    }
}
