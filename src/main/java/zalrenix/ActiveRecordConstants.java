/*
 * Default hint text, resolved once when the class initializes, plus an enabled-by-default flag.
 */
package zalrenix;

import com.tencent.radio.R;

public final class ActiveRecordConstants {
    public static final String hint = RadioUtil.getString3(R.string.active_record_default_hint);
    public static final Boolean enabledByDefault = true;
}
