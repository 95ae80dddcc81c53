/*
 * Builds a FakeShowViewHolder for this action and binds the upload icon, resolved through
 * ThemeUtils from a theme attribute, with the continue-upload label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ContinueUploadAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Unlike the StartPageViewHolder factories, this one ignores the type argument.
        return FakeShowViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_upload_big))
        desc.setText(R.string.radio_ugc_continue_upload)
    }
}
