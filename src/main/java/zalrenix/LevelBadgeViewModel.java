/*
 * Drives a level badge built from one or two digit images: the level is clamped to 1–99 and split
 * into tens and ones drawables, with a visibility flag for the tens image, for data binding.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class LevelBadgeViewModel extends FragmentViewModel {

    public final ObservableField<Drawable> tensDrawable = new ObservableField<>();

    public final ObservableField<Drawable> onesDrawable = new ObservableField<>();

    public final ObservableBoolean badgeVisible = new ObservableBoolean(true);

    public final ObservableBoolean tensVisible = new ObservableBoolean(false);

    public final ObservableInt number = new ObservableInt(1);

    public LevelBadgeViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setNumber(int number) {
        // Out-of-range values are clamped first: 0 or -5 become 1, and 150 becomes 99. For
        // example, 42 gives tens 4 and ones 2 with the tens image shown, while 7 clears the tens
        // image and hides it.
        if (number <= 0) {
            number = 1;
        } else if (number > 99) {
            number = 99;
        }
        this.number.set(number);

        boolean onesVisible = number < 10;
        tensDrawable.set(onesVisible ? null : DigitDrawables.getDigitDrawable(number / 10));
        tensVisible.set(onesVisible ? false : true);
        onesDrawable.set(DigitDrawables.getDigitDrawable(number % 10));
    }
}
