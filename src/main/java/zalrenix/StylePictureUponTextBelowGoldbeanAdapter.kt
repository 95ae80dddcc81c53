/*
 * Adapter for a horizontal strip of picture-over-text rows, at most ten, each about 3.5 items to
 * the screen width. setData stores the list and channel id, onCreateItemViewHolder gives each
 * holder its own view model at a fixed width, and bindItemViewHolder fills it and attaches a
 * reporter. Exposure is reported through a shared RecyclerViewChecker, and only while the adapter
 * is attached and the fragment is user-visible.
 */
package zalrenix

import EVBEBEX.PictureUponTextBelowGoldbeanStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class StylePictureUponTextBelowGoldbeanAdapter(private val fragment: RadioBaseFragment) : BaseRecyclerAdapter2<StylePictureUponTextBelowGoldbeanAdapter.ViewHolder>() {
    private var channelId: String? = null
    /**
     * Must be set through setData before any count or bind, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataList: List<PictureUponTextBelowGoldbeanStyle>
    private var exposureHelper: ListExposureReporter.RecyclerViewChecker? = null
    private var recyclerView: RecyclerView? = null


    companion object {
        /**
         * Screen width minus three 8dp gaps and 20dp, divided by 3.5. For example, 1080px with
         * DP_8=24 and DP_20=60 gives (1080−72−60)/3.5 = 270.8, truncated to 270px. This is
         * computed once, when the class loads.
         */
        private val itemWidth = ((DisplayUtils.getScreenWidth() - DisplayUtils.DP_8 * 3 - DisplayUtils.DP_20) / 3.5f).toInt()
    }

    fun setData(dataList: List<PictureUponTextBelowGoldbeanStyle>, channelId: String?) {
        this.channelId = channelId
        // A 15-item list keeps items 0 to 9.
        this.mDataList = if (dataList.size > 10) dataList.subList(0, 10) else dataList
        notifyDataSetChanged()
    }


    override fun onCreateItemViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.radio_style_pic_upon_goldbean_below, parent, false) as ActionButtonBinding2
        val viewModel = PictureUponTextBelowVM(fragment)
        binding.viewModel = viewModel
        viewModel.width.set(itemWidth)
        return ViewHolder(binding.root, viewModel, binding)
    }


    override fun bindItemViewHolder(holder: ViewHolder, i: Int) {
        val viewModel = holder.viewModel as PictureUponTextBelowVM
        val style = mDataList[i]
        viewModel.bind(style)
        // A new reporter is built on every bind, so it always carries the current channel id.
        val reporter = buildReportEvent(channelId, style)
        viewModel.setReporter(reporter)
        if (fragment.userVisibleHint) {
            // Needs the adapter to be attached, since the stored recyclerView is null otherwise
            // and !! throws.
            reporter.reportExpose(ensureExposureHelper(recyclerView!!), holder.hashCode(), i)
        }
        val binding = holder.binding
        binding?.executePendingBindings()
    }

    override fun getDataCount(): Int {
        return mDataList.size
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The reporter is created with the channel id and the fixed style code "31".
     */
    private fun buildReportEvent(channelId: String?, style: PictureUponTextBelowGoldbeanStyle): StyleReporter {
        val reporter = BaseStyleReporter(channelId, 31.toString())
        reporter.setReportParams(style.mapReportKV, RadioUtil.getActionSourceInfo(style.stAction))
        return reporter
    }

    @NonNull
    private fun ensureExposureHelper(recyclerView: RecyclerView): ListExposureReporter.RecyclerViewChecker {
        if (exposureHelper == null) {
            exposureHelper = ListExposureReporter.RecyclerViewChecker(recyclerView)
        }
        exposureHelper!!.setRecyclerView(recyclerView)
        return exposureHelper!!
    }

    class ViewHolder constructor(itemView: View, viewModel: FragmentViewModel, binding: ViewDataBinding?) : RadioListAdapter.BindingViewHolder<FragmentViewModel, ViewDataBinding>(itemView, viewModel, binding)

}
