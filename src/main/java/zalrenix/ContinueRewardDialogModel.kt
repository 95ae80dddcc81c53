/*
 * View model for the offer to keep watching reward ads. The init block fills the title, subtitle,
 * action and hint texts and starts collapsed. show, reset and release each run the base behavior
 * first and then report one scene code, where adScene 1 selects one set of codes and every other
 * value selects the other.
 */
package zalrenix

import com.tencent.radio.R

class ContinueRewardDialogModel(
        private val albumId: String?,
        private val showId: String?,
        private val adScene: Int,
        private val onClickOk: () -> Unit,
        private val onClickClose: () -> Unit
) : AdvertViewModelBase() {

    init {
        title.set(ResourceUtils.getString(R.string.continue_get_reward_title))
        subtitle.set(ResourceUtils.getString(R.string.continue_get_reward_content))
        actionText.set(ResourceUtils.getString(R.string.continue_get_reward_confirm))
        hint.set(ResourceUtils.getString(R.string.continue_get_reward_cancel))
        expanded.set(false)
    }

    override fun show() {
        super.show()
        val scene = if (adScene == 1) {
            "840"
        } else {
            "834"
        }
        RewardAdvertReporter.reportExpose(scene, albumId, showId)
    }

    override fun reset() {
        super.reset()
        // reset works as the confirm path, calling onClickOk before the click is reported; release
        // does the same for onClickClose.
        onClickOk()
        val scene = if (adScene == 1) {
            "841"
        } else {
            "835"
        }
        RewardAdvertReporter.reportClick(scene, albumId, showId)
    }

    override fun release() {
        super.release()
        onClickClose()
        val scene = if (adScene == 1) {
            "842"
        } else {
            "836"
        }
        RewardAdvertReporter.reportClick(scene, albumId, showId)
    }
}
