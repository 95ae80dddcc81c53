/*
 * Handles control commands carried in splash-screen responses. onSplashDataLoaded acts only when
 * appCtrlFlagVer differs from the version saved in the active account's preferences. It saves the
 * new version, then uploads logs, clears caches and restarts, or does both in that order,
 * according to the flag bits.
 */
package zalrenix

import EVBEBEX.GetSplashScreenRsp
import android.os.Bundle
import java.util.concurrent.TimeUnit

/**
 * 电台下发控制类型[GetSplashScreenRsp.controlFlags]的处理器。
 */
class ControlFlagProcessor : SplashScreenRequester.SplashDataListener {
    companion object {
        private const val TAG = "ControlFlagProcessor"
        //下发的时候保存最近一次处理的timestamp，检测到有变化的时候才去处理
        private const val FLAG_KEY = "ControlFlag_key_flag_timestamp"
    }

    override fun onSplashDataLoaded(rsp: GetSplashScreenRsp?) {
        if (rsp == null) {
            return
        }
        Logger3.info(TAG, "onDataUpdate controlFlag = ${rsp.controlFlags}")
        // The stored default is 0, so version 0 on an account with nothing saved is skipped.
        if (!isTimestampChanged(rsp.appCtrlFlagVer)) {
            return
        }
        // Saving before acting, with a synchronous commit, puts the version on disk before
        // clearCache exits the app, so the restarted app skips it.
        saveTimestamp(rsp.appCtrlFlagVer)

        // 64: 上传日志，128: 清除缓存
        if (BitFlagUtils.hasFlag(rsp.controlFlags, 64)) {
            // With flags 192 (64 plus 128) the cache is cleared inside the upload callback
            // whatever its error code, and with 128 alone it is cleared at once.
            uploadLog { errorCode, _ ->
                Logger3.info(TAG, "doUploadLog succeed is ${errorCode == 0}")
                if (BitFlagUtils.hasFlag(rsp.controlFlags, 128)) {
                    clearCache()
                }
            }
        } else if (BitFlagUtils.hasFlag(rsp.controlFlags, 128)) {
            clearCache()
        }
    }

    private fun isTimestampChanged(timestamp: Int): Boolean {
        val prefs = RadioContext.getInstance().preferenceProvider
        val ctx = RadioContext.getInstance().accountContext
        val value = prefs.getPreferences(ctx.activeAccountId).getInt(FLAG_KEY, 0)
        return timestamp != value
    }

    private fun saveTimestamp(timestamp: Int) {
        val prefs = RadioContext.getInstance().preferenceProvider
        val ctx = RadioContext.getInstance().accountContext
        prefs.getPreferences(ctx.activeAccountId).edit().putInt(FLAG_KEY, timestamp).commit()
    }

    override fun onSplashDataRefreshed(rsp: GetSplashScreenRsp?) {

    }

    private fun clearCache() {
        Logger3.info(TAG, "doClearCache now")
        val sContext = RadioContext.getInstance().application.applicationContext
        CacheUtils.clearImageCache(sContext)
        CacheUtils.clearShowCache()
        CacheUtils.clearDatabase()
        UiHandler.restartAfter(sContext, 500)
        RadioContext.getInstance().exitApp()
    }

    //上报日志结束后回调[isFinished]
    private fun uploadLog(isFinished: (Int, Bundle?) -> Unit) {
        Logger3.info(TAG, "doUploadLog now")
        // Passes a two-day span (172800000 ms) and maps the reporter's ResultListener onto the
        // lambda.
        AppContext.getInstance().logReporter.reportLog(TimeUnit.DAYS.toMillis(2), "ControlFlagProcessor-log",
                null, Report2.ResultListener { rc, bundle -> isFinished(rc, bundle) })
    }
}
