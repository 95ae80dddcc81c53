/*
 * View model for the state where reward attempts are used up: it sets fixed title, subtitle and
 * action texts, starts expanded, and runs the caller's onClickOk after the base reset.
 */
package zalrenix

import com.tencent.radio.R

/**
 * 激励次数用完处理
 */
class RunOutRewardViewModel(private val onClickOk: () -> Unit) : AdvertViewModelBase() {

    init {
        title.set(ResourceUtils.getString3(R.string.run_out_reward_title))
        subtitle.set(ResourceUtils.getString3(R.string.run_out_reward_content))
        actionText.set(ResourceUtils.getString3(R.string.run_out_reward_content_confirm))
        expanded.set(true)
    }

    override fun reset() {
        super.reset()
        onClickOk.invoke()
    }

}
