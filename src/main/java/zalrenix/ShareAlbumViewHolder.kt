/*
 * Holder that remembers an album id from its render bundle. On click it opens a
 * ShareAlbumActionSheet for that album, bound to the hosting activity's lifecycle.
 */
package zalrenix

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.app.base.ui.AppBaseActivity

class ShareAlbumViewHolder(context: Context) : MoreItemViewHolder(context) {
    private var albumId: String? = null

    override fun renderView(position: Int, bundle: Bundle?) {
        super.renderView(position, bundle)
        // The id stays null when the bundle or the key is missing, and the sheet then receives
        // null.
        albumId = bundle?.getString("key_extra_album_id")
    }

    override fun performItemClick(view: View?) {
        val activity = context
        // Only an AppBaseActivity context opens the sheet; otherwise the click does nothing.
        if (activity is AppBaseActivity) {
            val skipHTActionSheet = ShareAlbumActionSheet(activity, albumId)
            // The sheet is bound to the activity before it is shown.
            DialogUtils2.bindLifecycle(skipHTActionSheet, activity)
            skipHTActionSheet.showInActivity(activity)
        }
    }

}
