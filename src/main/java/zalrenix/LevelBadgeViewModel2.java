/*
 * Shows a level number over an oval badge whose tint depends on whether that level is reached; one
 * setLevel call sets both observable fields.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 等级勋章
 */

public class LevelBadgeViewModel2 extends FragmentViewModel {

    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> levelText = new ObservableField<>();

    public LevelBadgeViewModel2(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setLevel(int level, boolean reachLevel) {
        // Levels of 0 or below show as 1, so setLevel(-3, true) displays "1". Both branches tint
        // the same drawable: a reached level uses skinB7, an unreached one uses the unreach
        // background color.
        if (level <= 0) {
            level = 1;
        }

        levelText.set(String.valueOf(level));
        if (reachLevel) {
            icon.set(
                    ThemeUtils.tintDrawable(
                            RadioUtil.getDrawable2(R.drawable.skin_rose_lv_oval_bg),
                            ThemeUtils.getSkinColor(getContext2(), R.attr.skinB7),
                            false
                    )
            );
        } else {
            icon.set(
                    ThemeUtils.tintDrawable(
                            RadioUtil.getDrawable2(R.drawable.skin_rose_lv_oval_bg),
                            ThemeUtils.getSkinColor(getContext2(), R.attr.skin_rose_lv_oval_unreach_bg),
                            false
                    )
            );
        }
    }
}
