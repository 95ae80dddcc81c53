/*
 * Connects the hosted mini-app SDK to the radio app's accounts, logging, images, login screen and
 * close dialog, and carries mini-game data to a backend. Account and token queries read the
 * account manager on demand, except for a WeChat access token, which arrives later through the
 * remote service's callback and is kept in cachedToken. Data from sendData goes straight to the
 * in-process sender in the main process. In any other process it is held in pendingData while
 * MiniGameRemoteService is bound, and onServiceConnected registers aidlCallback and sends it.
 * Replies reach senderListener through aidlCallback.sendPacket or BizResultCallback, and
 * onAppClose unbinds the service before deciding whether to offer the retain dialog.
 */
package zalrenix

import EVBEBEX.MiniGameSendDataRsp

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.tencent.app.base.business.BizResult
import com.tencent.app.base.business.request.RequestResult
import com.tencent.component.widget.AsyncImageView
import com.tencent.ipc.MiniGameRemoteService
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.annotation.ProxyService
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy.IChoosePhotoListner
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy.IDrawableLoadedCallBack
import com.tencent.qqmini.sdk.launcher.model.AppState
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.ui.MoreItem
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList
import com.tencent.qqmini.sdk.launcher.ui.OnMoreItemSelectedListener
import com.tencent.qqmini.sdk.ui.BaseBrowserFragment
import com.tencent.qqmini.sdk.ui.DefaultMoreItemSelectedListener
import com.tencent.qqmini.sdk.ui.OnAppCloseAction
import com.tencent.radio.R
import com.tencent.smtt.sdk.QbSdk

import java.io.Closeable
import java.io.IOException
import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

/**
 * The annotation registers this class with the mini SDK as its MiniAppProxy implementation.
 */
@ProxyService(proxy = MiniAppProxy::class)
class MiniAppProxyImpl2 : MiniAppProxy() {

    /**
     * Replaced on every sendData call, so replies from the remote callback go only to the most
     * recent caller's listener.
     */
    private var senderListener: SenderListener? = null

    /**
     * Assigned only in onServiceConnected and reset to null on disconnect and in onAppClose; null
     * whenever no connection is up.
     */
    private var gameService: MediaCallback? = null
    /**
     * Set true only when onServiceConnected runs; onAppClose unbinds only while it is true.
     */
    private var serviceBound: Boolean = false
    /**
     * Written by the non-main-process path of sendData before binding; onServiceConnected sends
     * whatever it holds, which is null when the bind came from bindGameService.
     */
    private var pendingData: ByteArray? = null
    /**
     * Only sendCommand on aidlCallback writes this; getPayAccessToken returns it for WeChat
     * accounts once it is non-null.
     */
    private var cachedToken:String? = null


    /**
     * One connection object serves bindGameService, the sendData bind and the unbind in
     * onAppClose, so the same callbacks handle every bind.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false

            // processName asks ProcessUtils on each read, so it is read once into a local here.
            val processName = processName

            Logger.info(LOG_TAG, "当前状态:连接断开,processName=$processName")
            // Runs only when a connection existed; the callback is unregistered before the
            // reference is dropped, and a RemoteException is only logged so gameService is still
            // cleared.
            gameService?.run {
                try {
                    removeCallback(aidlCallback, processName)
                } catch (e: RemoteException) {
                    Logger.error(LOG_TAG, "unregisterRemoteCallback() failed, e=", e)
                }
                gameService = null
            }
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceBound = true
            val processName = processName
            // setCallback registers aidlCallback under this process name so the service can route
            // tokens and replies back to this proxy.
            gameService = MediaCallback.Stub.asInterface(service)
            gameService?.setCallback(aidlCallback,processName)
            Logger.info(LOG_TAG, "当前状态:连接成功,processName=$processName")
            val connected = gameService
            if (connected != null) {
                // The held payload is taken and cleared only when the binder is alive; otherwise
                // pendingData stays set for a later connection.
                if (connected.asBinder().isBinderAlive) {
                    val data = pendingData
                    // Cleared before sending, so a later reconnect does not send the same payload
                    // again.
                    pendingData = null
                    connected.sendData(data, processName)
                } else {
                    Logger.info(LOG_TAG, " Binder is not Alive")
                }
            } else {
                Logger.info(LOG_TAG, "onServiceConnected mIMiniGameAidlInterface is null")
            }
        }
    }

    /**
     * Binder stub the remote service calls into; its methods update cachedToken or forward replies
     * to senderListener.
     */
    private val aidlCallback: MediaListener = object : MediaListener.Stub() {

        override fun sendCommand(token: String?) {
            // Stores the token as delivered, a null included, for the next getPayAccessToken call.
            cachedToken = token
        }

        override fun sendPacket(cmdCode: Int, cmdRet: ByteArray?, extraRet: String?) {
            Logger.info(LOG_TAG, "onReply,code=$cmdCode,msg=$extraRet，processName=$processName")
            // The reply is forwarded to whichever listener the latest sendData call installed; it
            // is dropped when none is set.
            senderListener?.onReply(cmdCode, cmdRet, extraRet)
        }
    }

