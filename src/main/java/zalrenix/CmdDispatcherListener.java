/*
 * Parses each pushed packet body as a ConfigResponse. For command 6276 the values replace the
 * command config store, and for 6280 they go to the EventReporter. Either command reports code 1
 * on success and code 2 when the values are missing.
 */
package zalrenix;

import kcsdkint.ConfigResponse;
import kcsdkint.ResponsePacket;

public final class CmdDispatcherListener extends ActionListener {
    final CmdDispatcher dispatcher;

    public CmdDispatcherListener(CmdDispatcher cd) {
        this.dispatcher = cd;
    }

    @Override
    public final void onCommand(int cmd, long seqNo, long requestId, ResponsePacket pkt) {
        try {
            // The body is parsed before the switch, so a command number other than the two handled
            // is parsed and then dropped with no result reported.
            ConfigResponse resp = JsonParser.parse(pkt.body, new ConfigResponse());
            switch (cmd) {
                case 6276:
                    if (!CmdDispatcher.hasValidResult(seqNo, requestId, pkt, resp)) {
                        CmdDispatcher.reportResult(seqNo, requestId, pkt, 2);
                        return;
                    }
                    // init is called before apply on every 6276 command, so each command applies
                    // its values to a store that has just been initialised.
                    CmdConfigStore.init();
                    CmdConfigStore.apply(resp.values);
                    CmdDispatcher.reportResult(seqNo, requestId, pkt, 1);
                    return;
                case 6280:
                    if (!CmdDispatcher.hasValidResult(seqNo, requestId, pkt, resp)) {
                        CmdDispatcher.reportResult(seqNo, requestId, pkt, 2);
                        return;
                    }
                    ServiceLocator.getService(EventReporter.class).report(resp.values);
                    CmdDispatcher.reportResult(seqNo, requestId, pkt, 1);
                    return;
            }
        } catch (Throwable e) {
            // A throw from parsing or handling is only logged; no result code is reported for that
            // packet.
            Logger9.logException();
        }
    }

    @Override
    public final void onCommandError(int command, long seqNo, long requestId, ResponsePacket pkt) {
    }
}
