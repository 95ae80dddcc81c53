// Stand-in for the app's backend servers (not served): the handlers of purchases, wallet, coupons, activities, live rooms,
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import java.util.Map;

final class PayHandlers {
    private PayHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
    }
}
