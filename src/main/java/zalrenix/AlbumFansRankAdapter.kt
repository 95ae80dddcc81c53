/*
 * Feeds a list with an album's fan ranking: three fixed rows (header, title, hint), then either
 * one empty-state row or the fan rows. updateRankData stores a response and replaces all data,
 * appendRankList adds a further page to the same list, and clearData empties it. Each of these
 * calls notifyDataSetChanged, so the list asks again for getCount, getItemViewType, getItem and
 * getView. Those four methods share one position layout: when a "mine" entry with a user id
 * exists, it takes position 3 and every list entry moves down by one. Rows are reused through data
 * binding, and each binding keeps the view model it was given when inflated.
 */
package zalrenix

import EVBEBEX.AlbumFollowerActiveRankInfo
import EVBEBEX.GetAlbumFollowerRankListRsp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.empty.NoDataEmptyView
import com.tencent.radio.ranking.task.RankTaskFragment

class AlbumFansRankAdapter(val fragment: RadioBaseFragment) : BaseAdapter() {

    companion object {
    }

    private var albumId: String? = null

    private var rankRsp: GetAlbumFollowerRankListRsp? = null

    /**
     * The viewer's own entry. It is set only when the response carries one with a non-empty uid,
     * otherwise null, and while set it adds one row at position 3.
     */
    private var mineRankInfo: AlbumFollowerActiveRankInfo? = null

    /**
     * Holds the response's own list object, not a copy, so appended pages are added into that same
     * list.
     */
    private var rankInfoList: ArrayList<AlbumFollowerActiveRankInfo>? = null

    fun updateRankData(albumId: String, rsp: GetAlbumFollowerRankListRsp) {
        this.albumId = albumId
        rankRsp = rsp
        mineRankInfo = if (rsp.mineRankInfo != null && !isUserIdEmpty(rsp.mineRankInfo)) rsp.mineRankInfo else null
        rankInfoList = rsp.vecRankInfo
        notifyDataSetChanged()
    }

