/*
 * Builds a PlayNextProgramViewHolder and binds the next-play icon, resolved from a theme
 * attribute, with the play-next-program label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class PlayNextAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // The type argument is not used, and each call constructs a fresh holder.
        return PlayNextProgramViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_nextplay_big))
        desc.setText(R.string.play_next_program_btn)
    }

}
