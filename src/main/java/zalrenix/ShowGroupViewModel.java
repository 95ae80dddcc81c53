/*
 * Binds one show group header row for data binding. bind copies the group's name and purchase
 * status into observable fields and sets the arrow icon, and onClick passes the current expansion
 * state to the ToggleListener2 supplied by the fragment. Nothing in this class changes expanded
 * except bind.
 */
package zalrenix;

import EVBEBEX.ShowGroup;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class ShowGroupViewModel extends FragmentViewModel {
    public final ObservableField<Drawable> iconDrawable = new ObservableField<>();
    public final ObservableField<Drawable> arrowDrawable = new ObservableField<>();
    public final ObservableField<String> accessibilityText = new ObservableField<>();
    public final ObservableField<String> groupName = new ObservableField<>();
    public final ObservableInt textColor = new ObservableInt();
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public final ObservableField<String> statusText = new ObservableField<>();
    /**
     * -1 means no status; bind sets it for a null group.
     */
    public final ObservableInt status = new ObservableInt(-1);
    public final ObservableBoolean visible = new ObservableBoolean(true);

    private final ToggleListener2 listener;
    private ShowGroup showGroup;
    private int position;

    public View.OnClickListener clickListener;

    public ShowGroupViewModel(@NonNull RadioBaseFragment fragment, ToggleListener2 l) {
        super(fragment);
        this.listener = l;
    }

    public void bind(ShowGroup showGroup, boolean showCollapseIcon, boolean expanded) {
        this.showGroup = showGroup;
        // Every bind resets the position, so setPosition has to be called after bind for the value
        // to stay.
        position = 0;
        groupName.set(showGroup == null ? null : showGroup.strGroupName);
        status.set(showGroup == null ? -1 : showGroup.status);
        // Status 0 shows the audition label and 1 the bought label, both in skinT2; status 2
        // clears the label and uses skinT3. Any other value, including -1 for a null group, keeps
        // statusText and textColor from the previous bind.
        if (status.get() == 0) {
            statusText.set(RadioUtil.getString(R.string.audition));
            textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT2));
        } else if (status.get() == 1) {
            statusText.set(RadioUtil.getString(R.string.bought));
            textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT2));
        } else if (status.get() == 2) {
            statusText.set(null);
            textColor.set(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT3));
        }
        updateExpandIcon(showCollapseIcon);
        this.expanded.set(expanded);
    }

    public ShowGroup getShowGroup() {
        return showGroup;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public int getPosition() {
        return this.position;
    }

    private void updateExpandIcon(boolean collapse) {
        // true shows the down arrow with the collapse hint; false shows the right arrow with the
        // expand hint.
        arrowDrawable.set(ThemeUtils.getTintedDrawable(getContext2(),
                collapse ? R.drawable.ic_arrow_20down : R.drawable.ic_arrow_20right, R.attr.skinT2));
        accessibilityText.set(RadioUtil.getString(collapse ? R.string.accessibility_click_to_collapse
                : R.string.accessibility_click_to_expand));
    }

    public void onClick(View v) {
        // Reports the state before the click; the listener decides what a toggle does.
        listener.onToggle(expanded.get(), showGroup);
        // The report record is added only when expanded is true after onToggle has returned.
        if(expanded.get()) {
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("326", "2"));
        }
    }

    public void setClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    public void setStatus(int status) {
        // Clears the label without touching textColor, unlike bind.
        statusText.set(null);
        this.status.set(status);
    }

    public interface ToggleListener2 {
        void onToggle(boolean isExpanding, ShowGroup showGroup);
    }
}
