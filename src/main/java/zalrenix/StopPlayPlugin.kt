/*
 * Stops playback through the play controller whenever the page calls stopPlay, ignoring any
 * arguments.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

class StopPlayPlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        PlayControllerImpl.getInstance().stop(true)
    }
}
