/*
 * Action item for the skip-head-and-tail entry: ShareAlbumViewHolder handles its clicks, and the
 * themed skip icon and its label are set when bound.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R

class SkipHeadTailOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return ShareAlbumViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_ic_skip_head_tail))
        desc.setText(R.string.share_skip_head_and_tail)
    }
}
