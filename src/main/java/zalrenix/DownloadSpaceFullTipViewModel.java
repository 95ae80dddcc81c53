/*
 * Drives the low-storage banner of the download screen. updateTip sets tipText to a warning when
 * getFreeBytes(2) is under 200 MB, and to null otherwise. It does nothing for three days after the
 * user closed the banner, and that close time is stored in shared preferences. The check reruns on
 * construction, on reloadTip, on each download result except ID 103, and when the lifecycle
 * listener's onStop fires.
 */
package zalrenix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.setting.RadioSettingCacheFragment;

/**
 * 下载空间不足提醒
 */

public class DownloadSpaceFullTipViewModel extends BaseViewModel implements PlaybackListeners.TaskListener,
        PlaybackListeners.StateListener
{
    /**
     * Length of the quiet period after the user closes the tip, in days.
     */
    private static int reminderIntervalDays = 3;

    private final ObservableField<String> tipText = new ObservableField<>();

    public DownloadSpaceFullTipViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // Registered as both result and lifecycle listener. The manager keeps this instance until
        // unregisterListeners is called.
        DownloadManager2.getInstance().addRecordListener(this);
        DownloadManager2.getInstance().addLifecycleListener(this);
        updateTip();
    }

    public ObservableField<String> getTipText()
    {
        return tipText;
    }

    public void onSettingClick(View v)
    {
        fragment.startHostActivity(RadioSettingCacheFragment.class, (Bundle) null);
    }

    public void onCloseClick(View v)
    {
        // Hides the tip at once. The saved server time keeps updateTip from showing it again until
        // reminderIntervalDays have passed.
        tipText.set(null);
        saveCloseTime(TimeCheckManager.getInstance().getServerTimeMillis());
    }

    public void reloadTip()
    {
        updateTip();
    }

    public void unregisterListeners()
    {
        DownloadManager2.getInstance().removeLifecycleListener(this);
        DownloadManager2.getInstance().removeRecordListener(this);
    }

    public void updateTip()
    {
        long current = TimeCheckManager.getInstance().getServerTimeMillis();
        long closeTime = getCloseTime();
        // Both values are server milliseconds. With no stored close time the default 0 makes delta
        // the full current time, so the check passes. Example: closed at T and called at T plus
        // two days, delta is below three days, so the method returns and leaves tipText as it was.
        long delta = current - closeTime;
        if (delta < TimeFormatUtils.daysToMillis(reminderIntervalDays))
        {
            return;
        }

        boolean enabled = ShowObserverManager.getInstance()
                .getCategoryPaths()
                .getFreeBytes(2) >= 2.097152E8F;
        if (enabled)
        {
            //有200MB剩余空间，不提示
            tipText.set(null);
        }
        else
        {
            //少于200MB剩余空间，需要提示

            String text = RadioUtil.getString3(R.string.mine_download_space_full_tip);
            tipText.set(text);
            Logger3.warn("DownloadSpaceFullTipsViewModel", text);
        }
    }

    private long getCloseTime()
    {
        return RadioContext.getInstance().getPreferenceProvider().getSharedPreferences()
                .getLong("PREF_DOWNLOAD_FULL_TIP_CLOSE_TIME", 0L);
    }

    private void saveCloseTime(long time)
    {
        RadioContext.getInstance().getPreferenceProvider().getSharedPreferences()
                .edit().putLong("PREF_DOWNLOAD_FULL_TIP_CLOSE_TIME", time).apply();
    }

    @Override
    public void onResult(BaseTask2 event)
    {
        if (event.getId() != 103)
        {
            updateTip();
        }
    }

    @Override
    public void onStart()
    {
        // do nothing
    }

    @Override
    public void onStop()
    {
        updateTip();
    }
}
