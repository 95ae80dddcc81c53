/*
 * Builds a DownloadShowViewHolder and binds the download icon, resolved from a theme attribute,
 * with the operation-download label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class OperationDownloadAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The type argument is ignored, and a new holder is returned on each call.
        return DownloadShowViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_download_normal_big))
        desc.setText(R.string.operation_download)
    }
}
