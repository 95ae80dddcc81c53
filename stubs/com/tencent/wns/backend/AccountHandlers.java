// Stand-in for the app's backend servers (not served): the handlers of account, settings, kid mode, feedback, web pages, update, UGC, ads,
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import java.util.Map;

final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
    }
}
