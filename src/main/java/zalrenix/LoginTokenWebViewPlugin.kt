/*
 * Answers a page's getLoginToken request. When a signed-in, non-anonymous account with a current
 * user exists, the callback named in the arguments gets the login JSON at once. Otherwise a login
 * callback and receiver are registered on the plugin and the login flow starts; when the receiver
 * fires, it sends the JSON with code 1 through WebCallbacks. buildLoginJson supplies the payload
 * on both paths.
 */
package zalrenix

import android.content.Context
import android.content.Intent
import com.tencent.radio.web.plugin.RadioWebViewPlugin
import org.json.JSONException
import org.json.JSONObject

class LoginTokenWebViewPlugin : RadioWebViewPlugin.JsMethodHandler {

    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        val json = WebHelper.parseArgs(*args)
        if (json == null) {
            Logger3.warn("RadioWebViewPlugin", "getLoginToken json=null")
            return
        }

        try {
            // getString throws when "callback" is missing, which lands in the catch below, so the
            // page gets no reply at all.
            val callback = json.getString("callback")
            val jsonLogin = buildLoginJson()
            if (jsonLogin != null) {
                plugin.callJs(callback, plugin.buildResult(1, "Ok", jsonLogin))
            } else {
                // The callback and receiver are both in place before startLogin is called, ready
                // for the outcome of that flow.
                registerLoginCallback(plugin)
                plugin.registerLoginReceiver()

                WebHelper.startLogin(plugin.runtime.activity)
            }
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "getLoginToken e=" + e.message)
        }

    }

    private fun registerLoginCallback(runtime: RadioWebViewPlugin) {
        runtime.setLoginCallback(object : RadioWebViewPlugin.LoginCallback {
            override fun onReceive(context: Context?, intent: Intent?) {
                try {
                    val jsonLogin = buildLoginJson()
                    // If there is still no signed-in, non-anonymous account when the receiver
                    // fires, buildLoginJson returns null and nothing is sent to the page.
                    if (jsonLogin != null) {
                        val webView = runtime.runtime.webView
                        if (webView != null) {
                            jsonLogin.put("code", 1)
                            WebCallbacks.sendResult(context, "getLoginToken", jsonLogin, null, webView.url)
                        } else {
                            Logger3.warn("RadioWebViewPlugin", "getLoginToken webView=null")
                        }
                    }
                } catch (e: JSONException) {
                    Logger3.error("RadioWebViewPlugin", "getLoginToken e=" + e.message)
                }

            }
        })
    }

    /**
     * Returns null for a missing or anonymous account or a missing current user. Otherwise the
     * "data", "userName" and "userLogo" keys are each added only when non-empty, so the object can
     * be {} if all three are empty.
     */
    private fun buildLoginJson(): JSONObject? {
        val accountManager = AppRuntime.getInstance().accountContext
        val account = accountManager.currentAccount
        if (account == null || RadioAccountManager.isAnonymousAccount(account)) {
            Logger3.warn("RadioWebViewPlugin", "getLoginJson error account null=${account == null}")
            return null
        }

        val appRuntime = AppRuntime.getInstance()
        val accountContext2 = appRuntime.accountContext
        val defaultAccount = accountContext2.currentUser
        if (defaultAccount == null) {
            Logger3.warn("RadioWebViewPlugin", "getLoginJson user=null")
            return null
        }
        val jsonLogin = JSONObject()
        try {
            val auth = EncryptTokenService.getEncryptToken(account.id)
            if (!auth.isNullOrEmpty()) {
                jsonLogin.put("data", auth)
            }
            if (!defaultAccount.nickname.isNullOrEmpty()) {
                jsonLogin.put("userName", defaultAccount.nickname)
            }
            if (!defaultAccount.logo.isNullOrEmpty()) {
                jsonLogin.put("userLogo", defaultAccount.logo)
            }
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "getLoginJson ex=" + e.message)
        }

        return jsonLogin
    }
}
