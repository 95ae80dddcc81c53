/*
 * Decides whether to show a dialog that urges the user to finish a purchase, and launches it.
 * showRetainDialog first checks a per-account, per-sourceFrom preference flag. It then loads the
 * dialog text for the SOURCE from remote config, which falls back to a built-in JSON default, and
 * for REWARD_RETAIN to string resources. It starts GlobalActivityDialog with that text, clears the
 * flag, and reports an exposure. Each SOURCE value is the key of its entry in the config JSON.
 */
package com.tencent.radio.pay

import android.content.Intent
import android.text.TextUtils
import com.tencent.radio.R
import com.tencent.radio.pay.model.PayItemInfo
import com.tencent.radio.setting.GlobalActivityDialog
import zalrenix.AppContext
import zalrenix.BizRewardAdvertManager
import zalrenix.Logger
import zalrenix.RadioContext
import zalrenix.RadioUtil
import zalrenix.ReportHelper2
import zalrenix.RetainDialogConfig
import zalrenix.RewardAdvertReporter
import org.json.JSONException
import org.json.JSONObject

object PayRetainDialogUtil {
    @JvmStatic
    fun showRetainDialog( source:SOURCE, sourceFrom:String, info:PayItemInfo? ):Boolean
    {
        var bShow = false

        // The condition reduces to "sourceFrom is empty, or its flag is still allowed". For
        // example, a sourceFrom of "x" proceeds only until setRetainShowAllowed(false, "x") has
        // run.
        if ( ( !TextUtils.isEmpty(sourceFrom) && !isRetainShowAllowed(sourceFrom) ) == false ) {
            val dialogConfig = getRetainConfig(source)
            // Only open == 1 shows the dialog; any other value leaves the result false.
            if (dialogConfig != null && dialogConfig.open == 1) {
                //开关打开，显示
                val context = RadioContext.getInstance().getApplication().applicationContext
                val intent = Intent(context, GlobalActivityDialog::class.java)
                // The activity is started from the application context, not an Activity, so
                // Android requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("dialog_type", 38)
                intent.putExtra("extra_pay_retain_dialog_title", dialogConfig.title)
                intent.putExtra("extra_pay_retain_dialog_desc", dialogConfig.desc)
                intent.putExtra("extra_pay_retain_dialog_cancel", dialogConfig.cancel)
                intent.putExtra("extra_pay_retain_dialog_confirm", dialogConfig.confirm)
                // The enum itself is put as a Serializable extra, so the receiver must read it
                // back as SOURCE.
                intent.putExtra("extra_pay_retain_dialog_source_from", source)
                // Both ids are null when info is null.
                intent.putExtra("extra_pay_retain_dialog_album_id", info?.containerId)
                intent.putExtra("extra_pay_retain_dialog_show_id", info?.showId)
                context.startActivity(intent)

                // With an empty sourceFrom no flag is stored, so the dialog can appear on every
                // call.
                if (!TextUtils.isEmpty(sourceFrom)) {
                    //传入sourceFrom不为空时，弹出一次后不再弹出
                    setRetainShowAllowed(false, sourceFrom)
                }

                //Boss
                if (source == SOURCE.WALLET_BUY) {
                    ReportHelper2.reportSecondary("820", "1")
                }
                else if (source == SOURCE.ENOUGH_BUY) {
                    ReportHelper2.reportSecondary("818", "1")
                }
                else if (source == SOURCE.REWARD_RETAIN) {
                    RewardAdvertReporter.reportExpose("831", info?.containerId, info?.showId)
                }

                bShow = true
            }
        }

        return bShow
    }

