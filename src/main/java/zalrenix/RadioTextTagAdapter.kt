/*
 * RecyclerView adapter that shows SupplementaryData entries as text tags, using the data-bound
 * layout radio_text_tag_item. setItems treats a null list as empty. Binding uses the entry's iType
 * to choose which strings become the title and subtitle, and highlights every tag except the
 * first.
 */
package zalrenix

import EVBEBEX.SupplementaryData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R

class RadioTextTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItems: List<SupplementaryData> = emptyList()

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as TextTagViewHolder, position)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun setItems(items: List<SupplementaryData>?) {
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        mItems = items ?: emptyList()
        notifyDataSetChanged()
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): TextTagViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<RadioTextTagBinding>(LayoutInflater.from(parent.context), R.layout.radio_text_tag_item,
                parent, false) as RadioTextTagBinding
        val root = binding.root
        return TextTagViewHolder(root, binding)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun bindItem(holder: TextTagViewHolder, position: Int) {
        val binding = holder.binding

        val data = mItems[position]
        // Type 23 shows strText as title and strTextExtern as subtitle. Any other type clears the
        // title and moves strText into the subtitle, so iType 5 with strText "A" shows no title
        // and the subtitle "A".
        when (data.iType) {
            23 -> {
                binding.setTitle(data.strText)
                binding.setSubTitle(data.strTextExtern)
            }
            else -> {
                binding.setTitle(null)
                binding.setSubTitle(data.strText)
            }
        }

        // Only position 0 is left unhighlighted, so a list of three tags highlights the second and
        // third.
        binding.setHighlighted(position != 0)
    }

    class TextTagViewHolder(itemView: View, val binding: RadioTextTagBinding) : RecyclerView.ViewHolder(itemView)
}
