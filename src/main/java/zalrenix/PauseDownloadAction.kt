/*
 * Builds an UpdateDownloadingShowStateHolder with the fixed value 1 and binds the stop-download
 * icon, resolved from a theme attribute, with the pause label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R
import com.tencent.radio.common.widget.moreview.viewholder.UpdateDownloadingShowStateHolder

class PauseDownloadAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // DownloadingDeleteAction constructs this holder class with 2 instead. Type is ignored
        // here.
        return UpdateDownloadingShowStateHolder(context, 1)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_stopdownload_big))
        desc.setText(R.string.pause)
    }
}
