/*
 * Shows a paged list of messages in a RecyclerView, each row backed by its own data-bound item
 * view model. submitList hands the list to an AsyncPagedListDiffer, which diffs it and sends
 * updates to this adapter; item count and items are read back from the differ. Each bind passes
 * the current message, the one after it and highlightIndex to the row view model. Changing
 * highlightIndex does not itself redraw any rows.
 */
package zalrenix

import EVBEBEX.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class MessageAdapter(private val fragment: RadioBaseFragment) : BaseRecyclerAdapter2<MessageAdapter.MessageViewHolder>() {
    private val differ = AsyncPagedListDiffer(this, MessageDiffCallback())
    private var highlightIndex = 0

    fun setHighlightIndex(index: Int) {
        highlightIndex = index
    }

    fun submitList(messageList: PagedList<Message>?) {
        differ.submitList(messageList)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // One view model is created per holder and reused for every message bound to it.
        val binding: MsgSystemItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.radio_msg_system_item, parent, false)
        val itemViewModel = MessageSystemItemViewModel(fragment)
        binding.setViewModel(itemViewModel)
        return MessageViewHolder(binding.root, binding, itemViewModel)
    }

    override fun onBindDataViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getMessage(position)
        holder.viewModel.bindMessage(message)
        // Only the row at position 0 shows the divider.
        holder.viewModel.setDividerVisible(position == 0)
        // The last row gets null; with 5 items, position 4 has no next message.
        val nextMessage =
                if (position + 1 < differ.itemCount) {
                    getMessage(position + 1)
                } else {
                    null
                }
        holder.viewModel.updateTimeVisibility(message, nextMessage, highlightIndex)
        // Applies the bindings now so the row draws with the new message rather than on the next
        // frame.
        holder.binding.executePendingBindings()
        // Reports on every bind of a type 2 message, so scrolling back to it reports again.
        if (message.type == 2) {
            val report = ReportRecordFactory2.buildRecordType1("333", "7")
            BizReportManager.getInstance().reportV2(report)
        }
    }

    override fun getDataItemCount(): Int = differ.itemCount

    /**
     * The differ's getItem also tells the paged list to load around this position.
     */
    fun getMessage(position: Int): Message = differ.getItem(position)!!

    private class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
                oldItem.msgID == newItem.msgID

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
                oldItem === newItem
    }

    class MessageViewHolder(view: View, val binding: MsgSystemItemBinding, val viewModel: MessageSystemItemViewModel) : RecyclerView.ViewHolder(view)
}
