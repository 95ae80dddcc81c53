package zalrenix;

import com.tencent.radio.R;

/**
 * Styleables of the custom views (StyleableAttrs) and an id; each field is the app R field of the
 * same name.
 */
public final class AsmrResIds {
    public static final class StyleableAttrs {
        public static final int[] AsmrLayout = R.styleable.AsmrLayout;
        public static final int[] AsyncAudioButton = R.styleable.AsyncAudioButton;
        public static final int[] BendedSeekBar = R.styleable.BendedSeekBar;
        public static final int[] CommonTextView = R.styleable.CommonTextView;
        public static final int[] ExtendGridViewPager = R.styleable.ExtendGridViewPager;
        public static final int[] ExtendTextView = R.styleable.ExtendTextView;
        public static final int[] Markable = R.styleable.Markable;
        public static final int[] NumberProgressBar = R.styleable.NumberProgressBar;
        public static final int[] PullDownArrowView = R.styleable.PullDownArrowView;
        public static final int[] RadioCoordinatorLayout = R.styleable.RadioCoordinatorLayout;
        public static final int[] RadioCoordinatorLayout_Layout = R.styleable.RadioCoordinatorLayout_Layout;
        public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
        public static final int[] RunningTableGraphView = R.styleable.RunningTableGraphView;
    }

    public static final class id {
        public static final int advertise_icon = R.id.advertise_icon;
    }
}
