// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.heytap.msp.push.callback;

import android.content.Context;
import com.heytap.msp.push.mode.BaseMode;

public interface IDataMessageCallBackService {
    void processMessage(Context context, BaseMode message);
}
