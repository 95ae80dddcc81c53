/*
 * Maps a single decimal digit to its icon drawable and loads it through RadioUtil.getDrawable2.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import com.tencent.radio.R;

public class DigitDrawables {

    public static Drawable getDigitDrawable(int digit) {
        int digitDrawableId;
        // Digits 0 and 2–9 pick their own icon. The digit 1 and every value outside 0–9, such as
        // -3 or 12, fall through to the ic_1 icon, so callers must split numbers into single
        // digits first, for example with n / 10 and n % 10.
        switch (digit) {
            case 0:
                digitDrawableId = R.drawable.ic_0;
                break;
            case 2:
                digitDrawableId = R.drawable.ic_2;
                break;
            case 3:
                digitDrawableId = R.drawable.ic_3;
                break;
            case 4:
                digitDrawableId = R.drawable.ic_4;
                break;
            case 5:
                digitDrawableId = R.drawable.ic_5;
                break;
            case 6:
                digitDrawableId = R.drawable.ic_6;
                break;
            case 7:
                digitDrawableId = R.drawable.ic_7;
                break;
            case 8:
                digitDrawableId = R.drawable.ic_8;
                break;
            case 9:
                digitDrawableId = R.drawable.ic_9;
                break;
            case 1:
            default:
                digitDrawableId = R.drawable.ic_1;
        }

        return RadioUtil.getDrawable2(digitDrawableId);
    }
}
