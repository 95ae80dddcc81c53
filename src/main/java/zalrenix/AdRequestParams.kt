/*
 * Builds the login and recommendation parameters for Tangram ad requests, then uses them to
 * preload a splash ad or to fetch and show one. The anonymous-recommend preference feeds
 * buildLoadAdParams for users who are not logged in. setAnonymousRecommendEnabled writes that
 * preference and copies it to the SDK. preloadSplashAd and showSplashAd each build a new
 * LoadAdParams, mark whether this is a hot start, and pass it to the SDK object they create.
 */
package zalrenix

import android.view.View
import android.view.ViewGroup
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.constants.LoginType
import com.qq.e.comm.util.AdError
import com.qq.e.tg.TangramUtil
import com.qq.e.tg.splash.SplashADPreloadListener
import com.qq.e.tg.splash.TGSplashAD
import com.qq.e.tg.splash.TGSplashAdListener
import com.qq.e.tg.splash.TGSplashPreloader

/**
 * 广告请求参数设置及开屏广告的预加载、上屏方法
 */
object AdRequestParams {

    /**
     * 广告匿名推荐开关是否开启
     */
    @JvmStatic
    fun isAnonymousRecommendEnabled(): Boolean {
        // Defaults to true when the preference has never been written, so a fresh install counts
        // as switched on.
        return RadioContext.get().preferenceManager.defaultPreferences
                .getBoolean("advert_anonymous_recommend_switch", true)
    }

    /**
     * 设置广告匿名推荐开关
     * @param enabled 开关是否开启
     * @return 开关项设置是否成功
     */
    @JvmStatic
    fun setAnonymousRecommendEnabled(enabled: Boolean): Boolean {
        // commit() writes synchronously and returns whether the write reached storage.
        val success = RadioContext.get().preferenceManager.defaultPreferences
                .edit()
                .putBoolean("advert_anonymous_recommend_switch", enabled)
                .commit()
        // The SDK is told only after the write succeeds, so a failed write leaves the stored
        // switch and the SDK status unchanged and in step.
        if (success) {
            TangramUtil.setNoLoginPersonalAdRecommendStatus(enabled)
        }
        return success
    }

    /**
     * 构造广告请求时的必要参数
     */
    @JvmStatic
    fun buildLoadAdParams(): LoadAdParams {
        val params = LoadAdParams()
        val hasLoggedInAccount = RadioContext.get().accountManager.isLoggedIn()
        // Logged-in users are sent with a login type, app id and open id. The anonymous-recommend
        // switch is sent only for users who are not logged in.
        if (hasLoggedInAccount) {
            val isLoggedInQQ = RadioContext.get().accountManager.isQQAccount()
            if (isLoggedInQQ) {
                params.loginType = LoginType.QQ
                params.loginAppId = RadioAppDelegate.getInstance().appSecret
            } else {
                params.loginType = LoginType.WeiXin
                params.loginAppId = RadioAppDelegate.getInstance().appId
            }
            params.loginOpenid = RadioContext.get().accountManager.openId
        } else {
            params.loginType = LoginType.Unknow
            // Sends 0 under nord when the switch is on and 1 when it is off.
            params.passThroughInfo = mapOf("nord" to if (isAnonymousRecommendEnabled()) 0 else 1)
        }
        Logger.i("SplashAdUtils", "load ad params: $params")
        return params
    }

    /**
     * 广告预加载
     */
    @JvmStatic
    fun preloadSplashAd(hotStart: Boolean) {
        // Each call builds a new params object, so the hot-start flag set for one request never
        // carries into another.
        val loadAdParams = buildLoadAdParams()
        loadAdParams.isHotStart = hotStart
        val preloader = TGSplashPreloader(RadioContext.get().application.applicationContext,
                "YOUR_TANGRAM_APP_ID",
                "YOUR_SPLASH_POS_ID",
                loadAdParams)
        // The preload result is only logged. Nothing is retried or returned to the caller.
        preloader.execute(object : SplashADPreloadListener {
            override fun onLoadSuccess() {
                Logger.i("SplashAdUtils", "preLoadSplashADSuccess")
            }

            override fun onError(adError: AdError?) {
                Logger.error("SplashAdUtils", String.format("preLoadSplashADFail, eCode=%d, errorMsg=%s", adError?.errorCode, adError?.errorMsg))
            }
        })
    }

    /**
     * 广告上屏
     */
    @JvmStatic
    fun showSplashAd(skipContainer: View, floatView: View,
                     adContainer: ViewGroup,
                     listener: TGSplashAdListener, hotStart: Boolean): TGSplashAD {
        val loadAdParams = buildLoadAdParams()
        loadAdParams.isHotStart = hotStart
        val splashAd = TGSplashAD(RadioContext.get().application.applicationContext,
                skipContainer, "YOUR_TANGRAM_APP_ID", "YOUR_SPLASH_POS_ID",
                listener, 1000, floatView)
        // The params are set before fetchAndShowIn, so the fetch it starts carries the login and
        // hot-start values.
        splashAd.setLoadAdParams(loadAdParams)
        splashAd.fetchAndShowIn(adContainer)
        // Returned so the caller keeps a reference to the ad object it created.
        return splashAd
    }

}
