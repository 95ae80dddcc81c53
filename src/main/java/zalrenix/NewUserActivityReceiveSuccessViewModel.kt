/*
 * Backs the dialog shown after a new-user package is claimed. bindPrompt copies the server prompt
 * into observable title, description and picture fields and keeps its action. onConfirmClick runs
 * that action while the fragment is alive, and onCloseClick dismisses the dialog.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.NewUserPrompt

import android.app.Dialog
import android.view.View

import androidx.databinding.ObservableField

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class NewUserActivityReceiveSuccessViewModel(
    fragment: RadioBaseFragment,
    private val receiveSuccessDialog: Dialog
) : BaseViewModel(fragment) {
    /**
     * title
     */
    val title: ObservableField<String>
    /**
     * description
     */
    val desc: ObservableField<String>
    /**
     * picture
     */
    val pic: ObservableField<String>

    /**
     * [Action]
     */
    private var action: Action? = null

    /**
     * 前两个角为[cornerRadius]、后两个角为0的圆角背景
     */
    val background: RoundedCornerTransformation
    /**
     * dialog底部背景圆角
     */
    private val cornerRadius = RadioUtil.getDimensionPixelSize(R.dimen.radio_dialog_bottom_bg_bottom_radius)

    /**
     * This block relies on cornerRadius being declared above it, so the radius is already read
     * when the background with two rounded and two square corners is built.
     */
    init {
        title = ObservableField()
        desc = ObservableField()
        pic = ObservableField()
        background = RoundedCornerTransformation(
            cornerRadius.toFloat(), cornerRadius.toFloat(), 0F, 0F
        )
    }

    fun onConfirmClick(view: View) {
        if (RadioUtil.isFragmentAlive(mFragment)) {
            // With no bound action, for example from a prompt that carries none, the click does
            // nothing and reports nothing. The dialog stays open either way.
            action?.let {
                RadioContext.get().fileManager.handleAction(context, it)
                //上报
                NewUserActivityReporter.reportPrompt("1")
            }
        }
    }

    fun onCloseClick(view: View) {
        if (receiveSuccessDialog.isShowing) {
            receiveSuccessDialog.dismiss()
        }
    }

    /**
     * 绑定领取成功之后的服务器数据
     *
     * @param prompt [NewUserPrompt]
     */
    fun bindPrompt(prompt: NewUserPrompt) {
        this.title.set(prompt.title)
        this.desc.set(prompt.desc)
        this.pic.set(prompt.pic)
        this.action = prompt.action
    }
}
