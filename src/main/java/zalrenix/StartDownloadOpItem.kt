/*
 * Action item for starting a download: UpdateDownloadingShowStateHolder handles clicks, built with
 * the fixed argument 3 whatever view type arrives, and the themed continue-download icon and label
 * are set when bound.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R
import com.tencent.radio.common.widget.moreview.viewholder.UpdateDownloadingShowStateHolder

class StartDownloadOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return UpdateDownloadingShowStateHolder(context, 3)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_continuedownload_big))
        desc.setText(R.string.start_download_show)
    }
}
