/*
 * Builds a PublishShowViewHolder and binds the compile icon, resolved from a theme attribute, with
 * the profile-edit label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ProfileEditItemAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // This holder class is the only difference from ProfileEditAction. Type is ignored.
        return PublishShowViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_compile_big))
        desc.setText(R.string.radio_profile_edit)
    }
}
