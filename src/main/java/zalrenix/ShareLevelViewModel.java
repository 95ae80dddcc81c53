/*
 * Backs a six-step level picker that can be driven by tapping one of six labeled options or by
 * releasing a seek bar. Every path ends in applyLevel, which snaps the seek bar to a fixed
 * position for the level, records a tracking event, publishes the level and writes that level's
 * limit to SubscribeDownloadConfig. The constructor reads the labels and the default level from
 * ShareStrings, so just creating the view model already tracks an event and writes the limit.
 */
package zalrenix;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ShareLevelViewModel extends BaseViewModel implements SeekBar.OnSeekBarChangeListener {
    /**
     * level is the last value passed to applyLevel. progress is the bound seek bar position, which
     * applyLevel sets to 0, 20, 40, 60, 80 or 100.
     */
    public final ObservableInt level = new ObservableInt();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableBoolean selected = new ObservableBoolean(false);

    public final ObservableField<String> optionLabel1;
    public final ObservableField<String> optionLabel2;
    public final ObservableField<String> optionLabel3;
    public final ObservableField<String> optionLabel4;
    public final ObservableField<String> optionLabel5;
    public final ObservableField<String> optionLabel6;

    public ShareLevelViewModel(@NonNull RadioBaseFragment host) {
        super(host);

        optionLabel1 = new ObservableField<>();
        optionLabel2 = new ObservableField<>();
        optionLabel3 = new ObservableField<>();
        optionLabel4 = new ObservableField<>();
        optionLabel5 = new ObservableField<>();
        optionLabel6 = new ObservableField<>();

        optionLabel1.set(ShareStrings.getLevelText(1));
        optionLabel2.set(ShareStrings.getLevelText(2));
        optionLabel3.set(ShareStrings.getLevelText(3));
        optionLabel4.set(ShareStrings.getLevelText(4));
        optionLabel5.set(ShareStrings.getLevelText(5));
        optionLabel6.set(ShareStrings.getLevelText(6));

        applyLevel(ShareStrings.getDefaultLevel());
    }

    public void onLevel1Click(View v) {
        applyLevel(1);
    }

    public void onLevel2Click(View v) {
        applyLevel(2);
    }

    public void onLevel3Click(View v) {
        applyLevel(3);
    }

    public void onLevel4Click(View v) {
        applyLevel(4);
    }

    public void onLevel5Click(View v) {
        applyLevel(5);
    }

    public void onLevel6Click(View v) {
        applyLevel(6);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the release is acted on; changes during a drag are ignored. Values 1 to 9 map to level
     * 1, 10 to 29 to level 2, and so on up to 90 to 100 for level 6. Progress 0, or anything
     * outside 0 to 100, reaches the else and also gives level 1. Example: releasing at 45 selects
     * level 3, and applyLevel moves the bar to 40.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();

        if (0 < progress && progress < 10) {
            applyLevel(1);
        } else if (10 <= progress && progress < 30) {
            applyLevel(2);
        } else if (30 <= progress && progress < 50) {
            applyLevel(3);
        } else if (50 <= progress && progress < 70) {
            applyLevel(4);
        } else if (70 <= progress && progress < 90) {
            applyLevel(5);
        } else if (90 <= progress && progress <= 100) {
            applyLevel(6);
        } else {
            applyLevel(1);
        }
    }

    private void applyLevel(int l) {
        // A level outside 1 to 6 leaves progress at 0 and records no tracking event, but it is
        // still stored in level and passed to getLevelLimit.
        int seekBarProgress = 0;

        switch (l) {
            case 1:
                seekBarProgress = 0;
                ShareStatTracker.track("3");
                break;
            case 2:
                seekBarProgress = 20;
                ShareStatTracker.track("4");
                break;
            case 3:
                seekBarProgress = 40;
                ShareStatTracker.track("5");
                break;
            case 4:
                seekBarProgress = 60;
                ShareStatTracker.track("6");
                break;
            case 5:
                seekBarProgress = 80;
                ShareStatTracker.track("7");
                break;
            case 6:
                seekBarProgress = 100;
                ShareStatTracker.track("8");
                break;
        }

        // ObservableInt.set notifies observers only when the value changes. If the user drags from
        // 40 to 45 and lands in level 3 again, the field still holds 40, so notifyChange is what
        // makes the bound seek bar snap back.
        if (progress.get() != seekBarProgress) {
            progress.set(seekBarProgress);
        } else {
            progress.notifyChange();
        }
        level.set(l);
        SubscribeDownloadConfig.getInstance().setLimitSize(ShareStrings.getLevelLimit(l));
    }
}
