/*
 * Action item for the Qzone background music entry: QzoneBgMusicViewHolder handles clicks and
 * ignores the view type, and the label and themed icon are set when bound.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R

class QzoneMusicOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return QzoneBgMusicViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_qzonemusic_big))
        desc.setText(R.string.radio_ugc_set_qzone_bg_music)
    }
}