    @JvmStatic
    fun getRetainConfig(dialogSource: SOURCE): RetainDialogConfig? {
        var config: RetainDialogConfig? = null
        try {
            // The inline default is used when remote config has no value. It holds no
            // "rewardRetain" key, so REWARD_RETAIN parses to null unless the remote JSON supplies
            // it.
            val result = JSONObject(AppContext.getInstance()
                    .getConfigManager()
                    .getConfig("RadioConfig", "PayRetainPopWindow",
                            "{\"enoughBuy\":{\"title\":\"畅听只差一步\",\"desc\":\"不要放弃嘛~好书在等你！\",\"cancel\":\"残忍拒绝\",\"confirm\":\"继续购买\",\"open\":1},\"lackBuy\":{\"title\":\"畅听只差一步\",\"desc\":\"就这样放弃吗？好书等你听！\",\"cancel\":\"残忍拒绝\",\"confirm\":\"继续充值\",\"open\":1},\"lackBuyPaying\":{\"title\":\"畅听只差一步\",\"desc\":\"就这样放弃吗？好书等你听！\",\"cancel\":\"残忍拒绝\",\"confirm\":\"继续充值\",\"open\":1},\"walletBuy\":{\"title\":\"不要放弃嘛~\",\"desc\":\"畅听只差一步，超多好书等你来！\",\"cancel\":\"残忍拒绝\",\"confirm\":\"继续充值\",\"open\":1},\"walletBuyPaying\":{\"title\":\"不要放弃嘛~\",\"desc\":\"畅听只差一步，超多好书等你来！\",\"cancel\":\"残忍拒绝\",\"confirm\":\"继续充值\",\"open\":1}}"))
            config = parseRetainConfig(dialogSource, result)

            // 激励
            if (config == null && dialogSource == SOURCE.REWARD_RETAIN) {
                val title = RadioUtil.getString(R.string.retain_reward_dialog_title)
                val desc = RadioUtil.getFormattedString(R.string.retain_reward_dialog_content,
                        BizRewardAdvertManager.getUnlockRadioNum(2))
                val cancel = RadioUtil.getString(R.string.retain_reward_dialog_cancel)
                val confirm = RadioUtil.getString(R.string.retain_reward_dialog_ok)
                return RetainDialogConfig(title, desc, cancel, confirm, 1)
            }

            if (config == null) {
                Logger.e("PayRetainDialogVM", "get retain config from wns config fail, key=" + dialogSource)
            }
        } catch (e: JSONException) {
            Logger.e("PayRetainDialogVM", e.message)
        }

        return config
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseRetainConfig( dialogSource:SOURCE, result:JSONObject ) : RetainDialogConfig?
    {
        // opt returns null for a missing key, which gives a null result. A present entry must
        // carry all five fields, or getString/getInt throws JSONException.
        val dialogJson = result.opt(dialogSource.value)
        if (dialogJson != null) {
            dialogJson as JSONObject
            val title = dialogJson.getString("title")
            val desc = dialogJson.getString("desc")
            val cancel = dialogJson.getString("cancel")
            val confirm = dialogJson.getString("confirm")
            val open = dialogJson.getInt("open")
            return RetainDialogConfig(title, desc, cancel, confirm, open)
        }

        return null
    }

    @JvmStatic
    fun setRetainShowAllowed(isAllow:Boolean, sourceFrom:String )
    {
        val config = RadioContext.getInstance().getPreferenceProvider()
        val env = RadioContext.getInstance().getAccountContext()
        // Preferences are taken per current uid, so each account keeps its own flag for each
        // sourceFrom.
        val key =  "preference_key_is_allow_retain_show" + sourceFrom
        config.getPreferences(env.getCurrentUid()).edit().putBoolean(key, isAllow).apply()
    }

    @JvmStatic
    fun isRetainShowAllowed( sourceFrom:String ) : Boolean
    {
        val config = RadioContext.getInstance().getPreferenceProvider()
        val env = RadioContext.getInstance().getAccountContext()
        val key =  "preference_key_is_allow_retain_show" + sourceFrom
        // The default is true, so a sourceFrom counts as allowed until it is set to false.
        val allowed = config.getPreferences(env.getCurrentUid()).getBoolean(key, true)
        return allowed
    }


    /**
     * Each value must match a top-level key in the PayRetainPopWindow JSON for parseRetainConfig
     * to find its entry.
     */
    enum class SOURCE(val value:String) {
        ENOUGH_BUY("enoughBuy"),
        LACK_BUY("lackBuy"),
        LACK_BUY_PAYING("lackBuyPaying"),
        WALLET_BUY("walletBuy"),
        WALLET_BUY_PAYING("walletBuyPaying"),
        REWARD_RETAIN("rewardRetain") // 激励广告挽留弹窗
    }
}
