// Stand-in for a push vendor SDK's message parsing (heytap/OPPO push, not served): plain; no vendor message arrives.
package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

import java.util.ArrayList;
import java.util.List;

/** Reads the vendor push messages an intent carries; the stand-in knows no vendor format, so none. */
public final class MessageParser {
    private MessageParser() {
    }

    public static List<BaseMode> parse(Context context, Intent intent) {
        return new ArrayList<BaseMode>();
    }
}
