/*
 * Handles clicks on the recommend entries, mapping each singleton item to a navigation target plus
 * report calls. Web pages open through web view intents, and in-app pages open through the
 * fragment's host activity. Friend-invite data and the course address arrive through setters and
 * are held until a click uses them. The KingCardItem and classroom clicks also clear their red
 * points.
 */
package zalrenix

import EVBEBEX.FriendInvite
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.running.ui.RunningCardlistFragment
import com.tencent.radio.ugc.record.ui.RecordFragment

class MineRecommendViewModel(
    fragment: RadioBaseFragment
) : FragmentViewModel(fragment) {

    /**
     * Stays null until setFriendInvite is called. A click on the invite item before then only logs
     * a warning.
     */
    private var friendInvite: FriendInvite? = null
    /**
     * A null or empty value makes openCoursePage fall back to its default address and store it.
     */
    private var courseUrl: String? = null
    /**
     * Selects the extra value in the course report: "1" when true, "0" otherwise.
     */
    private var reportFlag: Boolean = false

    fun onRecommendItemClick(item: MineRecommendItem?, view: View?) {
        Logger3.debug(TAG, "onRecommendMoreClick, item:" + item?.javaClass?.canonicalName)
        // Items are compared against the singleton objects. A null item, or one not listed, falls
        // through every branch, and only the debug log runs.
        if (item == MineRecommendItem.GameCenterItem) {
            ReportUtils.report("32", "10223")
            MiniGameLauncher.startDefaultMiniGame(context)
            ReportUtils.reportAlt("32", "10223")
        } else if (item == MineRecommendItem.VoiceClassroomItem) {
            openCoursePage()
        } else if (item == MineRecommendItem.InvitePrizeItem) {
            friendInvite?.let {
                SchemaRouter.openInviteWebPage(it.schema, false)
            } ?: Logger3.warn(TAG, "friendInvite bean in null")
        } else if (item == MineRecommendItem.PointsRedeemItem) {
            ReportUtils.report("32", "10232")
            val intent = RadioIntents.getWebViewIntent(
                context,
                "https://page.flow.example/promote/mobile_wap_page/mojo_app_1640613571333.html",
                false, false, true,
                RadioAppDelegate.getInstance().qua.value
            )
            intent.putExtra("KEY_NEED_LOGIN_STATUS", true)
            context.startActivity(intent)
        } else if (item == MineRecommendItem.QqVipItem) {
            QqMemberUtil.openQqMemberWebsite()
            VipReportUtil.reportClick("32", "10150")
        } else if (item == MineRecommendItem.CdkRedeemItem) {
            // With no fragment context, the page is not opened, but the report below still runs.
            mFragment.context?.let { CdkRedeemLauncher.openCdkRedeemPage(it) }
            ReportUtils.report("32", "10233")
        } else if (item == MineRecommendItem.KingCardItem) {
            // The red point is cleared before the card check, so it goes whichever page opens.
            clearKingCardRedPoint()
            val isKingCard = KingCardManager.getInstance().isKingCard()
            if (isKingCard) {
                FreeFlowUtils.gotoKingCardActivatedPage(mFragment.activity as AppBaseActivity?)
                ReportUtils.report("32", "10035")
            } else {
                ReportUtils.report("32", "10032")
                FreeFlowUtils.gotoKingCardApplyPage(mFragment.activity)
            }
        } else if (item == MineRecommendItem.OriginalRecordItem) {
            // When ensureLogin is false, nothing opens and only the other report is sent.
            if (ensureLogin()) {
                val bundle = Bundle()
                bundle.putInt("KEY_RECORD_TYPE", 2)
                mFragment.startHostActivity(RecordFragment::class.java, bundle)
                ReportUtils.report("32", "9")
            } else {
                ReportUtils.report("32", "1")
            }
        } else if (item == MineRecommendItem.RunningListeningItem) {
            mFragment.startHostActivity(RunningCardlistFragment::class.java, null)
            ReportUtils.report("32", "21")
        }
    }

    private fun openCoursePage() {
        val context = mFragment.activity
        // Returns before the red point is cleared or the report is sent, so a failed open leaves
        // both untouched.
        if (context == null) {
            Logger3.error(TAG, "activity is null")
            return
        }

        if (TextUtils.isEmpty(courseUrl)) {
            // Stored back into the field, so later clicks reuse it until setCourseUrl replaces it.
            courseUrl = "https://course.example/hd/FMxuetang-ke/index.html?from=800036344"
        }
        context.startActivity(
            RadioIntents.getWebViewIntent(
                context, courseUrl, false, false, true,
                RadioAppDelegate.getInstance().qua.value
            )
        )
        clearClassroomRedPoint()
        ReportUtils.reportWithExtra("32", "10227", "", if (reportFlag) "1" else "0")
    }

    fun setFriendInvite(friendInvite: FriendInvite?) {
        this.friendInvite = friendInvite
    }

    fun setCourseUrl(courseUrl: String?) {
        this.courseUrl = courseUrl
    }

    private fun clearKingCardRedPoint() {
        val process = RedPointManager.getProcess(KingCardRedPointProcess::class.java)
        process?.clearRedPoint()
        RedPointManager.reportRemoveRedPointV2(
            ReportDefines.RedPointId.red_point_king_card_report!!,
            ReportDefines.RedPointId.red_point_king_card_report
        )
    }

    private fun clearClassroomRedPoint() {
        val process = RedPointManager.getProcess(RedPointClassroom::class.java)
        process?.clearRedPoint()
        RedPointManager.reportRemoveRedPointV2(
            ReportDefines.RedPointId.red_point_tencent_classroom_report!!,
            ReportDefines.RedPointId.red_point_tencent_classroom_report
        )
    }

    companion object {
        private const val TAG = "RecommendMoreViewModel"
    }
}