    /**
     * Returns -1 outside the main process, 0 when logged out, 2 for a QQ login and 1 for any other
     * login; getPayOpenKey and needLogin branch on these values.
     */
    override fun getLoginType(): Int {
        val runtime = AppRuntime.getInstance()
        if (!ProcessUtils.isMainProcess(runtime.application)) {
            Logger.info(LOG_TAG, "getLoginType,is not Main Process ")
            return -1
        } else {
            val acountManager = runtime.accountManager
            if (acountManager.isLoggedIn()) {
                val active = acountManager.isQQLogin()
                if (active) {
                    return 2
                } else {
                    return 1
                }
            } else {
                return 0
            }
        }

    }

    /**
     * Returns null when logged out; otherwise picks one of two RadioAppDelegate values depending
     * on whether the login is a QQ login.
     */
    override fun getAppId(): String? {
        val runtime = AppRuntime.getInstance()
        val to = runtime.accountManager
        if (to.isLoggedIn()) {
            if (to.isQQLogin()) {
                return RadioAppDelegate.getInstance().appSecret
            } else {
                return RadioAppDelegate.getInstance().appId
            }
        } else {
            return null
        }
    }

    override fun getPlatformId(): String? {
        return "1018"
    }

    /**
     * Returns the account id without checking the login state.
     */
    override fun getAccount(): String? {
        val runtime = AppRuntime.getInstance()
        val to = runtime.accountManager
        return to.accountId
    }

    /**
     * Reads the nickname from the active account's extras, and a fixed placeholder text when
     * logged out.
     */
    override fun getNickName(): String? {
        val runtime = AppRuntime.getInstance()
        val to = runtime.accountManager
        if (to.isLoggedIn()) {
            val account = to.activeAccount;
            return account.extras.getString("nickname")
        } else {
            return "匿名用户"
        }
    }

    override fun getPlatformQUA(): String? {
        return "qefm"
    }

    /**
     * The open id comes from the "openId" extra of the active account, and null when logged out.
     */
    override fun getPayOpenId(): String? {
        val runtime = AppRuntime.getInstance()
        val to = runtime.accountManager
        if (to.isLoggedIn()) {
            val account = to.activeAccount
            return account.extras.getString("openId")
        } else {
            return null
        }
    }

    /**
     * Example: with loginType 1 the key is payAccessToken, which may start a bind and return null
     * for WeChat; with 2 it is the account's "token" extra; with 0 or -1, including any call
     * outside the main process, it is null.
     */
    override fun getPayOpenKey(): String? {

        return when (loginType) {
            1 -> payAccessToken
            2 -> tokenFromAccount
            else -> null
        }
    }

    /**
     * Null when there is no active account or the account is anonymous; otherwise the raw "token"
     * extra, which may itself be null.
     */
    private val tokenFromAccount: String?
        get() {
            val runtime = AppRuntime.getInstance()
            val to = runtime.accountManager
            val account = to.activeAccount
            if (account == null || RadioAccountManager.isAnonymousAccount(account)) {
                return null
            }
            return account.extras.getString("token")
        }

