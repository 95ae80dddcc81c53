/*
 * Feeds a RecyclerView with a user's active records: an optional header built from stat items, one
 * row per record, and a trailing footer row. updateData fills two lists, getItemCount,
 * getItemViewType and getItem map adapter positions onto them, and ActiveRecordViewDelegate
 * creates the holders and binds the wrapped item. Each bound item carries the owning fragment
 * under PARAM_RADIO_BASE_FRAGMENT, which the nested holders read back to build their view models,
 * reusing a model already stored on the binding.
 */
package zalrenix

import EVBEBEX.UserActiveRecord
import EVBEBEX.UserActiveRecordStatItem

import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder

class ActiveRecordAdapter(private val fragment: RadioBaseFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val statItems = ArrayList<UserActiveRecordStatItem>()
    private val activeRecordData = ArrayList<UserActiveRecord>()
    private val viewRViewDelegate = ActiveRecordViewDelegate()

    /**
     * With isClear both stat items and records are replaced; without it stat items stay as they
     * were and records are appended, so paged loads extend the list. Null or empty inputs add
     * nothing.
     */
    fun updateData(statItems: ArrayList<UserActiveRecordStatItem>?, records: ArrayList<UserActiveRecord>?, isClear: Boolean) {
        if (isClear) {
            this.statItems.clear()
            if (statItems != null && !statItems.isEmpty()) {
                this.statItems.addAll(statItems)
            }
        }

        if (isClear) {
            this.activeRecordData.clear()
        }

        if (records != null && !records.isEmpty()) {
            this.activeRecordData.addAll(records)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewRViewDelegate.doOnCreateViewHolder(viewType, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = viewRViewDelegate.wrapData(getItem(position))
        // The holders cast this entry back to RadioBaseFragment, so every bind must supply it.
        data.put("PARAM_RADIO_BASE_FRAGMENT", fragment)

        viewRViewDelegate.bindItem(getItemViewType(position), holder, data)
    }

    /**
     * No rows at all while records are empty, even if stat items exist; otherwise records plus one
     * footer, plus one header when stat items exist, so 3 stats and 5 records give 7.
     */
    override fun getItemCount(): Int {
        if (!activeRecordData.isEmpty() ) {
            var count = activeRecordData.size
            if (!statItems.isEmpty()) {
                count++
            }
            count++
            return count
        }

        return 0
    }

    /**
     * baseIndex shifts record rows by one when a header takes position 0. With a header and 5
     * records, 0 is header, 1 to 5 are items and 6 is footer; without one, 0 to 4 are items and 5
     * is footer.
     */
    override fun getItemViewType(position: Int): Int {
        val baseIndex = if (statItems.isEmpty()) {
            0
        } else {
            1
        }

        return if (statItems.isNotEmpty() && position == 0) {
            VIEW_TYPE_HEADER
        } else if (position == baseIndex + activeRecordData.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Returns the record for item rows, the whole stat list for the header and the placeholder 0
     * for the footer. Without a header, position equals the record index; with one, item rows
     * subtract one.
     */
    fun getItem(position: Int): Any {
        return if (statItems.isEmpty() && position < activeRecordData.size) {
            activeRecordData[position]
        } else if (position == 0) {
            statItems
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            activeRecordData[position-1]
        } else {
            0
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_FOOTER = 3
    }

    @RegisterRvHolder
    class ActiveRecordHeaderViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(bindingView: ViewDataBinding, data: ItemDataHolder) {
            val fragment = data.get("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment
            val binding = bindingView as CommentTabBinding
            val items = data.data as ArrayList<*>
            // A view model already set on the binding by an earlier bind is reused; only a fresh
            // binding gets a new one.
            val viewModel = binding.viewModel ?: ActiveRecordHeaderViewModel(fragment, binding.tabLayout).apply {
                binding.viewModel = this
            }

            viewModel.updateItems(items)
        }

        override fun unbindData(bindingView: ViewDataBinding, adapterPosition: Int) {
            val binding = bindingView as? DetailTextBinding
            binding?.model?.clear()
        }
    }

    @RegisterRvHolder
    class ActiveRecordItemViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(bindingView: ViewDataBinding, data: ItemDataHolder) {
            val fragment = data.get("PARAM_RADIO_BASE_FRAGMENT") as RadioBaseFragment
            val binding = bindingView as DetailTextBinding
            val record = data.data as UserActiveRecord
            // Reusing the stored model means a recycled row only rebinds its fields.
            val viewModel = binding.model ?: ActiveRecordItemViewModel(fragment).apply {
                binding.model = this
                }

            viewModel.bind(record)
        }

        /**
         * Clearing the model leaves no text from the previous record on a recycled row.
         */
        override fun unbindData(bindingView: ViewDataBinding, adapterPosition: Int) {
            val binding = bindingView as DetailTextBinding
            binding.model?.clear()
        }
    }

    @RegisterRvHolder
    class ActiveRecordHintViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(bindingView: ViewDataBinding, data: ItemDataHolder) {
            val binding = bindingView as CommentTextBinding

            // The text comes from the RadioConfig entry ActiveRecordStartHint, falling back to
            // ActiveRecordConstants.hint.
            var hint = RadioContext.get().getConfig().getString("RadioConfig", "ActiveRecordStartHint", ActiveRecordConstants.hint)
            binding.textView.text = hint
        }

        override fun unbindData(bindingView: ViewDataBinding, adapterPosition: Int) {
        }
    }

}
