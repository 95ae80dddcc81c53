/*
 * Mirrors the manager's voice-shift setting into selectedMode for binding and forwards user
 * choices to the manager, running an optional callback after each choice.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.RadioRecordManager;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RecordModeViewModel extends BaseViewModel {

    public ObservableInt selectedMode = new ObservableInt();
    private Runnable callback;

    public RecordModeViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        selectedMode.set(RadioRecordManager.getInstance().getVoiceShift());
        EventBus.getInstance().registerWeak(this);
    }

    public void selectMode(int mode) {
        // selectedMode is not changed here. It follows the IntEvent the bus delivers, so the
        // displayed mode updates only when that event arrives.
        RadioRecordManager.getInstance().setVoiceShift2(mode);
        if (callback != null) {
            callback.run();
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(final RadioEventModels.RecordEvents.IntEvent event) {
        selectedMode.set(event.value);
    }
}
