package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

/**
 * Supplies the view holder for one action item and binds its icon and label.
 */
abstract class ActionItemFactory
{
    // Some implementations forward type to their holder; most ignore it and use context only.
    abstract fun createHolder(context: Context, type: Int): MoreItemViewHolder
    abstract fun bindView(context: Context, icon: ImageView, desc: TextView)
}
