// Stand-in for the TuringFD SDK's TuringFdService (Tencent, not served): init wires the SDK core the tree holds (Nucleus) to the
// stand-in store and a worker thread; getTuringDID asks Nucleus for the device id. The stand-in collects no device
// data and has no Turing server (Bootes sends nothing), so the answer carries Nucleus's error code.
package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.os.HandlerThread;

public class TuringFdService {
    public interface ITuringDID {
        int getErrorCode();

        String getAIDTicket();

        String getTAIDTicket();

        String getOpenIdTicket();
    }

    public static synchronized void init(TuringFdConfig config) {
        Nucleus nucleus = Nucleus.instance;
        if (nucleus.ready) {
            return;
        }
        Environment.context = config.context;
        nucleus.config = config;
        nucleus.store = new Peach();
        HandlerThread thread = new HandlerThread("TuringFd");
        thread.start();
        nucleus.handler = nucleus.new RefreshHandler(thread.getLooper(), config.context);
        nucleus.ready = true;
    }

    public static ITuringDID getTuringDID(Context context) {
        final Mangosteen result = Nucleus.instance.ready
                ? Nucleus.accessResolveResult(Nucleus.instance, context, true) : Mangosteen.error(-10001);
        return new ITuringDID() {
            @Override
            public int getErrorCode() {
                return result.code;
            }

            @Override
            public String getAIDTicket() {
                return result.extraA;
            }

            @Override
            public String getTAIDTicket() {
                return result.extraB;
            }

            @Override
            public String getOpenIdTicket() {
                return result.extraC;
            }
        };
    }
}
