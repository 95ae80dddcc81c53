/*
 * Action item for the reupload entry: FakeShowViewHolder2 handles clicks and ignores the view
 * type, and the themed upload icon and reupload label are set when bound.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R

class ReuploadOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return FakeShowViewHolder2(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_upload_big))
        desc.setText(R.string.radio_profile_reupload)
    }
}
