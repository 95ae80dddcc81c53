/*
 * Starts mini games, pausing current playback first, and keeps the state around the close dialog.
 * Default and explicit links go to the same start call with different mode arguments. A close
 * timestamp saved in the active account's preferences decides whether the dialog is due again. The
 * feature switch and the close image come from the config manager, with built-in defaults.
 */
package zalrenix

import EVBEBEX.DoReportV2Record
import android.content.Context
import android.content.SharedPreferences
import com.tencent.qqmini.sdk.MiniSDK

object MiniGameLauncher {
    private const val DEFAULT_MINI_GAME_LINK = "mqqapi://miniapp/open?_atype=0&_mappid=YOUR_MINI_APP_ID&_mvid=&_path=pages%2Findex%2Findex.html&_vt=3&via=radio&_sig=YOUR_MINI_APP_SIG&_nq=mode%3Dhs%26via%3Dradio"

    @JvmStatic
    fun startMiniGame(activityContext: Context, schema: String) {
        pauseFmPlayback()

        MiniSDK.startMiniApp(activityContext, schema, 2, 10180)
    }

    @JvmStatic
    fun startDefaultMiniGame(activityContext: Context) {
        startMiniGame(activityContext, DEFAULT_MINI_GAME_LINK)
    }

    @JvmStatic
    fun startMiniGameByLink(activityContext: Context, link: String) {
        pauseFmPlayback()

        MiniSDK.startMiniApp(activityContext, link, 0, 10180)
    }

    @JvmStatic
    private fun pauseFmPlayback() {
        // Pauses only when getPlayState returns 1 and leaves any other state alone.
        if (PlayController.getInstance().getPlayState(null) == 1) {
            Logger3.info("MiniGameUtils", "pause Fm play when start mini game")
            PlayController.getInstance().pause(false)
        }
    }

    @JvmStatic
    fun isMiniGameEnabled(): Boolean {
        return AppContext.get().configManager.getBoolean("RadioConfig", "showMiniGameEnter", RadioServerConfig.IS_SHOW_MINI_GAME_ENTER_DEFAULT)
    }

    @JvmStatic
    fun getCloseImageUrl(): String {
        return AppContext.get().configManager.getString(
            "RadioConfig", "miniGameCloseImage",
            "https://static.example/act/external/close/1.png"
        )
    }

    @JvmStatic
    fun isCloseDialogExpired(): Boolean {
        val lastShowTimestamp = getLastCloseTimestamp()
        // Counts as expired only after strictly more than 86,400,000 ms (24 h). With nothing
        // saved, the default of 0 makes it expired at once. A clock set back before the saved time
        // gives a negative gap, which is not expired.
        return System.currentTimeMillis() - lastShowTimestamp > 24 * 60 * 60 * 1000
    }

    @JvmStatic
    private fun getLastCloseTimestamp(): Long {
        return getPreferences().getLong("MiniGame_key_last_close_show_timestamp", 0)
    }

    @JvmStatic
    fun saveCloseTimestamp() {
        getPreferences().edit().putLong("MiniGame_key_last_close_show_timestamp", System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun reportClickEvent(isClick: Boolean) {
        val record: DoReportV2Record = if (isClick) {
            ReportRecordFactory.buildRecord("896", "10222")
        } else {
            ReportRecordFactory.buildRecordType1("896", "10222")
        }
        BizReportManager.getInstance().reportV2(record)
    }

    @JvmStatic
    private fun getPreferences(): SharedPreferences {
        // Keyed by the active account id, so each account keeps its own close timestamp.
        return RadioContext.get().preferenceProvider.getPreferences(RadioContext.get().accountManager.activeAccountId)
    }

    @JvmStatic
    fun getMiniGameSender(): MiniGameSender? {
        // A registered service of another type makes this cast throw ClassCastException. A null
        // from getService passes through as null.
        return RadioContext.get().getService(MiniGameSender::class.java) as MiniGameSender?
    }
}