    /**
     * For "qq" accounts the token is the account extra; for "wechat" it comes from the remote
     * service; any other type, a missing account or an anonymous one yields null.
     */
    override fun getPayAccessToken(): String? {
        val runtime = AppRuntime.getInstance()
        val to = runtime.accountManager
        val account = to.activeAccount
        if (account == null || RadioAccountManager.isAnonymousAccount(account)) {
            return null
        }
        when (account.type) {
            "qq" -> return tokenFromAccount
            "wechat" -> {
                // the token arrives through the remote service callback; bind to request it
                if (cachedToken == null) {
                    // Example: the first WeChat call finds cachedToken null, starts the bind and
                    // returns null; after sendCommand delivers a token, later calls return it
                    // without binding.
                    bindGameService()
                    return null
                }
                return cachedToken
            }
        }
        return null
    }


    /**
     * bindService returns before onServiceConnected runs, so gameService is usually still null
     * here on a first bind. notifyStatus is only called when an earlier connection is still alive.
     */
    private fun bindGameService() {
        val runtime = AppRuntime.getInstance()
        val application = runtime.application
        val bindSuccess = application.bindService(Intent(application, MiniGameRemoteService::class.java),
                serviceConnection, Context.BIND_AUTO_CREATE)
        val processName = processName
        if (bindSuccess) {
            val service = gameService
            if (service != null) {
                if (service.asBinder().isBinderAlive) {
                    service.notifyStatus(processName)
                } else {
                    Logger.info(LOG_TAG, "Binder is not Alive")
                }
            } else {
                Logger.info(LOG_TAG, "mIMiniGameAidlInterface is null")
            }

        }

    }

    override fun getAppVersion(): String?  = AppConfig.getInstance().getApp().versionCode.toString()

    override fun getAppName(): String? = AppConfig.getInstance().getApp().appName

    override fun isDebugVersion(): Boolean = AppConfig.getInstance().getApp().isDebugMode

    override fun getLoginSig(): ByteArray? {
        return ByteArray(0)
    }

    override fun getA2(): String? {
        return ""
    }

    override fun getImei(): String?  = RadioIdManager.getInstance().getImei(AppRuntime.getInstance().application)

    override fun getTbsVersion(): Int  = QbSdk.getTbsVersion(AppRuntime.getInstance().application)

    /**
     * The listener is stored first because the remote path reports replies through aidlCallback,
     * which reads senderListener and not the argument.
     */
    override fun sendData(data: ByteArray?, listener: SenderListener?) {
        senderListener = listener
        val runtime = AppRuntime.getInstance()
        if (ProcessUtils.isMainProcess(runtime.application)) {
            // In the main process the data goes through the in-process sender, and its result
            // returns through BizResultCallback.
            sendToGameService(data, senderListener)
        } else {
            // The payload is stashed before binding so onServiceConnected can send it if the
            // connection comes up after this call returns.
            pendingData = data

            val runtime = AppRuntime.getInstance()
            val application = runtime.application
            val bindSuccess = application.bindService(
                    Intent(application, MiniGameRemoteService::class.java),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
            )
            val processName = processName
            if (bindSuccess) {
                val service = gameService
                if (service != null) {
                    if (service.asBinder().isBinderAlive) {
                        // The payload is already being sent on the live connection, so it is
                        // cleared to keep onServiceConnected from sending it a second time.
                        pendingData = null
                        service.sendData(data, processName)
                    } else {
                        Logger.info(LOG_TAG, "Binder is not Alive")
                    }
                } else {
                    Logger.info(LOG_TAG, "mIMiniGameAidlInterface is null")
                }
            }
            Logger.info(LOG_TAG, "is not Main Process,bindSuccess=$bindSuccess,processName=$processName")
        }

    }

    /**
     * The result is handed back through a weak reference to this proxy; if that reference has been
     * cleared, handleSendResult is skipped and the reply is dropped. With no sender available,
     * only an error is logged and the listener is never called.
     */
    private fun sendToGameService(data: ByteArray?, listener: SenderListener?) {
        val gameHelper = MiniGameLauncher.getMiniGameSender()
        if (gameHelper != null) {
            gameHelper.sendMiniGameData(data, BizResultCallback(WeakReference(this), this@MiniAppProxyImpl2, data, listener))
        } else {
            Logger.error(LOG_TAG, "MiniGameService is null")
        }
    }

    override fun notifyMiniAppInfo(type: Int, appInfo: MiniAppInfo?) {

    }

