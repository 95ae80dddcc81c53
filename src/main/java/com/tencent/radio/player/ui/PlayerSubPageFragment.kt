/*
 * Hosts one scrolling page of the player panel, showing a RecyclerView bound to a
 * PlayerSubPageFragmentViewModel and keeping it in step with the player's top and bottom panels.
 * onCreateView must run its steps in order: it gets the PlayerManager from the context, inflates
 * the binding, configures the list, creates the view model, and only then wires the listeners and
 * binds. Tab taps scroll the list, and scrolling the list moves the selected tab; currentPosition
 * records the latest tab from either side. Listeners added in onCreateView are removed in
 * onDestroyView.
 */
package com.tencent.radio.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailFragment
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.player.viewmodel.IPlayerTopPanel
import com.tencent.radio.player.viewmodel.PlayerSubPageFragmentViewModel
import zalrenix.HasPlayerManager
import zalrenix.ListenerRegistry
import zalrenix.LruSet
import zalrenix.PlayerAlbumCollectViewModel
import zalrenix.PlayerControlPanel
import zalrenix.PlayerManager
import zalrenix.playController
import zalrenix.playerState
import zalrenix.panelModel
import zalrenix.PlayerSubPageFragmentBinding
import zalrenix.ReportUtil
import zalrenix.ResourceUtils

/**
 * Single page inside player panel.
 */
class PlayerSubPageFragment : RadioBaseFragment(), PlayerControlPanel.PlayerTopPanelListener {

    companion object {

        /**
         * Get an instance of [PlayerSubPageFragment].
         *
         * @param params Arguments of the fragment.
         * @return Instance of [PlayerSubPageFragment]
         */
        @JvmStatic
        fun newInstance(params: Bundle?): PlayerSubPageFragment {
            val fragment = PlayerSubPageFragment()
            // Arguments may be null; the fragment is then created with no arguments.
            fragment.arguments = params
            return fragment
        }

    }

    private lateinit var binding: PlayerSubPageFragmentBinding
    /**
     * Set by onFakeShowsEmpty; any access before that call throws because the property is
     * lateinit.
     */
    private lateinit var playerManager: PlayerManager

    private var recyclerView: RecyclerView? = null

    /**
     * Tab index of the current section; it starts at 1, the same index the dismiss listener
     * scrolls back to.
     */
    private var currentPosition = 1
    /**
     * Show ids already reported on switch close, so each id is reported at most once while it
     * stays in this 50-entry set.
     */
    private val reportedKeys = LruSet<String>(50)

    private var viewModel: PlayerSubPageFragmentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Must come first, because the listener registration below and every setup step read
        // playerManager; the host context must implement HasPlayerManager or the cast throws.
        onFakeShowsEmpty()
        playerManager.playerState.addListener(this)

