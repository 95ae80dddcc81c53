// Stand-in for the app's backend servers (not served): the handlers of social (follow feed, collect, comment likes, messages, gifts, share),
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import java.util.Map;

final class SocialHandlers {
    private SocialHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
    }
}
