/*
 * Defines the recommend entries as singletons, each with a title string, a theme attribute for its
 * icon, and live flags for the new, red-dot and tag badges. getItems chooses the listed entries
 * and points their click listener at a view model. dispatchClick then passes the item itself, so
 * the view model can match it by identity.
 */
package zalrenix

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.tencent.radio.R

sealed class MineRecommendItem private constructor(
    @StringRes val titleRes: Int,
    @AttrRes val iconAttrRes: Int
) {
    /**
     * Each flag holds no value until set. GameCenterItem and RunningListeningItem set theirs to
     * true on first access.
     */
    val newFlag = MutableLiveData<Boolean>()
    val redDotFlag = MutableLiveData<Boolean>()
    val tagFlag = MutableLiveData<Boolean>()

    /**
     * Shared by every user of the singleton, so the last view model passed to getItems receives
     * the clicks.
     */
    private var listener: MineRecommendViewModel? = null

    fun setListener(listener: MineRecommendViewModel?) {
        this.listener = listener
    }

    fun dispatchClick(view: View) {
        listener?.onRecommendItemClick(this, view)
    }


    object GameCenterItem : MineRecommendItem(R.string.txt_new_mine_game_center, R.attr.ic_new_mine_game_center) {
        init {
            // Runs on first access of the object. The LiveData value setter must be called on the
            // main thread.
            redDotFlag.value = true
        }
    }

    object VoiceClassroomItem : MineRecommendItem(R.string.txt_new_mine_voice_classroom, R.attr.ic_new_mine_voice_classroom)

    object InvitePrizeItem : MineRecommendItem(R.string.txt_new_mine_invite_prize, R.attr.ic_new_mine_invite_prize)

    object PointsRedeemItem : MineRecommendItem(
        R.string.txt_new_mine_points_redeem,
        R.attr.ic_new_mine_points_redeem
    )

    object QqVipItem : MineRecommendItem(R.string.txt_new_mine_qq_vip_center, R.attr.ic_new_mine_qq_vip_center)

    object CdkRedeemItem : MineRecommendItem(
        R.string.txt_new_mine_cdk_redeem,
        R.attr.ic_new_mine_cdk_redeem
    )

    object KingCardItem : MineRecommendItem(
        R.string.txt_new_mine_kingcard_freeflow,
        R.attr.ic_new_mine_kingcard_freeflow
    )

    object OriginalRecordItem : MineRecommendItem(R.string.txt_original_record, R.attr.ic_new_mine_original_record)

    object RunningListeningItem : MineRecommendItem(
        R.string.txt_running_listening,
        R.attr.ic_new_mine_running_listening
    ) {
        init {
            tagFlag.value = true
        }
    }


    companion object {
        fun getItems(viewModel: MineRecommendViewModel): List<MineRecommendItem> {
            // GameCenterItem, VoiceClassroomItem and InvitePrizeItem are not listed, so this never
            // sets their listener.
            return listOf(
                PointsRedeemItem, QqVipItem, CdkRedeemItem,
                KingCardItem, OriginalRecordItem, RunningListeningItem
            ).apply {
                for (item in this) {
                    item.setListener(viewModel)
                }
            }
        }
    }
}
