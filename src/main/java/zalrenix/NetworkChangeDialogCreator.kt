/*
 * Plugs its hint string and subactiontype "347" into the base network dialog. Both choices clear
 * PlayController's net-switch block, and allow-always first turns off the play notice setting.
 */
package zalrenix

import com.tencent.radio.R

/**
 * 流量提醒
 */
object NetworkChangeDialogCreator : BaseNetworkDialogCreator() {

    override fun onAllowNow() {
        PlayController.getInstance().clearNetSwitchBlock()
    }

    override fun onAllowAlways() {
        SettingService.setPlayNoticeEnabled(false)
        PlayController.getInstance().clearNetSwitchBlock()
    }


    override val hintContent: String
        get() = RadioUtil.getString(R.string.network_change_hint_content)


    override val actionType: String
        get() = "347"

}
