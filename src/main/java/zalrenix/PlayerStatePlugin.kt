/*
 * Answers the page's playerState call. It sends the player's current position, its total duration
 * and a 1/0 playing flag to the page's callback.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin
import org.json.JSONException
import org.json.JSONObject

internal class PlayerStatePlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        val jsonObject = WebHelper.parseArgs(*args)
        if (jsonObject == null) {
            Logger3.warn("RadioWebViewPlugin", "playState json=null")
            return
        }
        try {
            // A missing callback throws JSONException, which is logged, and the page gets no
            // reply.
            val callback = jsonObject.getString("callback")
            val curTime = AudioPlayerProxy.getInstance().currentPosition
            val duration = AudioPlayerProxy.getInstance().duration
            val bundle = AudioPlayerProxy.getInstance().queryState(null)
            // Counts as playing only when the state bundle exists and its playing-state value is
            // 1; if the key is missing, it defaults to 2, which reads as not playing.
            val is_playing = bundle != null && bundle.getInt("IAudioPlayerextra_playing_state", 2) == 1
            val data = JSONObject()
            // Both values are divided by 1000 before sending; if they are whole numbers, 65432
            // becomes 65.
            data.put("currentTime", curTime / 1000)
            data.put("totalDuration", duration / 1000)
            data.put("isPlaying", if (is_playing) 1 else 0)
            plugin.callJs(callback, plugin.buildResult(1, "Ok", data))
        } catch (ex: JSONException) {
            Logger3.warn("RadioWebViewPlugin", "playState ex=" + ex.message)
        }

    }
}
