/*
 * Builds a centered gift-receiving dialog from bundle extras, or returns null when no bundle is
 * given. The title, text and share-page source are read from the bundle and pushed into a
 * ReceiveGiftDialogPresenter. That presenter is then set as the view model of the inflated
 * binding, so the layout shows the title and subtitle it holds.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object DayShareReceiveGiftDialogCreator : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        // With a null bundle the whole block is skipped and the method falls through to return
        // null; missing keys give null strings and a share-page source of 0.
        bundle?.let {
            val title = bundle.getString("extra_day_share_dialog_title")
            val text = bundle.getString("extra_day_share_dialog_text")
            val sharePageSource = bundle.getInt("extra_day_share_dialog_share_page_source")

            return Dialog(hostAct).apply {
                val viewBinding = DayShareReceiveGiftDialogBinding.inflate(LayoutInflater.from(context))
                setContentView(viewBinding.root)

                // Neither outside touches nor the back key close the dialog, so it can only be
                // closed by code holding it, such as the presenter that receives it below.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                // The host must be an AppBaseActivity, or this cast throws ClassCastException.
                val presenter = ReceiveGiftDialogPresenter(this, hostAct as AppBaseActivity)
                presenter.setSharePageSource(sharePageSource)
                presenter.titleField.set(title)
                presenter.subtitleField.set(text)
                viewBinding.setViewModel(presenter)
                window?.apply {
                    setGravity(Gravity.CENTER)
                    setBackgroundDrawableResource(R.drawable.transparent)
                    // Width comes from a dimension resource, and height wraps the content.
                    setLayout(RadioUtil.getDimensionPixelSize(R.dimen.global_advertise_content_width), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }

        return null
    }
}