    /**
     * SDK levels map as 2 debug, 3 info, 4 warn, 5 error, and any other value to verbose; the
     * throwable overload is used only when tr is non-null.
     */
    override fun log(level: Int, tag: String?, message: String?, tr: Throwable?) {
        when (level) {
            2 -> if (tr == null) {
                Logger.debug(tag, message)
            } else {
                Logger.debug(tag, message, tr)
            }
            3 -> if (tr == null) {
                Logger.info(tag, message)
            } else {
                Logger.info(tag, message, tr)
            }
            4 -> if (tr == null) {
                Logger.warn(tag, message)
            } else {
                Logger.warn(tag, message, tr)
            }
            5 -> if (tr == null) {
                Logger.error(tag, message)
            } else {
                Logger.error(tag, message, tr)
            }
            else -> if (tr == null) {
                Logger.verbose(tag, message)
            } else {
                Logger.verbose(tag, message, tr)
            }
        }
    }

    /**
     * Loads synchronously on the caller's thread, bounded by maxWidth and maxHeight. A null or
     * empty url returns defaultDrawable, but a failed load returns the request's drawable as it
     * is, not the default.
     */
    override fun getDrawable(context: Context?, url: String?, maxWidth: Int, maxHeight: Int, defaultDrawable: Drawable?): Drawable? {
        if (!TextUtils.isEmpty(url)) {
            val options = ImageRequestOptions.Builder()
                    .size(maxWidth, maxHeight)
                    .build()
            val request = AppRuntime.getInstance().imageLoader.loadImageSync(url, options)
            return request.drawable
        }
        return defaultDrawable
    }

    override fun setDrawableCallback(nativeDrawable: Drawable?, callback: IDrawableLoadedCallBack?) {

    }

    override fun openChoosePhotoActivity(context: Context?, maxCount: Int, listner: IChoosePhotoListner?): Boolean {
        return false
    }

    override fun openImagePreview(context: Context?, position: Int, imageUrls: MutableList<String>?): Boolean {
        return false
    }

    override fun onCapsuleButtonMoreClick(context: IMiniAppContext?): Boolean {
        return false
    }

    override fun onCapsuleButtonCloseClick(context: IMiniAppContext?): Boolean {
        return false
    }

    /**
     * Adds six entries in a fixed order: QQ, Qzone, WeChat friends, WeChat moments, about, report.
     * The built list is cast to ArrayList, so build() must return one.
     */
    override fun getMoreItems(builder: MoreItemList.Builder): ArrayList<MoreItem>? {
        builder.addShareQQ(ResourceUtils.getString(R.string.share_to_qq), DrawableResources.mini_sdk_channel_qq)
                .addShareQzone(ResourceUtils.getString(R.string.share_to_qzone), DrawableResources.mini_sdk_channel_qzone)
                .addShareWxFriends(ResourceUtils.getString(R.string.share_to_wx), DrawableResources.mini_sdk_channel_wx_friend)
                .addShareWxMoments(ResourceUtils.getString(R.string.share_to_wx_moments), DrawableResources.mini_sdk_channel_wx_moment)
                .addAbout(ResourceUtils.getString(R.string.setting_about_radio), DrawableResources.mini_sdk_about)
                .addComplaint(ResourceUtils.getString(R.string.av_live_report), DrawableResources.mini_sdk_browser_report)

        return builder.build() as ArrayList<MoreItem>
    }

    override fun getMoreItemSelectedListener(): OnMoreItemSelectedListener? {
        // A new listener instance is created on every call.
        return DefaultMoreItemSelectedListener<Any>()
    }

    override fun downloadApp(context: Context?, appInfo: MiniAppInfo?, url: String?, packageName: String?, obbName: String?, referrer: String?): Boolean {
        return false
    }

    override fun startBrowserActivity(context: Context?, intent: Intent?): Boolean {
        // The context is cast to Activity, so callers must pass an Activity or null.
        BaseBrowserFragment.launch(context as Activity?, intent)
        return true
    }

    override fun addShortcut(context: Context?, appInfo: MiniAppInfo?, closeable: AsyncResult?): Boolean {
        return false
    }

    override fun getLocation(context: Context?, coordinateType: String, showToast: Boolean, asyncResult: AsyncResult?): Boolean {
        return false
    }

