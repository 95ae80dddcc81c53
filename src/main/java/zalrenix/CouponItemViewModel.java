/*
 * Holds the bindable state of one coupon row. bindCoupon copies a Coupon into observable fields,
 * clear resets them so the row can be reused, and the two click handlers act on the bound coupon.
 * Selection flips only while the row is selectable, and each flip is pushed to the
 * OnCouponToggleListener given at construction. A badge view gets its gradient colors during
 * bindCoupon, so setBadgeView has to come first for the colors to apply. Both click handlers also
 * add report records.
 */
package zalrenix;

import EVBEBEX.Coupon;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.textview.GradientTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CouponItemViewModel extends FragmentViewModel {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> conditionLine1 = new ObservableField<>();
    public final ObservableField<String> conditionLine2 = new ObservableField<>();
    public final ObservableField<String> effectTime = new ObservableField<>();
    public final ObservableBoolean selectable = new ObservableBoolean(false);
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableBoolean used = new ObservableBoolean(false);
    public final ObservableField<String> tag = new ObservableField<>();
    /**
     * May be null; onToggleClick checks it before calling.
     */
    private final OnCouponToggleListener listener;

    private Coupon coupon;
    private GradientTextView badgeView;

    @SuppressWarnings("WeakerAccess")
    public CouponItemViewModel(@NonNull RadioBaseFragment parentFragment, OnCouponToggleListener l) {
        super(parentFragment);
        listener = l;
    }

    public void setBadgeView(GradientTextView badge) {
        badgeView = badge;
    }

    public void bindCoupon(@NonNull Coupon cou, boolean selectable, boolean selected) {
        coupon = cou;
        name.set(cou.name);
        // At most two condition lines are shown and any further lines are ignored. Missing lines
        // are set to null, so a reused row shows no stale text.
        int lineCount = RadioUtil.getCollectionSize(cou.conditionLines);
        if (lineCount >= 2) {
            conditionLine1.set(cou.conditionLines.get(0));
            conditionLine2.set(cou.conditionLines.get(1));
        } else if (lineCount == 1) {
            conditionLine1.set(cou.conditionLines.get(0));
            conditionLine2.set(null);
        } else {
            conditionLine1.set(null);
            conditionLine2.set(null);
        }

        // The time range is set only when both times are positive; otherwise it is set to null.
        if (cou.beginTime > 0 && cou.endTime > 0) {
            effectTime.set(RadioUtil.getFormattedString(R.string.coupon_effect_time,
                    formatTime(cou.beginTime), formatTime(cou.endTime)));
        } else {
            effectTime.set(null);
        }

        tag.set(cou.strTag);
        updateBadgeColor();
        // A coupon whose state is 3 is marked used.
        used.set(cou.state == 3);
        this.selected.set(selected);
        this.selectable.set(selectable);
    }

    private void updateBadgeColor() {
        // Does nothing when no badge view was attached before binding.
        if (badgeView != null) {
            int colorStart = RadioUtil.getColor2(R.color.coupon_badge_start_color);
            int colorEnd = RadioUtil.getColor2(R.color.coupon_badge_end_color);
            badgeView.setGradientColors(colorStart, colorEnd);
        }
    }

    private static String formatTime(int seconds) {
        // Seconds are widened to long before multiplying. In int arithmetic, any value from
        // 2,147,484 seconds upward would overflow when multiplied by 1000.
        Date date = new Date(seconds * 1000L);
        // A fixed pattern and locale keep the digit layout the same on every device; the time zone
        // is the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Resets the row for reuse. The tag, the badge view and the listener are left as they are.
     */
    public void clear() {
        name.set(null);
        conditionLine1.set(null);
        conditionLine2.set(null);
        effectTime.set(null);
        selected.set(false);
        used.set(false);

        coupon = null;
        selectable.set(false);
    }

    public void onUseClick() {
        // Hands the bound coupon's action to the file manager, so bindCoupon must have run since
        // the last clear.
        RadioContext.getInstance().getFileManager().handleAction(getContext2(), coupon.action);
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("379", ""));
    }

    public void onToggleClick() {
        if (selectable.get()) {
            // The new state goes to the listener. A report record is added only when selecting,
            // not when deselecting: "2" for the id "selectNone" and "1" for any other id.
            selected.set(!selected.get());
            if (listener != null) {
                listener.onCouponToggled(coupon, selected.get());
            }
            if (selected.get()) {
                if (TextUtils.equals(coupon.id, "selectNone")) {
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("380", "2"));
                } else {
                    BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("380", "1"));
                }
            }
        }
    }

    /**
     * Called after each toggle with the row's coupon and its new selected state.
     */
    public interface OnCouponToggleListener {
        void onCouponToggled(@NonNull Coupon coupon, boolean selected);
    }
}
