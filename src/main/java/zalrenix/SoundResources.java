package zalrenix;

import com.tencent.radio.R;

/**
 * Running voice prompts and their strings; each field is the app R field of the same name.
 */
public final class SoundResources {
    public static final class raw {
        public static final int running_cadence_equal = R.raw.running_cadence_equal;
        public static final int running_cadence_too_high = R.raw.running_cadence_too_high;
        public static final int running_cadence_too_low = R.raw.running_cadence_too_low;
        public static final int running_reach_10_km = R.raw.running_reach_10_km;
        public static final int running_reach_15_km = R.raw.running_reach_15_km;
        public static final int running_reach_1_km = R.raw.running_reach_1_km;
        public static final int running_reach_20_km = R.raw.running_reach_20_km;
        public static final int running_reach_2_km = R.raw.running_reach_2_km;
        public static final int running_reach_30_km = R.raw.running_reach_30_km;
        public static final int running_reach_3_km = R.raw.running_reach_3_km;
        public static final int running_reach_4_km = R.raw.running_reach_4_km;
        public static final int running_reach_5_km = R.raw.running_reach_5_km;
        public static final int running_reach_6_km = R.raw.running_reach_6_km;
        public static final int running_reach_7_km = R.raw.running_reach_7_km;
        public static final int running_reach_8_km = R.raw.running_reach_8_km;
        public static final int running_reach_9_km = R.raw.running_reach_9_km;
    }

    public static final class string {
        public static final int running_gps_unavailable = R.string.running_gps_unavailable;
    }
}
