/*
 * Runs an 8 second countdown on the main looper for a closable advert, updates the close label
 * each second and closes on its own at the end. Close and advert clicks are reported, with the
 * program's ids when a program is set. The countdown starts in the instance initializer, as soon
 * as the object is created.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;

public class CloseCountdownViewModel implements Handler.Callback {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> closeText =
            new ObservableField<>(ResourceUtils.getFormattedString(R.string.advert_close, 8));
    public final ObservableField<String> tip = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean closeEnabled = new ObservableBoolean();

    private MessageHandler countdownHandler = new MessageHandler(Looper.getMainLooper(), this);
    // seconds left until the advert closes by itself
    private int countdownSeconds = 8;
    private CloseListener listener;
    private IProgram program;

    {
        // The first tick comes after 1 s and each tick posts the next, so the chain ends once the
        // count reaches 1.
        countdownHandler.sendEmptyMessageDelayed(10001, 1000);
    }

    /**
     * Closes with manual true, unlike the automatic close at the end of the countdown, then
     * reports the click.
     */
    public void onCloseClick() {
        dismiss(true);
        reportEvent("10151");
    }

    public void onAdClick() {
        // Passes the program's container id, or null when no program is set.
        QqMemberUtil.openQqMember("ad",
                program != null ? program.getContainerID() : null);

        reportEvent("10152");
    }

    private void reportEvent(@NonNull String eventId) {
        if (program != null) {
            VipReportUtil.reportClick("1200", eventId,
                    new ReportExtraData(program.getContainerID(), program.getID(), program.getSourceInfo()));
        } else {
            VipReportUtil.reportClick("1200", eventId, null);
        }
    }

    private void updateCountdown(int countdownSeconds) {
        // Clamped to at least 1, so the label never shows 0.
        this.countdownSeconds = Math.max(1, countdownSeconds);
        closeText.set(ResourceUtils.getFormattedString(R.string.advert_close, this.countdownSeconds));
    }

    private void dismiss(boolean manual) {
        if (listener != null) {
            listener.onClose(manual);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        boolean handle = true;
        switch (msg.what) {
            case 10001:
                // Trace: the count starts at 8, the ticks at 1 s through 7 s bring it down to 1,
                // and the tick at 8 s closes with manual false and posts nothing more.
                if (countdownSeconds > 1) {
                    updateCountdown(countdownSeconds - 1);
                    countdownHandler.sendEmptyMessageDelayed(10001, 1000);
                } else if (countdownSeconds == 1) {
                    dismiss(false);
                }
                break;
            default:
                handle = false;
        }

        return handle;
    }

    public interface CloseListener {
        void onClose(boolean manual);
    }
}
