/*
 * Drives the screen where the user reorders channel tabs. init wires a ChannelTabAdapter into the
 * binding's RecyclerView, with this object as its listener, and attaches drag support. setTabs
 * keeps the given list as the baseline and hands it to the adapter, which reorders its own copy.
 * onTabsChanged compares the adapter's order with that baseline, and onDoneClick saves the tab ids
 * and posts an event only when a difference was found, then finishes the fragment.
 */
package zalrenix

import EVBEBEX.ChannelNewTab
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.radio.GuideDialogActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class ChannelTabViewModel(fragment: RadioBaseFragment, changeTabFragmentBinding: HobbyItemBaseBinding) : FragmentViewModel(fragment), ChannelTabAdapter.OnTabsChangedListener {

    /**
     * True once the current order differs from the baseline given to setTabs; it decides whether
     * onDoneClick saves.
     */
    private var tabsChanged = false
    /**
     * The baseline order; the adapter copies its entries, so drags do not change this list.
     */
    private var tabs: ArrayList<ChannelNewTab>? = null
    private val adapter: ChannelTabAdapter
    private val statusView: View

    /**
     * Label of the done button; it starts as close and is set to done after every reported move.
     */
    val doneText: ObservableField<String> = ObservableField(RadioUtil.getString(R.string.close))

    init {
        changeTabFragmentBinding.recyclerView.layoutManager = LinearLayoutManager(fragment.context)

        adapter = ChannelTabAdapter()
        adapter.setListener(this)
        val callback = DragSortCallback(1, adapter)
        val itemTouchHelper = ItemTouchHelper(callback)

        changeTabFragmentBinding.recyclerView.adapter = adapter

        // The title view is kept so that showGuideDialog can place the highlight relative to it.
        statusView = changeTabFragmentBinding.titleView
        itemTouchHelper.attachToRecyclerView(changeTabFragmentBinding.recyclerView)
    }

    open fun setTabs(newTabs: ArrayList<ChannelNewTab>?) {
        tabs = newTabs
        adapter.setTabs(newTabs)
    }

    open fun onDoneClick(view: View) {
        val text = doneText.get()
        if (tabsChanged) {
            // Saves the ids in the adapter's current order, not the baseline order.
            ChannelTabHelper.saveHobbies(adapter.getTabIds())
            EventBus.getInstance().postNormal(RadioEventModels.NullMarker())
        }
        fragment?.finish()
    }

    /**
     * Compares by position: a baseline of [a, b, c] against [b, a, c] differs at index 0, so
     * tabsChanged becomes true. An order equal to the baseline, a size mismatch, an empty list or
     * a null baseline leaves tabsChanged false.
     */
    override fun onTabsChanged(datas: ArrayList<ChannelNewTab>) {
        var changed = false
        tabs?.let {
            if (it.size == datas.size && it.size > 0) {
                for (i in 0 until it.size) {
                    if (!TextUtils.equals(it.get(i).tabId, datas.get(i).tabId)) {
                        tabsChanged = true
                        doneText.set(RadioUtil.getString(R.string.done))
                        changed = true
                        break
                    }
                }
            }
        }

        // Resets tabsChanged when a drag restores the baseline order, so nothing is saved; the
        // label is set to done either way.
        if (!changed) {
            tabsChanged = false
            doneText.set(RadioUtil.getString(R.string.done))
        }
    }

    open fun showGuideDialog() {
        // Runs only while the guide flag is enabled, and clears the flag right after launching.
        if (GuidePrefs.isChangeTabDetailGuideEnabled()) {
            val arr = IntArray(2)
            statusView.getLocationOnScreen(arr)

            // The highlight centre is the horizontal middle of the title view, and vertically the
            // title's bottom edge plus half an item height: a title at y=100 with a height of 50
            // and 60 px items gives centerY = 100 + 50 + 30 = 180.
            val centerX = arr[0] + statusView.measuredWidth / 2
            val dp3 = DisplayUtils.DP_3
            val centerY = arr[1] + statusView.measuredHeight +
                    RadioUtil.getDimensionPixelSize(R.dimen.change_tab_item_height) / 2
            GuideDialogActivity.Builder()
                    .setText(RadioUtil.getString(R.string.change_tab_guide_text))
                    .setHighlight(DisplayUtils.dpToPx(21f), centerX, centerY)
                    .setPosition(1)
                    .setFadeOut(true)
                    .launch(context)
            GuidePrefs.dismissChangeTabDetailGuide()
        }
    }
}
