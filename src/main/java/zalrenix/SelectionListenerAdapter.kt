/*
 * Adapts a five-argument function to the selector's SummaryListener, forwarding each summary
 * change with its arguments in the same order.
 */
package zalrenix

class SelectionListenerAdapter(private val function: (Collection<ShowGroupSelection>, Int, Int, Int, Int) -> Unit) :
        AlbumDownloadSelectorViewModel.SummaryListener {
    override fun onSummaryChanged(groups: Collection<ShowGroupSelection>, showCount: Int, payShowCount: Int, price: Int, originPrice: Int) =
            function(groups, showCount, payShowCount, price, originPrice)
}
