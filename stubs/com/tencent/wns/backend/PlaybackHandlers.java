// Stand-in for the app's backend servers (not served): the handlers of playback, broadcasts, ASMR, running, lyrics, danmu, downloads,
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import java.util.Map;

final class PlaybackHandlers {
    private PlaybackHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
    }
}