    override fun openLocation(context: Context?, latitude: Double, longitude: Double, scale: Int, name: String?, address: String?): Boolean {
        return false
    }

    override fun chooseLocation(context: Context?, asyncResult: AsyncResult?): Boolean {
        return false
    }

    override fun getSoPath(): String? {
        return null
    }

    /**
     * Logs at error level and returns true for any type and path.
     */
    override fun verifyFile(fileType: Int, filePath: String): Boolean {
        // 这里强制检测为完整
        Logger.error(LOG_TAG, "verifyFile fileType = $fileType,filePath = $filePath")
        return true
    }

    override fun openSchema(context: Context?, schema: String?, resultReceiver: ResultReceiver?): Boolean {
        return false
    }

    override fun muteAudioFocus(context: Context?, mute: Boolean) {

    }

    override fun enterQRCode(context: Context?, isScan: Boolean, receiver: AsyncResult?): Boolean {
        return false
    }

    override fun getAmsAppId(): String?  = "YOUR_AMS_APP_ID"


    /**
     * Only logs the state change; nothing else reacts to it here.
     */
    override fun onAppStateChange(context: Context?, appInfo: MiniAppInfo, @AppState appState: Int) {
        Logger.info(LOG_TAG, "infoName=${appInfo.name},infoAppId=${appInfo.appId},AppState=$appState")
    }

    override fun onAppClose(mContext: MiniAppInfo?, mCloseable: Closeable): OnAppCloseAction? {

        // The connection is torn down before the dialog decision, so a closed mini app never keeps
        // the remote service bound; flags are reset even if unbinding throws.
        if (serviceBound) {
            try {
                AppRuntime.getInstance().application.unbindService(serviceConnection)
                gameService?.removeCallback(aidlCallback, processName)
            } catch (e: Exception) {
                Logger.warn(LOG_TAG, "unbindService,ex" + e.message)
            }
            serviceBound = false
            gameService = null

        }

        // While the close dialog has not expired, the mini app is stopped at once and null is
        // returned, so no dialog is offered.
        if (!MiniGameLauncher.isCloseDialogExpired()) {
            Logger.info(LOG_TAG, "has show retain window")
            MiniSDK.stopMiniApp(AppRuntime.getInstance().application, mContext)
            return null
        }
        // The close time is recorded here, before the dialog is built, so the next onAppClose sees
        // it through isCloseDialogExpired.
        MiniGameLauncher.saveCloseTimestamp()
        return object : OnAppCloseAction() {
            override fun getContentView(context: Context, dialog: Dialog): View {
                return createCloseImageView(context, dialog)
            }

        }
                .setWidth(dialogWidth)
                .setNegativeButton(ResourceUtils.getString(R.string.mini_game_close_app_negative_btn_text)
                        , ResourceUtils.getColor(R.color.mini_game_close_app_negative_btn_text_color),
                        DialogInterface.OnClickListener
                        { dialog, which ->
                            onNegativeClick(mContext, mCloseable, dialog, which)
                        }, null, null)
                .setPositiveButton(ResourceUtils.getString(R.string.back)
                        , ResourceUtils.getColor(R.color.mini_game_close_app_positive_btn_text_color),
                        DialogInterface.OnClickListener { dialog, which ->
                            onPositiveClick(mContext, mCloseable, dialog, which)
                        }, null, null)

                .setAppCloseAction(NoOpCloseAction, null, 0)
    }

    /**
     * The view is returned empty; the dialog is shown only once CloseImageCallback has loaded the
     * image. The view has not been measured yet, so measuredHeight passes 0 as the requested
     * height and only the width is fixed.
     */
    private fun createCloseImageView(context: Context, dialog: Dialog): ImageView {
        val imageView = AsyncImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        val option = ImageLoader.ImageLoaderOptions()
                .setSize(dialogWidth, imageView.measuredHeight.toInt())
                .setProcessor(CornerRadii(cornerRadius.toFloat(), cornerRadius.toFloat(), 0f, 0f))
                .create()
        val imageLoader = AppRuntime.getInstance().imageLoader
        // Passing the dialog to the callback lets a successful load both fill the image and show
        // the dialog.
        imageLoader.loadImage(MiniGameLauncher.getCloseImageUrl(), CloseImageCallback(imageView, dialog), option)
        return imageView
    }

