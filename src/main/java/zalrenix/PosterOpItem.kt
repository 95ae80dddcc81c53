/*
 * Action item for the voice poster entry: StartPageViewHolder handles clicks with the passed view
 * type, and the theme supplies the big poster icon with the voice_poster label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R

class PosterOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return StartPageViewHolder(context, viewType)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_poster_big))
        desc.setText(R.string.voice_poster)
    }
}
