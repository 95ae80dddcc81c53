package zalrenix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.tencent.radio.R

/**
 * 活跃记录列表的行工厂：视图类型 1 为头部，2 为记录行，3 为底部提示，与 ActiveRecordAdapter 的类型一致。
 * Other view types get the empty placeholder row.
 */
class ActiveRecordViewDelegate : AdapterDelegate() {

    fun doOnCreateViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(viewType, parent)
    }

    override fun newViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            1 -> R.layout.active_record_header_layout
            2 -> R.layout.active_record_item_layout
            3 -> R.layout.active_record_bottom_hint_layout
            else -> return super.newViewHolder(viewType, parent)
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        val holder: BindingViewHolder = when (viewType) {
            1 -> ActiveRecordAdapter.ActiveRecordHeaderViewHolder(binding.root)
            2 -> ActiveRecordAdapter.ActiveRecordItemViewHolder(binding.root)
            else -> ActiveRecordAdapter.ActiveRecordHintViewHolder(binding.root)
        }
        holder.binding = binding
        return holder
    }
}
