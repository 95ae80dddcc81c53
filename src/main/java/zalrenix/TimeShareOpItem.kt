/*
 * Action item for sharing a marked time: MarkingTimeViewHolder handles clicks with the passed view
 * type, and the themed time-share icon and its label are set when bound.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R

class TimeShareOpItem : ActionItemFactory() {
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return MarkingTimeViewHolder(context, viewType)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_btn_timeshare_big))
        desc.setText(R.string.share_marking_time)
    }
}
