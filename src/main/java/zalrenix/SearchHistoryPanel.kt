/*
 * Shows search history words as views in a container, first limited to one row and expandable to
 * two. Words go into SearchHistoryWordAdapter, and updateWordsView then rebuilds the container
 * from the adapter's views. Expand and collapse come from SearchHistoryViewModel through
 * ExpandListener. Word taps reach SearchHistoryListener either as onWordSelected from the adapter
 * or as onWordClick through this panel's onClick, and both are dropped while no listener is set.
 */
package zalrenix

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.search.ui.SearchFragment

class SearchHistoryPanel : SearchPresenter<SearchFragment>, View.OnClickListener {

    interface SearchHistoryListener {
        fun onWordSelected(word: String)

        fun onWordClick(word: String)

        fun onClearHistory()
    }

    interface ExpandListener {
        fun onExpandChanged(isExpanded: Boolean)
    }

    private val panelView: View
    private val viewModel: SearchHistoryViewModel
    private var wordsContainer: LinearLayout? = null
    private var listener: SearchHistoryListener? = null
    private val adapter: SearchHistoryWordAdapter
    private var words: ArrayList<String>? = null

    constructor(fragment: SearchFragment, parentView: View) : super(fragment) {
        this.panelView = parentView.findViewById(R.id.radio_search_history_words_panel)
        viewModel = SearchHistoryViewModel(fragment)
        val dataBinding = DataBindingUtil.bind<SearchHistoryTitleBinding>(panelView)
        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel)
            wordsContainer = dataBinding.wordsContainer
            // Any children the layout was inflated with are cleared. The container stays null if
            // binding fails, and then no word views are ever added.
            wordsContainer?.removeAllViews()
        }
        // The fragment must already have a context here, or the assertion throws.
        val context = fragment.context!!
        adapter = SearchHistoryWordAdapter(context, this, 1)
        bindListeners()
    }

    private fun bindListeners() {
        adapter.setOnMoreClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                refreshAdapter()
            }
        })

        adapter.setOnWordClickListener(object :
            SearchWordAdapterBase.OnWordClickListener<String> {
            override fun onWordClick(word: String) {
                if (listener != null) {
                    listener!!.onWordSelected(word)
                }
            }
        })

        viewModel.setExpandListener(object : ExpandListener {
            override fun onExpandChanged(isExpanded: Boolean) {
                adapter.setExpanded(isExpanded)
                // Collapsing redoes the one-row layout and recomputes the "more" state from the
                // full word list.
                if (isExpanded) {
                    refreshAdapter()
                } else {
                    adapter.setMaxRows(1)
                    adapter.setData(words)
                    updateExpandState(words)
                    updateWordsView()
                }
            }
        })
    }

    /**
     * Clears "more" first and does not recompute it, so it stays off after expanding. The limit
     * goes back to 1 after setData so later collapsed layouts use one row.
     */
    private fun refreshAdapter() {
        adapter.setHasMore(false)
        adapter.setMaxRows(2)
        adapter.setData(words)
        adapter.setMaxRows(1)
        updateWordsView()
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // Only word text views tagged with a String count; other clicks are ignored.
        if (viewId == R.id.search_word_text_view && view.tag is String) {
            val word = view.tag as String
            if (listener != null) {
                listener!!.onWordClick(word)
            }
        }
    }

    fun setWords(words: ArrayList<String>?) {
        setWords(words, false)
    }

    fun setWords(
        words: ArrayList<String>?,
        expand: Boolean
    ) {
        this.words = words
        // Expanding keeps the current expanded flags and skips the "more" check. Otherwise the
        // adapter and view model are first reset to the collapsed state.
        if (expand) {
            adapter.setMaxRows(2)
            adapter.setData(words)
        } else {
            adapter.setExpanded(false)
            viewModel.reset()
            adapter.setMaxRows(1)
            adapter.setData(words)
            updateExpandState(words)
        }
        updateWordsView()
    }

    // Shows the "more" state when the words don't all fit into the first row
    private fun updateExpandState(words: ArrayList<String>?) {
        // Example: with 8 words and 5 fitting in row 0, "more" is set. If all 8 fit, it is left as
        // it was, since this method never clears it.
        if (words != null && adapter.getCount() > 0) {
            val adapterItems = adapter.getRow(0)
            val singleLinCount = if (adapterItems != null) adapterItems.size else 0
            if (words.size > singleLinCount) {
                adapter.setHasMore(true)
            }
        }
    }

    fun isPanelEmpty(): Boolean {
        return adapter.isEmpty()
    }

    fun setHistoryListener(listener: SearchHistoryListener) {
        this.listener = listener
        viewModel.setHistoryListener(listener)
    }

    private fun updateWordsView() {
        // Views are rebuilt on every call with no view reuse. showHistory follows whether the
        // adapter has any items.
        wordsContainer?.removeAllViews()
        val wordsCount = adapter.getCount()
        var v: View
        for (i in 0 until wordsCount) {
            v = adapter.getView(i, null, null)
            wordsContainer?.addView(v)
        }
        viewModel.showHistory.set(!adapter.isEmpty())
    }

    companion object
}
