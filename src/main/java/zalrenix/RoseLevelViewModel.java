/*
 * Binds one rose level row: bindLevel stores the LevelTask and sets icon, label and colour from
 * its isReceived state, while clickListener opens the gift reward dialog for that stored task. A
 * nested LevelBadgeViewModel2 built on the same fragment shows the level badge.
 */
package zalrenix;

import EVBEBEX.LevelTask;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class RoseLevelViewModel extends BaseViewModel {
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableInt level = new ObservableInt();
    public final ObservableInt textColor = new ObservableInt(ThemeUtils.getThemeColor(getContext(), R.attr.skinT9));
    public final LevelBadgeViewModel2 levelPanel;

    private LevelTask task;

    /**
     * Clicks do nothing until bindLevel has stored a task, and then only when isReceived is 1 and
     * both pricesId and gift are present; the event is reported after the dialog is started.
     */
    public View.OnClickListener clickListener = view -> {
        if (task == null || task.isReceived != 1 || task.pricesId == null || task.gift == null) return;
        fragment.startActivity(RadioIntents.getGiftRewardDialogIntent(task.level, task.pricesId, task.gift));
        PayReportUtils.reportEvent("363", "2");
    };


    public RoseLevelViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        levelPanel = new LevelBadgeViewModel2(fragment);
    }

    public void bindLevel(LevelTask task) {
        if (task == null) return;
        this.task = task;

        level.set(task.level);
        // The badge's flag is true only for isReceived 2.
        levelPanel.setLevel(task.level, task.isReceived == 2);
        // Values 1, 2 and 3 select a state; any other value keeps the icon, text and colour from
        // the previous bind.
        switch (task.isReceived) {
            case 1:
                icon.set(ThemeUtils.getThemeDrawable(getContext(), R.attr.skin_rose_lv_oval_can_receive));
                text.set(ResourceUtils.getString(R.string.receive_rose));
                textColor.set(ThemeUtils.getThemeColor(getContext(), R.attr.skinT9));
                break;

            case 2:
                icon.set(ThemeUtils.getThemeDrawable(getContext(), R.attr.skin_rose_lv_oval_received_btn));
                text.set(ResourceUtils.getString(R.string.received_rose));
                textColor.set(ResourceUtils.getColor(R.color.skin_t1));
                break;

            case 3:
                icon.set(ThemeUtils.getThemeDrawable(getContext(), R.attr.skin_rose_lv_oval_unreach_btn));
                text.set(ResourceUtils.getString(R.string.level_not_reach));
                textColor.set(ResourceUtils.getColor(R.color.skin_t3));
                break;
        }
    }
}
