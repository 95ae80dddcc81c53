// Stand-in for the app's backend servers (not served): the handlers of discovery and browsing (feeds, columns, ranks, topics, news, anthologies, heroes, search),
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import java.util.Map;

final class BrowseHandlers {
    private BrowseHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
    }
}
