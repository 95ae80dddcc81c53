package zalrenix

/**
 * Adapts a function reference to SummaryListener, forwarding all five arguments in order.
 */
class SelectionListenerAdapter(private val function: (Collection<DownloadGroup>, Int, Int, Int, Int) -> Unit) :
        AlbumDownloadSelector.SummaryListener {
    override fun onSummaryChanged(groups: Collection<DownloadGroup>, showCount: Int, payShowCount: Int, price: Int, originPrice: Int) =
            function(groups, showCount, payShowCount, price, originPrice)
}
