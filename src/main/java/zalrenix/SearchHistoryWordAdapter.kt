/*
 * Fills each row of history words with bubble-styled word views on top of the base adapter's row
 * layout.
 */
package zalrenix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.radio.R

class SearchHistoryWordAdapter(context: Context,
                               clickListener: View.OnClickListener,
                               viewStubLayoutId: Int) : SearchWordAdapterBase<String>(context, clickListener, viewStubLayoutId) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view = super.getView(position, convertView, parent)
        val group = getRowWords(position)
        if (group != null) {
            // prepareWordViews returns how many word views to fill. A return of 0 gives the empty
            // range 0..-1, so nothing is bound, and a null group leaves the row as the base
            // adapter built it.
            for (i in 0..(prepareWordViews(group, itemHolder) - 1)) {
                bindWordView(group[i], itemHolder.wordViews[i], R.drawable.search_word_bubble_bg, ThemeUtils.getAttrColor(context, R.attr.skin_search_history_word_color))
            }
        }

        return view
    }
}
