/*
 * Holds an album's follower-rank figures for data binding and turns taps on the rank area into
 * navigation plus a report record. updateRank must run first, because it stores the album id that
 * both click listeners read. Until then each listener returns without doing anything. The task
 * listener sends signed-out users to the auth screen instead of the task page.
 */
package zalrenix

import EVBEBEX.GetAlbumFollowerRankListRsp
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.ranking.ranklist.RankDetailActiveTabFragment
import com.tencent.radio.ranking.task.RankTaskFragment

class AlbumRankViewModel2(fragment: RadioBaseFragment) : BaseViewModel(fragment) {

    /**
     * Set only by updateRank; null means no rank data has arrived yet.
     */
    var albumId: String? = null
        private set

    val rankNum = ObservableField<String>()
    val rankDesc = ObservableField<String>()

    val rankTaskClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            val id = albumId ?: return
            // Not logged in: open the auth page instead of the rank task page
            if (!RadioContext.get().accountContext.isLoggedIn()) {
                // The !! assumes the fragment is still attached to an activity when the click
                // arrives.
                mFragment.startActivity(AppIntents.createAuthIntent(mFragment.activity!!).apply {
                    putExtra("key_show_without_check_login", true)
                })
                return
            }
            mFragment.startFragment(RankTaskFragment::class.java, Bundle().apply { putString("KEY_ALBUM_ID", id) })

            // The report is sent only after navigation starts, so signed-out taps produce no
            // record because of the early return above.
            BizReportManager.getInstance().reportV2(ReportRecordFactory.buildRecord("307", "30").apply {
                ReportUtils.putItemType(this, "1", id)
            })
        }
    }

    val rankDetailClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            val id = albumId ?: return
            mFragment.startFragment(RankDetailActiveTabFragment::class.java, Bundle().apply { putString("KEY_ALBUM_ID", id) })

            // Same report shape as the task listener, differing only in the second code passed to
            // buildRecord.
            BizReportManager.getInstance().reportV2(ReportRecordFactory.buildRecord("307", "29").apply {
                ReportUtils.putItemType(this, "1", id)
            })
        }
    }

    fun updateRank(albumId: String, rsp: GetAlbumFollowerRankListRsp) {
        this.albumId = albumId
        // The raw albumRankNum is formatted before display rather than shown verbatim.
        rankNum.set(RankCountFormatter.formatCountCapped200(rsp.albumRankNum))
        rankDesc.set(rsp.strRankInfoDesc)
    }
}
