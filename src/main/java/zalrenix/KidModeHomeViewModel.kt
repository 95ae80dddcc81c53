/*
 * View model for the kid-mode home screen, which fills a tab bar and a pager with one channel page
 * per tab. Construction queries the local blob DB for cached tabs. handleResult receives that
 * result and passes it to onBlobLoaded, which shows the cached tabs at once and then asks
 * KidModeService for fresh ones (task 54004). A successful reply rebuilds the pages through
 * applyChannelTabs. A failed reply sets needsReload, and refreshIfNeeded retries when the screen
 * is restored. bindViews must have run before any tabs are applied, because populateTabs reads the
 * lateinit tabLayout and viewPager.
 */
package zalrenix

import EVBEBEX.ChannelNewTab
import EVBEBEX.CommonInfo
import EVBEBEX.GetChannelNewTabRsp
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.app.base.business.BizResult
import com.tencent.radio.albumdetail.ui.CustomTabView
import com.tencent.radio.channel.CommonChannelFragment
import com.tencent.radio.common.blob.BlobDAO
import com.tencent.radio.common.blob.BlobType
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.SafeViewPager
import com.tencent.radio.common.widget.TabLayout
import com.tencent.radio.kidmode.pwd.KidModePwdFragment

class KidModeHomeViewModel(fragment: RadioBaseFragment) : BaseViewModel(fragment), TabLayout.OnTabSelectedListener {

    /**
     * Position of the tab the user last selected. onTabSelected updates it, and populateTabs keeps
     * it across rebuilds but clamps it to the new tab count.
     */
    private var selectedTabIndex: Int = 0

    companion object {
        private const val TAG = "KidModeHomeViewModel"
        private const val CUSTOM_TAB_WIDTH_DP = 32.0f
    }

    /** 标签View，用于数据填充 */
    private lateinit var tabLayout: TabLayout

    /** 标签栏绑定 viewPager */
    private lateinit var viewPager: SafeViewPager

    /** 从服务拉的标签栏配置，主要用于下次拉取频道数据用 */
    private var commonInfo: CommonInfo? = null

    /** 请求失败时置位，用于恢复时是否需要重新请求 */
    private var needsReload: Boolean = false

    /**标签下对应的频道view*/
    private val pagerAdapter = PagerFragmentAdapter(fragment as Fragment)

    fun getPagerAdapter(): PagerFragmentAdapter {
        return pagerAdapter
    }

    fun getSelectedTabIndex(): Int = selectedTabIndex