        binding = PlayerSubPageFragmentBinding.inflate(inflater)
        isContentRoot()
        // The view model is created before initSubViews because the error and navigation listeners
        // attach to it, and it is bound only after they are attached.
        popOrFinish()
        initSubViews()
        viewModel?.bind()
        return binding.root
    }

    override fun onSwitchChanged(isOpen: Boolean) {
        super<PlayerControlPanel.PlayerTopPanelListener>.onSwitchChanged(isOpen)

        val program = playerManager.playController.currentProgram as IProgram?
        val showId = ReportUtil.getShowId(program)
        // Reports only when the switch closes and a show id exists; a repeated close for the same
        // show adds no second report.
        if (!isOpen && showId != null && !reportedKeys.contains(showId)) {
            ReportUtil.reportExpo(
                    "10197", null, showId)
            reportedKeys.add(showId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the bind and listener registration from onCreateView so the player state stops
        // calling into a fragment without a view.
        viewModel?.unbind()
        playerManager.playerState.removeListener(this)
    }

    private fun onFakeShowsEmpty() {
        playerManager = (context as HasPlayerManager).getPlayerManager()
    }

    private fun isContentRoot() {
        recyclerView = binding.recyclerView
        // Zero add and move durations make items appear and shift with no animation.
        recyclerView?.itemAnimator?.run {
            addDuration = 0
            moveDuration = 0
        }
    }

    private fun popOrFinish() {
        viewModel = PlayerSubPageFragmentViewModel(playerManager, this).also {
            binding.viewModel = it
        }
    }

    private fun initSubViews() {
        setupTopPanelListener()
        setupScrollListener()
        setupErrorHandling()
        setupNavigation()
        setupPlayerListeners()
    }

    /**
     * Keeps the selected tab in sync with the first visible item.
     */
    private fun setupScrollListener() {
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?

                if (manager != null) {
                    // The first visible adapter position is mapped to an item type, which
                    // checkRequestCode uses as the tab index to select.
                    val position = manager.findFirstVisibleItemPosition()
                    viewModel?.getItemType(position)?.run { checkRequestCode(this) }
                }
            }
        })
    }

    private fun setupTopPanelListener() {
        val panel = playerManager.panelModel.getTopPanel()
        panel?.setTabListener(object : IPlayerTopPanel.TabSelectListener {
            override fun onTabSelected(tabIndex: Int, smoothScroll: Boolean) {
                currentPosition = tabIndex
                // The tab index is always recorded, but the list scrolls only when the panel asks
                // for a smooth scroll.
                if (smoothScroll) {
                    scrollToPosition(tabIndex)
                }
            }
        })
    }

    private fun setupPlayerListeners() {
        playerManager.panelModel.getBottomPanel()?.setOnBackListener(object : ListenerRegistry.BackListener {
            override fun onBack() {
                val control = playerManager.playerState
                // Refreshes the player state only while it is enabled; the scroll to the end
                // happens either way.
                if (control.isEnabled()) {
                    control.refresh()
                }
                scrollToLast()
            }
        })
        playerManager.panelModel.getBottomPanel()?.setOnDismissListener(object : ListenerRegistry.DismissListener {
            override fun onDismiss() {
                scrollToPosition(1)
            }
        })
    }

    /**
     * Handle error.
     */
    private fun setupErrorHandling() {
        viewModel?.addListener(object : PlayerSubPageFragmentViewModel.ErrorCallback {
            override fun onError(errMsg: String?) {
                // Skips the error UI when the fragment is no longer attached to an activity.
                if (activity == null) {
                    return
                }

                // commentLoading stays true while the error view is shown and is cleared when
                // retry is tapped, before all data is requested again.
                binding.viewModel?.commentLoading?.set(true)

                showErrorTipWithAction(0, errMsg, null, true, true,
                        ResourceUtils.getString(R.string.show_click_retry), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        binding.viewModel?.commentLoading?.set(false)
                        hideErrorView(binding.frameContainer)

                        // Retry
                        binding.viewModel?.requestAllData()
                    }
                })
                showErrorView(binding.frameContainer)
            }
        })
    }

    private fun setupNavigation() {
        viewModel?.setListener(object : PlayerAlbumCollectViewModel.PlayerAlbumCollectListener {
            // Both callbacks cast the host activity to NewPlayerActivity, and only the album
            // detail start passes true as the third argument.
            override fun onAlbumDetailRequested(bundle: Bundle) {
                (activity as NewPlayerActivity).startFragment(AlbumDetailFragment::class.java, bundle, true)
            }

            override fun onBroadcastDetailRequested(bundle: Bundle) {
                (activity as NewPlayerActivity).startFragment(BroadcastDetailFragment::class.java, bundle)
            }
        })
    }

    private fun checkRequestCode(tabIndex: Int) {
        currentPosition = tabIndex
        getTopPanel()?.setTopPanelSelectedTab(tabIndex)
    }

    /**
     * The view model's getSpanSize converts a tab index to an adapter position, and that position
     * is placed at the top with a zero offset.
     */
    private fun scrollToPosition(tabIndex: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager?)?.run {
            viewModel?.let { scrollToPositionWithOffset(it.getSpanSize(tabIndex), 0) }
        }
    }

    private fun scrollToLast() {
        (recyclerView?.layoutManager as LinearLayoutManager?)?.run {
            // Scrolls to the position equal to the view model's itemCount, with a zero offset.
            viewModel?.let { scrollToPositionWithOffset(it.itemCount, 0) }
        }
    }

    private fun getTopPanel(): IPlayerTopPanel? {
        return playerManager.panelModel.getTopPanel()
    }

}
