/*
 * Receives vivo push client callbacks. It forwards the registration id to VivoPushManager, or
 * reports a failure message when the id is null. For a clicked notification it only logs the
 * message's skip content; the context argument is not used.
 */
package com.tencent.radio.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import zalrenix.Logger3
import zalrenix.VivoPushManager

class VivoPushReceiver : OpenClientPushMessageReceiver() {

    override fun onReceiveRegId(context: Context?, regId: String?) {
        if (regId != null) {
            VivoPushManager.onRegisterSuccess(regId)
        } else {
            VivoPushManager.onRegisterFail("onReceiveRegId() get null regId")
        }
    }

    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        Logger3.debug(TAG, "onNotificationMessageClicked() ${message?.skipContent}")
    }

    companion object {
        private const val TAG = "VivoPushReceiver"
    }
}
