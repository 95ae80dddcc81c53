/*
 * Builds a fixed-width, centered dialog that cannot be cancelled, taking its title, text and
 * share-page source from the Bundle and passing them through a ReceiveGiftDialogPresenter that is
 * bound as the view model of the inflated layout.
 */
package zalrenix

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object DayShareDialogFactory : DialogCreator{
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        // With no Bundle there is no content to show, so no dialog is created and null is
        // returned.
        bundle ?: return null
        val title = bundle.getString("extra_day_share_dialog_title")
        val text = bundle.getString("extra_day_share_dialog_text")
        // getInt returns 0 when this key is absent.
        val source = bundle.getInt("extra_day_share_dialog_share_page_source")
        val dialog = Dialog(hostAct)
        val inflater = LayoutInflater.from(dialog.context)
        val dayShareDialogBinding = DayShareReceiveGiftDialogBinding.inflate(inflater)
        dialog.setContentView(dayShareDialogBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this stops both outside taps and the Back key from closing
        // the dialog.
        dialog.setCancelable(false)
        val presenter = ReceiveGiftDialogPresenter(dialog, hostAct)
        presenter.setSharePageSource(source)
        presenter.titleField.set(title)
        presenter.subtitleField.set(text)
        dayShareDialogBinding.setViewModel(presenter)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.transparent)
            // The width comes from a dimension resource, and the height wraps the bound content.
            window.setLayout(RadioUtil.getDimensionPixelSize(R.dimen.global_advertise_content_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
