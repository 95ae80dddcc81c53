// Stand-in for a push vendor SDK's message parsing (heytap/OPPO push, not served): plain; no vendor message arrives.
package zalrenix;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

/** Handles one parsed push message for the app's callback. */
public interface PushHandler3 {
    void handle(Context context, BaseMode message, IDataMessageCallBackService callback);
}
