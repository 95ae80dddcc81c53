/*
 * Builds an UpdateDownloadingShowStateHolder from the moreview package and binds the delete icon,
 * resolved from a theme attribute, with the delete label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R
import com.tencent.radio.common.widget.moreview.viewholder.UpdateDownloadingShowStateHolder

class DownloadingDeleteAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Passes the fixed value 2 and ignores type. PauseDownloadAction builds the same holder
        // class with 1.
        return UpdateDownloadingShowStateHolder(context, 2)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_delete_big))
        desc.setText(R.string.delete)
    }
}