    /**
     * The exit button stops the mini app, dismisses the dialog, reports the click with true and
     * closes the SDK's closeable; a close failure is only logged.
     */
    private fun onNegativeClick(mContext: MiniAppInfo?, mCloseable: Closeable, dialog: DialogInterface, which: Int) {
        Logger.debug(LOG_TAG, "点击了退出小游戏 $which")
        MiniSDK.stopMiniApp(AppRuntime.getInstance().application, mContext)
        dialog.dismiss()
        MiniGameLauncher.reportClickEvent(true)
        try {
            mCloseable.close()
        } catch (e: IOException) {
            Logger.error(LOG_TAG, "negative Button close ex=" + e.message)
        }
    }

    /**
     * The back button cancels the dialog without stopping the mini app, then reports and closes
     * the closeable just as the exit button does.
     */
    private fun onPositiveClick(mContext: MiniAppInfo?, mCloseable: Closeable, dialog: DialogInterface, which: Int) {
        Logger.debug(LOG_TAG, "点击了返回 $which")
        dialog.cancel()
        MiniGameLauncher.reportClickEvent(true)
        try {
            mCloseable.close()
        } catch (e: IOException) {
            Logger.error(LOG_TAG, "positive Button close ex=" + e.message)
        }
    }

    override fun getPayMode(): Int {
        return 2
    }

    /**
     * All work is posted to the main thread and true is returned at once. Reason 1 opens the login
     * screen; reason 2 rebinds the remote service for loginType 1 and opens the login screen
     * otherwise; other reasons only log. The tip toast is shown in every case.
     */
    override fun needLogin(context: Context, appInfo: MiniAppInfo?, reason: Int, callback: AsyncResult?): Boolean {
        MainThreadHandler.runOnMain(Runnable {
            when (reason) {
                1 -> {
                    Logger.info(LOG_TAG, "not login")
                    startLoginActivity(appInfo, callback)
                }
                2 -> {
                    Logger.info(LOG_TAG, "login expired")
                    if (loginType == 1) {
                        bindGameService()
                    } else {
                        startLoginActivity(appInfo, callback)
                    }
                }
                else -> Logger.info(LOG_TAG, "other reason" + reason)
            }
            ToastUtils.showPlainTip(context, ResourceUtils.getString(R.string.mini_game_need_login_tips))
        })
        return true
    }

    override fun getGameUserInfo(): Map<String, String>? {
        return null
    }

    override fun isABI64(): Boolean {
        return false
    }

    /**
     * The screen is started from the application context, which Android allows only with
     * FLAG_ACTIVITY_NEW_TASK. The outcome returns through the ResultReceiver, whose callbacks run
     * on the main looper.
     */
    private fun startLoginActivity(appInfo: MiniAppInfo?, callback: AsyncResult?) {
        val runtime = AppRuntime.getInstance()
        val intent = AppIntents.createAuthIntent(runtime.application)
        intent.putExtra("key_show_without_check_login", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val extras = Bundle()
        extras.putParcelable("mini_app_info", appInfo)
        extras.putBoolean("need_restart", true)
        extras.putParcelable("login_receiver", object : ResultReceiver(Handler(Looper.getMainLooper())) {

            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                // Only result code 0 with a non-null bundle counts as success; any other code, or
                // a null bundle, reports false with no data to the callback.
                if (resultCode == 0 && resultData != null) {
                    val payData = JSONObject()
                    try {
                        // Each value is read from the current getters after login. JSONObject.put
                        // with a null value removes the key, so, for example, a WeChat access
                        // token not yet delivered leaves login_accesstoken out of the result.
                        payData.put("login_type", loginType)
                        payData.put("login_account", account)
                        payData.put("login_nickname", nickName)
                        payData.put("login_openid", payOpenId)
                        payData.put("login_openkey", payOpenKey)
                        payData.put("login_accesstoken", payAccessToken)
                        callback?.onReceiveResult(true, payData)
                        Logger.info(LOG_TAG, "login success")
                    } catch (e: JSONException) {
                        Logger.error(LOG_TAG, "needLogin::onReceiveResult fail, " + e.message)
                        callback?.onReceiveResult(false, null)
                    }

                } else {
                    callback?.onReceiveResult(false, null)
                    Logger.error(LOG_TAG, "needLogin::onReceiveResult login fail")
                }
            }
        })
        intent.putExtras(extras)
        AppRuntime.getInstance().application.startActivity(intent)

    }