    fun appendRankList(rsp: GetAlbumFollowerRankListRsp) {
        if (rsp.vecRankInfo != null) {
            // addAll returns a non-null Boolean, so the lambda after ?: runs only when
            // rankInfoList is null; in that case the page's list is adopted as it is.
            rankInfoList?.let {
                it.addAll(rsp.vecRankInfo!!)
            } ?: {
                rankInfoList = rsp.vecRankInfo
            }()
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        // getViewTypeCount reports all five types, so a recycled convertView handed in here was
        // built for the same type.
        when (getItemViewType(position)) {
            0 -> view = getHeaderView(position, view, parent)
            1 -> view = getTitleView(position, view, parent)
            2 -> view = getHintView(position, view, parent)
            3 -> view = getFansItemView(position, view, parent)
            4 -> view = getEmptyView()
        }
        return view!!
    }

    private fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var mViewBinding: RankTabBinding? = null
        var mViewModel: AlbumRankViewModel2? = null
        var convertView = convertView
        if (convertView != null) {
            // A recycled row already carries its binding and the view model set when it was
            // inflated, so the model is reused rather than created again.
            mViewBinding = DataBindingUtil.getBinding(convertView)
            mViewModel = mViewBinding!!.viewModel
        } else {
            mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.context),
                    R.layout.album_rank_tab_header_layout, parent, false)
            mViewModel = AlbumRankViewModel2(fragment)
            mViewBinding?.viewModel = mViewModel
            convertView = mViewBinding?.root
        }

        // albumId and rankRsp are non-null here because getCount returns 0 until updateRankData
        // has run, so no row is requested before then.
        mViewModel?.updateRank(albumId!!, rankRsp!!)

        // Applies the bound values now rather than on the next frame, so a reused row is not drawn
        // with its previous data.
        mViewBinding?.executePendingBindings()
        return convertView!!
    }

    private fun getTitleView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var mViewBinding: IconTextBaseBinding? = null
        var mViewModel: StyleTitleViewModel? = null
        var convertView = convertView
        if (convertView != null) {
            mViewBinding = DataBindingUtil.getBinding(convertView)
            mViewModel = mViewBinding?.viewModel
        } else {
            mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.context),
                    R.layout.radio_common_title_layout, parent, false)
            mViewModel = StyleTitleViewModel(fragment)
            mViewBinding?.viewModel = mViewModel
            convertView = mViewBinding?.root
        }

        // The title row always shows the same fixed string and cannot be clicked, whatever the
        // data holds.
        if (mViewModel != null) {
            mViewModel.title.set(ResourceUtils.getString(R.string.album_ranking_tab_fans_list_title))
            mViewModel.clickable.set(false)
            mViewModel.titleColor.set(TitleStyleValues.TITLE_COLOR)
            mViewModel.subtitleVisibility.set(TitleStyleValues.SUBTITLE_VISIBILITY)
        }

        mViewBinding?.executePendingBindings()
        return convertView!!
    }

    private fun getHintView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var mViewBinding: LeaderBoardHintBinding? = null
        var convertView = convertView
        if (convertView != null) {
            mViewBinding = DataBindingUtil.getBinding(convertView)
        } else {
            mViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.context),
                    R.layout.radio_leader_board_hint_tips, parent, false)
            convertView = mViewBinding?.root
        }

        // Set on every bind, so a newly inflated row and a reused one end up in the same state.
        mViewBinding?.textView?.isSelected = true

        return convertView!!
    }

    private fun getFansItemView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var mViewBinding: ShowHeaderBinding? = null
        var mViewModel: AlbumRankViewModel? = null
        var convertView = convertView
        if (convertView != null) {
            mViewBinding = DataBindingUtil.getBinding(convertView)
            mViewModel = mViewBinding?.model
        } else {
            mViewBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(fragment.context),
                            R.layout.album_detail_fans_item_layout, parent, false)
            mViewModel = AlbumRankViewModel(fragment)
            mViewBinding?.model = mViewModel
            convertView = mViewBinding?.root
        }

        val info = getItem(position) as AlbumFollowerActiveRankInfo
        // The flag is true for the row at position 3 when that row holds mineRankInfo, and also
        // for any list entry equal to it.
        mViewModel?.bindRankInfo(info == mineRankInfo, info, albumId!!)

        mViewBinding?.executePendingBindings()
        return convertView!!
    }

    /**
     * Positions 0 to 2, and position 3 when the list is empty, return the whole response; fan rows
     * return one rank entry.
     */
    override fun getItem(position: Int): Any {
        val rankListSize: Int = rankInfoList?.size ?: 0
        when (position) {
            0 -> return rankRsp!!
            1 -> return rankRsp!!
            2 -> return rankRsp!!
            3 -> {
                if (rankListSize == 0) {
                    return rankRsp!!
                }

                // Without a mine entry, position 3 is simply the first list entry.
                return if (mineRankInfo != null) mineRankInfo!! else rankInfoList!![0]
            }
            else -> {
                // Example with a mine entry and 5 list entries: positions 4 to 8 map to indexes 0
                // to 4. Without a mine entry, positions 4 to 7 map to indexes 1 to 4.
                return if (mineRankInfo != null) rankInfoList!![position - 4] else rankInfoList!![position - 3]
            }
        }
    }

    /**
     * Fixed rows get ids 1 to 4. A fan row uses the uid as a number, or the entry's hash code when
     * the user or uid is null.
     */
    override fun getItemId(position: Int): Long {
        val rankListSize: Int = rankInfoList?.size ?: 0
        when (position) {
            0 -> return 1L
            1 -> return 2L
            2 -> return 3L
            else -> if (rankListSize == 0) {
                return 4L
            }
        }

        val item = getItem(position) as AlbumFollowerActiveRankInfo
        return item.user?.uid?.toLong() ?: item.hashCode().toLong()
    }

    /**
     * Built fresh on every call and never reuses convertView. The button sends a logged-out user
     * to the login screen; a logged-in user goes to the ranking task screen for this album, and a
     * click report is sent.
     */
    private fun getEmptyView(): View? {
        val widget = NoDataEmptyView(fragment.context)
        widget.setLayoutId(R.layout.radio_widget_nodata_empty_view_wrapper)
        widget.setIcon(R.drawable.ic_fans_blank)
        widget.setMessage(ResourceUtils.getString(R.string.album_active_rank_blank), null)
        widget.setButton(ResourceUtils.getString(R.string.album_active_rank_blank_sub), View.OnClickListener {
            val authUser = RadioContext.get().accountContext
            if (!authUser.isLoggedIn()) {
                val authIntent = AppIntents.createAuthIntent(fragment.activity!!)
                authIntent.putExtra("key_show_without_check_login", true)
                fragment.startActivity(authIntent)
            } else {
                val bundle = Bundle()
                bundle.putString("KEY_ALBUM_ID", albumId)
                fragment.startHostActivity(RankTaskFragment::class.java, bundle)

                val reportManager = BizReportManager.getInstance()
                val record = ReportRecordFactory.buildRecord("307", "30")
                ReportFieldUtil.putItemType(record, "1", albumId)
                reportManager.reportV2(record)
            }
        })
        widget.show()
        return widget
    }

    override fun getCount(): Int {
        if (rankRsp == null) {
            return 0
        } else {
            val rankListSize: Int = rankInfoList?.size ?: 0
            // Example: 5 entries with a mine entry give 5 + 3 + 1 = 9 rows. An empty or null list
            // gives 4 rows: the three fixed rows and the empty view.
            return if (0 == rankListSize) 4 else rankInfoList!!.size + 3 + (if(mineRankInfo != null) 1 else 0)
        }
    }

    /**
     * albumId is kept, and the list is notified so it redraws with no rows.
     */
    fun clearData() {
        rankRsp = null
        mineRankInfo = null
        rankInfoList = null
        notifyDataSetChanged()
    }

    /**
     * Types 0 to 2 are header, title and hint. Every later position is type 4 (empty view) when
     * the list is empty, otherwise type 3 (fan row).
     */
    override fun getItemViewType(position: Int): Int {
        val rankListSize: Int = rankInfoList?.size ?: 0
        when (position) {
            0 -> return 0
            1 -> return 1
            2 -> return 2
            else -> if (rankListSize == 0) {
                return 4
            }
        }

        return 3
    }

    override fun getViewTypeCount(): Int {
        return 5
    }

    fun getAlbumId(): String? = albumId

    /**
     * True when the entry is null, has no user, or has a null or empty uid; such a mine entry gets
     * no row of its own.
     */
    private fun isUserIdEmpty(rankInfo: AlbumFollowerActiveRankInfo?): Boolean {
        return rankInfo?.user == null || rankInfo.user?.uid.isNullOrEmpty()
    }
}
