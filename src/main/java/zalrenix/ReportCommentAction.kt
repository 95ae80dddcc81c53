/*
 * Builds a CommentReportViewHolder and binds the report icon, resolved from a theme attribute,
 * with the report-comment label.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tencent.radio.R

class ReportCommentAction : ActionItemFactory()
{
    override fun createHolder(context: Context, type: Int): MoreItemViewHolder
    {
        // Type is ignored, and a new holder is made on each call.
        return CommentReportViewHolder(context)
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView)
    {
        icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_ic_report1))
        desc.setText(R.string.report_comment)
    }
}