    /**
     * Stores the views that populateTabs later reads, and converts the indicator width from dp to
     * px.
     */
    fun bindViews(tabLayout: TabLayout, viewPager: SafeViewPager) {
        this.tabLayout = tabLayout
        this.tabLayout.setIndicatorWidth(DisplayUtils.dpToPx(CUSTOM_TAB_WIDTH_DP))
        this.viewPager = viewPager
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so pagerAdapter
     * already exists when this query starts.
     */
    init {
        // step1, 从本地数据库中读取数据并展示
        registerBlobListener()
    }

    /**
     * 注册DB监听
     */
    fun registerBlobListener() {
        // If the service lookup returns null, no query is made. onBlobLoaded then never runs, and
        // neither does the network request it triggers.
        val blobService = RadioContext.getInstance().getService(UserBlobDBService::class.java)
        blobService?.queryBlob(BlobType.TEEN_MODE_CHANNEL_TAB_DATA, this)
    }

    override fun handleResult(bizResult: BizResult) {
        when (bizResult.id) {
            // Result of the blob query started in registerBlobListener.
            28001 -> onBlobLoaded(bizResult)
            // 54004 is the task id used by KidModeService.requestChannelNewTab. On success that
            // service has already put the response into data and saved it to the blob DB.
            54004 ->
                if (bizResult.succeed) {
                    applyChannelTabs(bizResult.data as GetChannelNewTabRsp)
                } else {
                    // The tabs already on screen stay as they are; only the flag records that a
                    // retry is needed.
                    needsReload = true
                    Logger3.warn(TAG, "get new Channel tab fail, retCode = ${bizResult.resultCode},"
                            + " retMsg = ${bizResult.resultMsg}")
                }
            else -> Logger3.warn(TAG, "onBusinessResultImpl() miss handle id=${bizResult.id}")
        }
    }

    /**
     * 请求最新的所有频道数据
     */
    private fun requestData() {
        Logger3.info(TAG, "requestData")
        val service = RadioContext.getInstance().getService(KidModeService::class.java)
        // Sends the commonInfo from the last applied response, which is null when no cached tabs
        // were found.
        service?.requestChannelNewTab(commonInfo, this)
    }

    /**
     * Retries only on a restore that follows a failed request. The flag is cleared before the
     * request, so a new failure sets it again.
     */
    fun refreshIfNeeded(isRestore: Boolean) {
        if (isRestore && needsReload) {
            needsReload = false
            requestData()
        }
    }

    fun onExitClick(view: View) {
        val args = Bundle()
        args.putInt("KEY_UI_MODE", KidModePwdFragment.UIMode.EXIT.id)
        // Starts KidModePwdFragment in EXIT UI mode for a result, with request code 1.
        host.startHostActivityForResult(KidModePwdFragment::class.java, args, 1)
    }

    // DB处理完数据后的回调
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    private fun onBlobLoaded(bizResult: BizResult?) {
        if (bizResult?.succeed == true) {
            // If data is not a BlobDAO or its blob is null, null is applied, which clears the
            // pages.
            applyChannelTabs((bizResult.data as? BlobDAO<*>)?.blob as GetChannelNewTabRsp?)
        } else {
            applyChannelTabs(null)
        }
        Logger3.info(TAG, "getChannelListFromDB done, size = ${pagerAdapter.count}")
        // Runs after every cache load, successful or not, so cached tabs appear first and the
        // network reply replaces them later.
        requestData()
    }

    /**
     * A null response or a null tabList resets commonInfo and sets the pages to null.
     */
    private fun applyChannelTabs(data: GetChannelNewTabRsp?) {
        if (data != null && data.tabList != null) {
            commonInfo = data.commonInfo
            val tabList = buildTabConfigs(data.tabList)
            populateTabs(tabList)
        } else {
            commonInfo = null
            populateTabs(buildTabConfigs(null))
        }
    }

    /**
     * The adapter is updated and notified before setupWithViewPager, so the tabs are created from
     * the new pages. Custom views and the selection are applied after that. For example,
     * selectedTabIndex 5 with 3 new tabs becomes 2, and with 0 tabs nothing is selected.
     */
    private fun populateTabs(savedList: ArrayList<TabPagerAdapter.PageConfig>?) {
        pagerAdapter.setPages(savedList)
        pagerAdapter.notifyDataSetChanged()
        tabLayout.setupWithViewPager(viewPager)
        updateTabViews()
        val count = tabLayout.tabCount
        if (count != 0) {
            if (selectedTabIndex >= count) {
                selectedTabIndex = count - 1
            }
            tabLayout.getTabView(selectedTabIndex)?.isSelected = true
            viewPager.currentItem = selectedTabIndex
        }
    }

    // 将tabLayout中的tab替换为自定义View
    private fun updateTabViews() {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            val customView = pagerAdapter.getPageView(i) as? CustomTabView
            if (tab != null && customView != null) {
                tab.customView = customView
                tab.customView?.isSelected = tab.isSelected
            }
        }
    }

    /**
     * A null source returns null, which setPages then receives. Each tab becomes a
     * CommonChannelFragment page whose arguments carry the channel id, the channel name and a
     * teen-mode flag set to true, plus its own new CustomTabView.
     */
    private fun buildTabConfigs(source: ArrayList<ChannelNewTab>?): ArrayList<TabPagerAdapter.PageConfig>? {
        if (source == null) return null
        Logger3.info(TAG, "buildFragmentConfig, tabSize = ${source.size}")
        val list = ArrayList<TabPagerAdapter.PageConfig>(source.size)
        source.forEach {
            Logger3.info(TAG, "addTag, tagName = ${it.tabName}, tabID = ${it.tabId}")
            val tagArgs = Bundle()
            tagArgs.putString("KEY_CHANNEL_ID", it.tabId)
            tagArgs.putString("KEY_CHANNEL_NAME", it.tabName)
            tagArgs.putBoolean("KEY_IS_TEEN_MODE", true)
            val customView = CustomTabView(context2)
            customView.setTabText(it.tabName)
            val c = CommonChannelFragment::class.java
            list.add(TabPagerAdapter.PageConfig(it.tabName, it.tabImgUrl, c, tagArgs, customView,
                parseTabId(it.tabId)))
        }
        return list
    }

    /**
     * A numeric id parses directly, so "123" gives 123. A non-numeric id falls back to
     * String.hashCode, so "abc" gives 96354. A null id gives 0.
     */
    private fun parseTabId(tabId: String?): Long {
        if (tabId == null){
            return 0
        }
        try {
            return tabId.toLong()
        }catch (e : NumberFormatException){
            val id = tabId.hashCode().toLong()
            Logger3.error(TAG, "tabId=$tabId  ${e.message}")
            return id
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab resets the selection to position 0.
        selectedTabIndex = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
