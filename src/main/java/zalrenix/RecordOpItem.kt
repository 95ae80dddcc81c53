/*
 * Action item for the record entry: StartPageViewHolder handles clicks with the passed view type,
 * and the themed record icon and record tip text are set when bound.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R

class RecordOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return StartPageViewHolder(context, viewType)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_record_big))

        desc.setText(R.string.radio_ugc_record_tips)
    }
}
