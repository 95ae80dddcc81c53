/*
 * Shows the first step, a category grid bound to the activity-scoped HobbyViewModel. The last
 * category item is a group whose sub-items sit in an ExpandLayout. When the view is created, it
 * binds the view model, this fragment and the host activity into the layout, wires the last item's
 * toggle, sets the title bar, and asks RecommendPageService for the user's saved choices. The
 * reply arrives in onBizResultReceived, which applies it to the view model and syncs the last
 * item's view and container. toggleItem flips one sub-category item and stores it back in the
 * list.
 */
package com.tencent.radio.setting.hobby.ui

import EVBEBEX.GetMyCategoryChooseRsp
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.setting.hobby.HobbyChooseActivity
import zalrenix.CategorySelectItem
import zalrenix.HobbyChooseBaseBinding
import zalrenix.HobbyReporter
import zalrenix.HobbyViewModel
import zalrenix.RadioContext
import zalrenix.RecommendPageService
import zalrenix.StatusBarUtils

class CategorySelectFragment : RadioBaseFragment() {

    private lateinit var hobbyChooseVM: HobbyViewModel
    private lateinit var rootView: View

    private lateinit var audioBookHobbyItemView: HobbyItemView
    private lateinit var audioBookContainer: ExpandLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be attached here. The view model is then taken from the activity, so
        // it is the instance HobbyChooseActivity set up.
        val activity = activity ?: throw Exception("Invalid Activity")

        hobbyChooseVM = ViewModelProvider(activity).get(HobbyViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<HobbyChooseBaseBinding>(inflater, R.layout.category_select_fragment, container, false)
        binding.setViewModel(hobbyChooseVM)
        // The cast throws ClassCastException if another activity hosts this fragment.
        binding.setActivity(activity as HobbyChooseActivity)
        binding.setCategoryFragment(this)
        rootView = binding.root

        audioBookHobbyItemView = binding.root.findViewById(R.id.hi_audio_book)
        audioBookContainer = binding.root.findViewById(R.id.audio_book_container)

        // isContentRoot binds the group item and wires its click; onFakeShowsEmpty sets navigation
        // and title; popOrFinish starts the request whose answer reaches onBizResultReceived.
        isContentRoot()
        onFakeShowsEmpty()
        popOrFinish()

        HobbyReporter.reportSelectionEntryClick()

        return rootView
    }

    private fun onFakeShowsEmpty() {
        setNavigateUp(true)
        setTitle(getString(R.string.hobby_choose))
        StatusBarUtils.applyTitleBarPadding(rootView)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun isContentRoot() {
        // The container always starts hidden; only the click handler or a loaded server selection
        // reveals it.
        audioBookContainer.visibility = View.GONE
        // last() throws NoSuchElementException if categoryItems is empty, so the view model's
        // options must be set first.
        val audioBookSelectItem = hobbyChooseVM.categoryItems.last()
        audioBookHobbyItemView.bindItem(audioBookSelectItem)

        audioBookHobbyItemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clicks during an animation are ignored, so the item's selected flag stays in
                // step with whether the container is expanding or collapsing.
                if (!audioBookContainer.isAnimating) {
                    val item = hobbyChooseVM.categoryItems.last()
                    item.isSelected = !item.isSelected
                    if (item.isSelected) {
                        audioBookContainer.expand()
                    } else {
                        audioBookContainer.collapse()
                    }
                    hobbyChooseVM.categoryItems.set(hobbyChooseVM.categoryItems.size - 1, item)
                    audioBookHobbyItemView.bindItem(item)

                    // Clearing the sub-choices on deselect means the activity's sub-category check
                    // only matters while this group is selected.
                    if (!item.isSelected) {
                        hobbyChooseVM.clearSubCategorySelection()
                    }
                    HobbyReporter.reportCategoryClick()
                }

            }
        })

    }

    private fun popOrFinish() {
        (RadioContext.getInstance().getService(RecommendPageService::class.java) as? RecommendPageService)?.let {
            it.getMyCategoryChoose(this)
        }
    }


    override fun onBizResultReceived(result: BizResult) {
        when (result.id) {
            // result of loading the selected category list
            35008 -> {
                // applyServerSelection also receives null when the data is not a
                // GetMyCategoryChooseRsp; the view sync below runs only for a non-null response.
                val rsp = result.data as? GetMyCategoryChooseRsp
                hobbyChooseVM.applyServerSelection(rsp)
                rsp?.let {
                    val audioBookSelectItem = hobbyChooseVM.categoryItems.last()
                    audioBookHobbyItemView.bindItem(audioBookSelectItem)
                    if (hobbyChooseVM.categoryItems.last().isSelected) {
                        // The visibility is set directly without animation, unlike the click path.
                        audioBookContainer.visibility = View.VISIBLE
                    } else {
                        audioBookContainer.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * The item is looked up in subCategoryItems, its flag is flipped in place, and the same object
     * is stored back at that index.
     */
    fun toggleItem(item: CategorySelectItem) {
        val index = hobbyChooseVM.subCategoryItems.indexOf(
            item)
        item.isSelected = !item.isSelected
        hobbyChooseVM.subCategoryItems[index] = item
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
