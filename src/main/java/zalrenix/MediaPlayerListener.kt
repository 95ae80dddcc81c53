/*
 * Adds media player callbacks to EventSource, each with an empty default body, so implementers
 * override only the events they need.
 */
package zalrenix

import com.tencent.component.media.MediaPlayerErrorCode

interface MediaPlayerListener: EventSource {
   fun onEvent() {

   }

   fun onError(code: MediaPlayerErrorCode?) {

   }

   fun onEventFlag(flag: Boolean) {

   }

   fun onProgress(progress: Float) {

   }

   fun onIndexChanged(index: Int) {

   }
}