    /**
     * The dialog's own close action does nothing; the two buttons do all of the closing work.
     */
    private object NoOpCloseAction : OnAppCloseAction.Action {
        override fun onAppCloseClicked(dialog: Dialog?) {}
    }

    /**
     * Null results are logged and ignored. Otherwise the result is handled on the main thread,
     * either directly or by posting to the runtime's main handler.
     */
    private class BizResultCallback(private val reference: WeakReference<MiniAppProxyImpl2?>, private val owner: MiniAppProxyImpl2?
                                    , private val data: ByteArray?, private val listener: MiniAppProxy.SenderListener?) : BizResultListener {
        override fun onBizResult(result: BizResult?) {
            if (result == null) {
                Logger.warn(LOG_TAG, "result is null")
                return
            }

            if (MainThreadHandler.isMainThread()) {
                val proxy = reference.get()
                if (proxy != null) {
                    proxy.handleSendResult(result, listener)
                }
            } else {
                val runtime = AppRuntime.getInstance()
                runtime.mainHandler.post(Runnable {
                    val proxy = reference.get()
                    if (proxy != null) {
                        proxy.handleSendResult(result, listener)
                    }
                })

            }
        }

    }

    /**
     * Only results with id 54001 are handled; any other id is ignored and the listener is not
     * called. A failure passes the result code and message, and a success passes code 0 with
     * either the response bytes or the "rsp is null" message.
     */
    private fun handleSendResult(result: BizResult, listener: SenderListener?) {
            if (54001 == result.id) {
                if (!result.succeed) {
                    Logger.warn(LOG_TAG, "sendData fail,errCode=${result.resultCode},errMsg=${result.resultMsg}")
                    listener?.onReply(result.resultCode, null, result.resultMsg)
                } else {
                    val rsp = (result as RequestResult).response.data as MiniGameSendDataRsp?
                    if (rsp == null) {
                        listener?.onReply(0, null, "rsp is null")
                        Logger.warn(LOG_TAG, "sendData fail,rsp is null")
                    } else {
                        listener?.onReply(0, rsp.data, "success")
                    }
                }
            }
    }

    /**
     * Looked up through ProcessUtils on every access, with no caching.
     */
    private val processName: String
        get() {
            val runtime = AppRuntime.getInstance()
            val processName = ProcessUtils.getProcessName(runtime.application)
            return processName
        }

    /**
     * A failed load only logs, so the close dialog is not shown; a loaded image fills the view and
     * shows the dialog.
     */
    private class CloseImageCallback(private val imageView: AsyncImageView,
                                     private val dialog: Dialog) : ImageLoadListener() {

        override fun onRequestFailed(image: LoadedImage?) {
            super.onRequestFailed(image)
            Logger.error(LOG_TAG, StringBuilder().append("load closeImage failed,")
                    .append("error code is ").append(image?.errorCode).toString())
        }

        override fun onRequestLoaded(image: LoadedImage?, isInstantly: Boolean) {
            super.onRequestLoaded(image, isInstantly)
            // Assumes the loader passes a non-null image on success; a null drawable only logs and
            // leaves the dialog hidden.
            val drawable = image!!.drawable
            if (drawable == null) {
                Logger.error(LOG_TAG, "drawable is null")
                return
            }
            // Posted to the main thread because the view and the dialog must be touched there; the
            // report uses false, which marks the dialog being shown rather than a button click.
            MainThreadHandler.runOnMain(Runnable {
                imageView.setImageDrawable(drawable)
                dialog.show()
                MiniGameLauncher.reportClickEvent(false)
            })
        }
    }

    companion object {

        private const val LOG_TAG = "MiniAppProxyImpl"

        /**
         * The same pixel width sizes both the dialog and the image request, so the image fills the
         * dialog's width.
         */
        private val dialogWidth = DisplayUtils.dpToPx(292f)
        private val cornerRadius = DisplayUtils.DP_5

    }

}
