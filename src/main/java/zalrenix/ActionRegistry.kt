/*
 * Maps debug menu labels to the action objects that run when an entry is chosen, and getAction
 * returns null for any label not in the map.
 */
package zalrenix

class ActionRegistry {
    /**
     * Built once per registry in init, with a fresh instance of each action. Labels are the exact
     * strings a caller must pass to getAction, and mapOf keeps them in insertion order.
     */
    val actions: Map<String, DebugEntryController.DebugMenuAction>

    init {
        actions = mapOf(
                "服务器" to ActivityContextAction(),
                "H5环境" to H5EnvAction(),
                "日志" to LogAction(),
                "查看logcat" to ViewLogcatAction(),
                "上报检索" to ReportSearchAction(),
                "查看anr" to ViewAnrAction(),
                "查看cpu" to ViewCpuAction(),
                "查看耗电" to ViewBatteryAction(),
                "内存泄露" to MemoryLeakAction(),
                "打开DEBUG_LOG" to EnableDebugLogAction(),
                "播放节目" to PlayProgramAction(),
                "进入专辑" to EnterAlbumAction(),
                "选择播放器" to PlayerSwitchDialog(),
                "头压缩格式" to HeadCompressFormatAction(),
                "支付环境" to PaymentEnvAction(),
                "热补丁测试" to HotPatchTestAction(),
                "Scheme测试" to SchemeTestAction(),
                "广告设置" to AdDisplayRuleAction(),
                "GDT环境切换" to GdtEnvAction(),
                "强制刷新广告" to ForceRefreshAdAction(),
                "调试QQJSSDK" to RefreshControllerAction(),
                "开启Magnifier监控" to EnableMagnifierAction(),
                "升级提醒日志" to AppUpdateLogAction(),
                "禁用免流" to FreeFlowAction(),
                "清空彩蛋展开次数" to ClearEasterEggCountAction(),
                "清空弹窗引导记录" to ClearPopupGuideAction()
        )
    }

    /**
     * The lookup is exact and case-sensitive, so a label with different case or extra spaces
     * yields null.
     */
    fun getAction(name: String): DebugEntryController.DebugMenuAction? {
        return actions[name]
    }

    companion object
}
