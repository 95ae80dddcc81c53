package zalrenix;

import com.tencent.radio.R;

/**
 * Styleable of the round text marks; each field is the app R field of the same name.
 */
public final class CommonR {
    public static final class styleable {
        public static final int[] RoundTextMark = R.styleable.RoundTextMark;
    }
}
