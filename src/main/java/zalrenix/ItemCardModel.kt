/*
 * Backs one new-user package card in a list. bindModule copies the first package of a module into
 * observable fields and stores packageId, action and position. receiveOnClick either runs the
 * stored action for a claimed card or asks NewUserActivityService to claim the package.
 * onBizResult applies the claim reply. A card must be bound before its click does anything. A
 * successful reply also stores commonInfo, which later claim requests from this card send along.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.CommonInfo
import EVBEBEX.DoReceiveNewUserPackageRsp
import EVBEBEX.NewUserActivityModule

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.ui.RadioBaseFragment

class ItemCardModel(private val newUserActivityAdapter: NewUserActivityAdapter, fragment: RadioBaseFragment) : BaseViewModel(fragment) {

    val picUrl = ObservableField<String>()
    val desc = ObservableField<String>()
    val picture = ObservableField<DrawableTransformation>(
        RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner))
    )
    /**
     * 礼包图片
     */
    val packagePicture = ObservableField<String?>()
    val title = ObservableField<String>()
    val price = ObservableField<String>()
    val received = ObservableBoolean(false)
    val hasCount = ObservableBoolean(false)
    val hasPackages = ObservableBoolean(false)
    /**
     * Read once at construction, so a later theme change does not update it.
     */
    val darkTheme = ObservableBoolean(ThemeManager.getInstance().isDarkTheme())

    /**
     * 已领取状态下点击执行的[Action]
     */
    private var action: Action? = null
    /**
     * 当前礼包的id
     */
    private var packageId: String? = null

    /**
     * Null until a successful claim reply supplies one, and receiveOnClick passes whatever is held
     * to receivePackage.
     */
    private var commonInfo: CommonInfo? = null

    /**
     * 当前卡片所在列表position值
     */
    private var position = -1

    companion object {
        private const val TAG = "AlbumWelfareItemViewModel"
    }

    @SingleClick
    fun receiveOnClick(view: View) {

        // A claimed card runs its action only while the fragment is alive and an action was bound.
        // An unclaimed card with no bound package id does nothing.
        if (received.get()) {
            if (RadioUtil.isFragmentAlive(mFragment)) {
                action?.let {
                    RadioContext.get().fileManager.handleAction(context, it)
                }
            }
        } else if (packageId != null) {
            (RadioContext.get().getService(NewUserActivityService::class.java) as NewUserActivityService?)
                ?.receivePackage(commonInfo, packageId, this)

        }

    }


    fun bindModule(module: NewUserActivityModule, userAlbumsCount: Int, position: Int, hasPackages: Boolean) {

        // An empty package list leaves every field from the previous bind untouched.
        if (RadioUtil.isCollectionEmpty(module.packages)) {
            Logger.warn(TAG, "packages is null")
            return
        }
        this.hasPackages.set(hasPackages)
        this.hasCount.set(userAlbumsCount > 0)

        this.position = position
        picUrl.set(module.picurl)
        desc.set(module.desc)


        // Only the first package is shown, and any others in the module are ignored.
        val packageInfo = module.packages!![0]
        action = packageInfo.action
        packageId = packageInfo.packageID

        title.set(packageInfo.title)
        price.set(packageInfo.price.toString())
        // A state of 1 counts as claimed, and every other value shows the card as claimable.
        received.set(packageInfo.state == 1)

        val picList = packageInfo.pictures

        if (!RadioUtil.isCollectionEmpty(picList)) {
            packagePicture.set(picList!![0])
        } else {
            packagePicture.set(null)
        }

    }

    override fun onBizResult(result: BizResult?) {
        if (result != null && 47002 == result.id) {
            if (result.succeed) {
                val rsp = result.data as DoReceiveNewUserPackageRsp?
                if (rsp != null && packageId == rsp.packageID) {

                    commonInfo = rsp.commonInfo
                    received.set(true)
                    // Uses the row index stored by bindModule so the adapter can update that row.
                    newUserActivityAdapter.markClaimed(position)
                    ToastUtils.showTip(
                        mFragment.context,
                        0,
                        RadioUtil.getString(R.string.new_user_activity_received_success_tips),
                        1000
                    )

                    //成功回调上报
                    NewUserActivityReporter.reportPackage("5", packageId)
                }
            } else {

                // On failure the card stays unclaimed and the server message is shown as the tip.
                Logger.error(TAG, "failed, errorCode=${result.resultCode} errorMsg=${result.resultMsg}")
                ToastUtils.showTip(
                    mFragment.context, 1, result.resultMsg,
                    1000
                )
            }
        }
        // Runs for every result, including null and unrelated ids.
        super.onBizResult(result)
    }
}
