package zalrenix

/**
 * 播放相关的设置项，存取交给 [SettingService]
 */
object PlaySpecConfig {

    /**
     * 播放页是否显示弹幕
     */
    @JvmStatic
    val isPlayDanmuEnabled: Boolean
        get() = SettingService.isPlayDanmuEnabled()

    @JvmStatic
    fun isAutoSubscribeEnabled(uid: String?): Boolean = SettingService.isAutoSubscribeEnabled(uid)

    @JvmStatic
    fun setAutoSubscribeEnabled(uid: String?, enabled: Boolean) {
        SettingService.setAutoSubscribeEnabled(uid, enabled)
    }
}
