/*
 * Shows the hobby-saving screen: a header for the chosen gender and age, and a grid of the
 * selected categories and subcategories. All data is read from a HobbyViewModel obtained through
 * the host activity's ViewModelProvider. onCreateView inflates the data-bound layout, sets up the
 * title bar and wires the grid to the adapter. onResume redraws the header and refills the grid
 * every time the fragment comes back. onCountdownFinished sends the selection through
 * RecommendPageService, and onBizResultReceived shows a toast for the outcome, closes the activity
 * and reports the selection.
 */
package com.tencent.radio.setting.hobby.ui

import EVBEBEX.CategoryChooseRsp

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.setting.hobby.model.Gender

import zalrenix.HobbyReporter
import zalrenix.HobbySaveBinding
import zalrenix.HobbyViewModel
import zalrenix.RadioContext
import zalrenix.RadioUtil
import zalrenix.RecommendPageService
import zalrenix.SelectedHobbyAdapter
import zalrenix.StatusBarUtils
import zalrenix.ToastUtils

class HobbySaveFragment : RadioBaseFragment() {

    private lateinit var rootView: View
    private lateinit var viewModel: HobbyViewModel
    /**
     * Created along with the fragment, so the same adapter outlives view recreation. popOrFinish
     * attaches it to each newly inflated RecyclerView.
     */
    private val adapter = SelectedHobbyAdapter()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Scoping to the activity means fragments of the same activity share one HobbyViewModel
        // instance. With no activity attached, onCreate throws at once.
        activity?.let {
            viewModel = ViewModelProvider(it).get(HobbyViewModel::class.java) ?: throw Exception("Invalid Activity")
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, group, savedInstanceState)
        // The cast only succeeds if hobby_save_fragment generates HobbySaveBinding. The layout
        // receives both the view model and this fragment.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.hobby_save_fragment,
                group,
                false) as HobbySaveBinding
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        rootView = binding.root
        // rootView has to be assigned before these calls, because both look up views through it.
        updateVisibilityAndInit()
        popOrFinish()
        // Reported on every view creation, not just the first one.
        HobbyReporter.reportSubCategoryClick()
        return rootView
    }

    private fun updateVisibilityAndInit() {
        setNavigateUp(true)
        setTitleRes(R.string.hobby_choose)
        StatusBarUtils.applyTitleBarPadding(rootView)
    }

    override fun onResume() {
        super.onResume()
        // Both run on each resume, so the header and the grid reflect the view model's values at
        // that moment.
        this.updateGender()
        this.refreshSelected()
    }

    private fun popOrFinish() {
        with(rootView.findViewById<RecyclerView>(R.id.rv_selected)) {
            val ad = this@HobbySaveFragment.adapter
            this.adapter = ad
            // With three spans, a title followed by four items lays out as one title row, then a
            // row of three items, then a row holding a single item.
            val gl = GridLayoutManager(context!!, 3)
            // Title rows take the whole row, items share it three to a row.
            gl.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (this@HobbySaveFragment.adapter.isTitlePosition(position)) {
                        return 3
                    }
                    return 1
                }
            }
            layoutManager = gl
            addItemDecoration(SpacingDecoration())
        }
    }

    /**
     * Sets only the top offset: hobby_rv_title_top for title positions and hobby_rv_top for all
     * other positions. The left, right and bottom offsets stay zero.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildLayoutPosition(view)
            // The cast assumes the RecyclerView's adapter is a SelectedHobbyAdapter. Attached to
            // any other adapter, it throws ClassCastException.
            val adp = parent.adapter as SelectedHobbyAdapter
            if (adp.isTitlePosition(pos)) {
                outRect.top = RadioUtil.getDimensionPixelSize(R.dimen.hobby_rv_title_top)
            } else {
                outRect.top = RadioUtil.getDimensionPixelSize(R.dimen.hobby_rv_top)
            }
        }
    }

    private fun updateGender() {
        val contain = rootView.findViewById<View>(R.id.gender_container)
        val im = rootView.findViewById<ImageView>(R.id.im_avatar)
        val tv = rootView.findViewById<TextView>(R.id.tv_next_radio_text)
        val age = viewModel.age
        // The container's background must be a GradientDrawable for this cast to work. setColor
        // recolors that drawable in place.
        val bg = contain.background as GradientDrawable
        // UNKNOW ignores age. MEN and WOMEN use the age-formatted string only when age is
        // non-null. A null gender or any other value leaves the header unchanged.
        when (viewModel.gender.get()) {
            Gender.UNKNOW -> {
                bg.setColor(RadioUtil.getColor(R.color.hobby_unknow_bg_color))
                im.setImageResource(R.drawable.ic_hobby_avatar_unknow)
                tv.setText(R.string.hobby_gender_unknow)
            }

            Gender.MEN -> {
                bg.setColor(RadioUtil.getColor(R.color.hobby_men_bg_color))
                im.setImageResource(R.drawable.ic_hobby_avatar_men)
                if (age == null) {
                    tv.text = RadioUtil.getString(R.string.hobby_gender_men)
                } else {
                    tv.text = String.format(RadioUtil.getString(R.string.hobby_gender_age_men), age)
                }
            }

            Gender.WOMEN -> {
                bg.setColor(RadioUtil.getColor(R.color.hobby_women_bg_color))
                im.setImageResource(R.drawable.ic_hobby_avatar_women)
                if (age == null) {
                    tv.text = RadioUtil.getString(R.string.hobby_gender_women)
                } else {
                    tv.text = String.format(RadioUtil.getString(R.string.hobby_gender_age_women), age)
                }
            }

            else -> {}
        }
    }

    private var cache: HashMap<Any?, Any?>? = null

    private fun refreshSelected() {
        val seledCtg = viewModel.selectedCategoryItems
        val sel2ndCtg = viewModel.selectedSubCategoryItems
        // Both lists are read again from the view model on every call and handed to the adapter
        // together.
        adapter.setData(seledCtg, sel2ndCtg)
    }

    /**
     * Sends nothing if the service lookup does not return a RecommendPageService. Gender must be
     * set by now, because a null value makes the !! throw.
     */
    fun onCountdownFinished() {
        val svc = RadioContext.getInstance().getAccountService(RecommendPageService::class.java)
                as? RecommendPageService ?: return

        svc.categoryChoose(
                viewModel.selectedCategoryIds,
                viewModel.subSelectedCategoryIds,
                viewModel.gender.get()!!.id,
                viewModel.birthDecade,
                this
        )
    }

    /**
     * Only result id 35009 shows a toast: success when its data is a CategoryChooseRsp, failure
     * otherwise. For every result id, the activity is finished and the selection is then reported.
     */
    override fun onBizResultReceived(result: BizResult) {
        when (result.id) {
            35009 -> {
                if (result.data as? CategoryChooseRsp != null) {
                    // context!! throws if the fragment is already detached when the result
                    // arrives.
                    ToastUtils.showToast(context!!, R.string.save_success)
                } else {
                    ToastUtils.showToast(context!!, R.string.save_failed)
                }
            }
            else -> {}
        }
        activity?.finish()
        HobbyReporter.reportCategorySelection(viewModel.selectedCategoryItems, viewModel.selectedSubCategoryItems)
    }

    fun onFakeShowsEmpty() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.onFakeShowsEmpty()
    }
}
