/*
 * Backs one row of the running show list: bindShow fills the name and formatted duration of a
 * playable show and sets hasShow, otherwise the row is hidden.
 */
package zalrenix;

import EVBEBEX.Show;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * RunningShowItemViewModel : 跑步中节目列表中每一项样式的Vm
 */
public class RunningShowItemViewModel extends FragmentViewModel
{
    public ObservableField<String> showName = new ObservableField<>();
    public ObservableField<String> showDuration = new ObservableField<>();
    public ObservableBoolean hasShow = new ObservableBoolean();

    public RunningShowItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void bindShow(Show show) {
        // A show that fails isShowPlayable only clears hasShow; the old name and duration values
        // stay set.
        if (!RadioUtil.isShowPlayable(show)) {
            hideShow();
            return;
        }

        this.showName.set(show.name);
        this.showDuration.set(TimeFormatUtils.formatDuration(show.duration));
        this.hasShow.set(true);
    }

    public void hideShow() {
        this.hasShow.set(false);
    }
}
