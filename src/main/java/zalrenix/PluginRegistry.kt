/*
 * Maps JS method names to the handler objects that serve them, so the bridge can find the handler
 * for whatever method name the page invokes.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

class PluginRegistry internal constructor() {
    /**
     * A single handler instance per name is created together with the registry and reused for
     * every call, so handlers that keep fields, such as PlayShowPlugin, share them across calls.
     */
    private val plugins: Map<String, RadioWebViewPlugin.JsMethodHandler> = mapOf(
        "playShow" to PlayShowPlugin(),
        "playerState" to PlayerStatePlugin(),
        "getLoginToken" to LoginTokenWebViewPlugin(),
        "share" to ShareWebViewPlugin(),
        "feedback" to SendLogWebViewPlugin(),
        "payAlbum" to AlbumPayBridge(),
        "stopPlay" to StopPlayPlugin(),
        "payBatch" to BatchPayBridge(),
        "payIssue" to IssuePayBridge(),
        "launchPay" to LaunchPayBridge(),
        "showChargeView" to ChargeWebViewPlugin(),
        "showToast" to ShowToastPlugin(),
        "closeWebview" to CloseWebViewPlugin(),
        "setLoadingVisible" to LoadingVisibilityBridge(),
        "inviteFriendShare" to SharePanelBridge(),
        "popBack" to PopBackPlugin(),
        "topBarAlpha" to TopBarAlphaPlugin(),
        "dispatchEvent" to DispatchEventWebViewPlugin(),
        "setWebViewBehavior" to SetWebViewBehaviorPlugin(),
        "getAdRecommendationSwitch" to DeviceInfoBridge(),
        "setAdRecommendationSwitch" to SetAdRecommendSwitchPlugin()
    )


    /**
     * Lookup is an exact, case-sensitive match, and any name not in the map returns null.
     */
    fun getPlugin(methodName: String): RadioWebViewPlugin.JsMethodHandler? {
        return plugins[methodName]
    }
}
