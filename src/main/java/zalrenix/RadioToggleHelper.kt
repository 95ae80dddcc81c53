/*
 * Configures and starts the Toggle feature-flag SDK, then offers account-id updates and one flag
 * lookup. init must run first. It applies the shared ToggleSetting values, builds the config and
 * starts Toggle, and only then sets the flag that the other two methods check before they touch
 * the SDK.
 */
package zalrenix

import com.tencent.ft.Toggle
import com.tencent.ft.ToggleConfig
import com.tencent.ft.ToggleSetting
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Toggle初始化工具类，用于对接Toggle的各个接口
 */
object RadioToggleHelper {

    /**
     * Set only after Toggle.init returns, so if that call throws the helper stays uninitialized.
     */
    private val init = AtomicBoolean(false)

    /**
     * 初始化Toggle
     */
    fun init() {
        Logger.i("RadioToggleConfig", "")
        //配置Toggle加载模式
        configureToggleSetting()
        //设置Toggle配置参数
        val config = ToggleConfig.Builder()
                //评估编号
                .a("YOUR_TOGGLE_PRODUCT_ID")
                //评估名称
                .b("radio_android")
                //版本
                .c("565")
                //额外参数
                .a(HashMap())
                //平台码
                .d(RadioAppDelegate.getInstance().qua.key)
                //版本号
                .f(RadioAppDelegate.getInstance().app.versionName)
                //渠道号
                .e(RadioAppDelegate.getInstance().qua.channel).a()
        //初始化Toggle
        Toggle.init(RadioContext.get().application, config)
        //标记成功
        init.set(true)
    }

    /**
     * 配置 Toggle 加载模式的参数
     */
    private fun configureToggleSetting() {
        // The user id applied here is the open id at init time. Later account changes go through
        // updateAccountId.
        ToggleSetting.getInstance().apply {
            //用户配置是否允许更新
            setFlags(0)

            //用户配置更新频率
            ToggleSetting.getInstance().setUpdateInterval(120L)

            //用户配置是否为测试模式
            ToggleSetting.getInstance().setDebugEnabled(RadioAppDelegate.getInstance().app.isDebugMode)

            //用户配置appkey
            ToggleSetting.getInstance().setAppKey(RadioIdManager.getInstance().getImei(RadioContext.get().application))

            //用户配置当前登录用户的openid
            ToggleSetting.getInstance().setUserId(RadioContext.get().accountManager.openId)
            //设置如何读取Toggle配置参数
            ToggleSetting.getInstance().setMode(13)
        }
    }

    /**
     * 帐号ID更新时，需要调用，更新Toggle实际使用的设置参数
     */
    fun updateAccountId(accountId: String) {
        // Before init the new id is dropped, not queued. init reads the current open id itself
        // when it runs.
        if (init.get()) {
            ToggleSetting.getInstance().setUserId(accountId)
        }
    }

    /**
     * 是否进入受审 state，需要通过 Toggle 配置
     */
    fun isInArraignment(): Boolean {
        if (!init.get()) {
            // Logs with a throwaway exception so the stack trace shows which caller asked before
            // init.
            Logger.i("RadioToggleConfig", "isInArraignment, not init return false!", Exception("print stack"))
            return false
        }
        val result = Toggle.getToggleValue("ArraignmentConfig", false, "YOUR_TOGGLE_PRODUCT_ID", "565")
        Logger.i("RadioToggleConfig", "isInArraignment: $result")
        return result
    }
}
