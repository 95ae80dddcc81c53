/*
 * Checks its arguments, then on a TaskRunner task parses push messages out of an Intent and hands
 * each message to the handlers held by the PushHandlerRegistry singleton, along with the caller's
 * callback.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

import java.util.Iterator;
import java.util.List;

public class PushIntentParser {
    public PushIntentParser() {
    }

    public static void parseIntent2(final Context context, final Intent intent, final IDataMessageCallBackService callback) {
        // A null argument is logged and the method returns without scheduling any work or calling
        // the callback.
        if (context == null) {
            Logger.error("context is null , please check param of parseIntent()");
        } else if (intent == null) {
            Logger.error("intent is null , please check param of parseIntent()");
        } else if (callback == null) {
            Logger.error("callback is null , please check param of parseIntent()");
        } else {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // Parsing runs off the calling thread. A null list means there is nothing to
                    // dispatch.
                    List messages = MessageParser.parse(context, intent);
                    if (messages != null) {
                        Iterator messageIterator = messages.iterator();

                        while(messageIterator.hasNext()) {
                            BaseMode mode = (BaseMode)messageIterator.next();
                            if (mode != null) {
                                // The handler list is fetched again for each message. Every
                                // non-null handler receives the same message and callback, in the
                                // order the registry returns them.
                                Iterator handlerIterator = PushHandlerRegistry.getInstance().getHandlers().iterator();

                                while(handlerIterator.hasNext()) {
                                    PushHandler3 handler = (PushHandler3)handlerIterator.next();
                                    if (handler != null) {
                                        handler.handle(context, mode, callback);
                                    }
                                }
                            }
                        }
                    }

                }
            });
        }
    }
}
