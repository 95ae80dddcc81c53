/*
 * Builds a dialog that reports live-stream quality. When the AV context has started, it reads the
 * encoder frame-rate history and the average audio and video quality from the room helper's
 * monitor, and writes them into the dialog message. When the context has not started or no monitor
 * exists, the dialog shows only its title.
 */
package zalrenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.AVContextManager;

import java.util.List;

public class LiveQualityDialogPresenter extends DialogViewModel
{
    public LiveQualityDialogPresenter(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    @Override
    @NonNull
    protected Dialog createDialog()
    {
        StringBuilder sb = new StringBuilder();
        if(AVContextManager.getInstance().isStarted())
        {
            LiveQualityMonitor monitor = AVContextManager.getInstance().getRoomHelper().getMessageQueue();
            // Each statistic is appended only when it is non-null, so partial data gives a shorter
            // message instead of an error.
            if(monitor != null)
            {
                List<Integer> frameHistory = monitor.getEncFpsSnapshot();
                if(frameHistory != null)
                {
                    sb.append("fps:").append(frameHistory.toString());
                }

                Pair quality = monitor.getAvgQuality();
                if(quality != null)
                {
                    // If the fps snapshot was null, the message begins with this newline.
                    sb.append("\naudio:").append(quality.first);
                    sb.append("\nvideo:").append(quality.second);
                }
            }
        }

        return new AlertDialog.Builder(getContext2())
                .setTitle("直播质量")
                .setMessage(sb.toString()).create();
    }
}
