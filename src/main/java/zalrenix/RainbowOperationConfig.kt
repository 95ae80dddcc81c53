/*
 * Keeps the operation config as a singleton. requestConfig asks the registered
 * OperationConfigRequester for it with this object as the listener, and a successful response's
 * conf text is parsed as TOML into config. The getters read named sections from that config and
 * return null, or a built-in URL, until a parse has happened. Each later successful response
 * replaces the config.
 */
package zalrenix

import EVBEBEX.GetOperationConfigRsp
import com.tencent.app.base.business.BizResult

object RainbowOperationConfig : BizResultListener {

    /**
     * Null until the first successful response has been parsed.
     */
    private var config: zalrenix.TomlInfo? = null

    fun requestConfig() {
        val serviceIntf = RadioContext.getInstance().getService(OperationConfigRequester::class.java) as OperationConfigRequester?
        if (serviceIntf != null) {
            serviceIntf.requestOperationConfig(null, this)
        }
    }

    override fun onBizResult(result: BizResult?) {
        // Failed or empty results leave the previous config unchanged.
        if (result != null && result.succeed && result.data != null) {
            parseConfig(result.data as GetOperationConfigRsp)
        }
    }

    private fun parseConfig(result: GetOperationConfigRsp?): zalrenix.TomlInfo? {
        result?.let {
            config = zalrenix.TomlInfo.parse("operation_config.toml", result.conf)
            Logger3.debug("RainbowOperationConfig", config?.toString())
            return config
        }
        return null
    }

    fun getThirdPartyH5Config(): ThirdPartyH5Config? {
        val section = config?.findSection("third_party_h5_list")
        return if (section != null) {
            val hintTitle = section.getValue("hint_title")
            val hintMsg = section.getValue("hint_msg")
            // Comma-separated; a missing key gives a null list.
            val urlList = section.getValue("url_list")?.split(',')

            ThirdPartyH5Config(hintTitle, hintMsg, urlList)
        } else {
            null
        }
    }

    fun getNotificationRemindTimes(): List<Int>? {
        val section = config?.findSection("notification_remind_list")
        // Each entry must be a plain integer: "5,10" gives [5, 10], but "5, 10" throws on the
        // space.
        val timeList = section?.getValue("time_list")?.split(',')?.map { it.toInt() }
        return timeList
    }

    @JvmStatic
    fun getAccountLogoutUrl(): String {
        // Falls back to the built-in URL when the section or its url key is missing.
        return config?.findSection("account_logout_protocol")?.getValue("url")
                ?: "https://account.example/reading/uni/zxgz.html"
    }


    @JvmStatic
    fun getFmAgreementUrl(): String {
        return config?.findSection("fm_agreement_protocol")?.getValue("url")
                ?: "https://agreement.example/agreement?showNavBar=0&backAction=back"
    }

    data class ThirdPartyH5Config(val hintTitle: String?, val hintMsg: String?, val h5UrlList: List<String>?)
}
