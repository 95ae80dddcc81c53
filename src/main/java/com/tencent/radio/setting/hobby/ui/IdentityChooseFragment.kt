/*
 * Shows a two-page ViewPager where the user picks a gender (men on page 0, women on page 1) and
 * then an age, with the choices kept in a HobbyViewModel scoped to the hosting activity. The
 * fragment inflates its binding, sets the title and status-bar padding, then builds the adapter.
 * The adapter inflates both page views once, sizes and tints them, and wires tap toggles. It also
 * registers a gender listener that swaps the selected and unselected icons, and hands that
 * listener back to the fragment, which removes it in onDestroyView. Picking an age first commits
 * the gender of the visible page, then passes the age to the view model.
 */
package com.tencent.radio.setting.hobby.ui

import zalrenix.StatusBarUtils
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.setting.hobby.HobbyChooseActivity
import com.tencent.radio.setting.hobby.model.Gender

import zalrenix.AgeItem
import zalrenix.HobbyChooseBinding2
import zalrenix.HobbyReporter
import zalrenix.HobbyViewModel
import zalrenix.IdentityChooseBaseBinding
import zalrenix.ResourceUtils
import zalrenix.DisplayUtils

class IdentityChooseFragment : RadioBaseFragment() {
    private lateinit var rootView: View

    private lateinit var viewPager: ViewPager

    private lateinit var hobbyChooseVM: HobbyViewModel

    /**
     * Set by the adapter while it is built in initPagerView, and kept here only so onDestroyView
     * can unregister it; null before the view exists and after it is destroyed.
     */
    private var genderCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Getting the view model from the activity shares one instance with everything else in
            // that activity; with no activity the fragment throws instead of leaving the lateinit
            // field unset.
            hobbyChooseVM = ViewModelProvider(it).get(HobbyViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.identity_choose_fragment, container, false)
        // Throws ClassCastException if the layout's generated binding is not HobbyChooseBinding2.
        binding as HobbyChooseBinding2
        binding.setViewModel(hobbyChooseVM)
        binding.setActivity(getActivity() as HobbyChooseActivity) //初始化导航栏
        rootView = binding.root
        // Must come after rootView is assigned, because it pads rootView and the lateinit field
        // would throw if read earlier.
        onFakeShowsEmpty()
        viewPager = binding.viewPager
        // Needs viewPager assigned first; building the adapter here also registers the gender
        // callback.
        initPagerView()

        HobbyReporter.reportGenderEntryClick()
        return rootView
    }

    private fun onFakeShowsEmpty() {
        setNavigateUp(true)
        setTitle(getString(R.string.hobby_choose))

        StatusBarUtils.applyTitleBarPadding(rootView)
    }

    private fun initPagerView() {
        // context!! throws if the fragment is not attached.
        viewPager.adapter = IdentityViewPagerAdapter(context!!, hobbyChooseVM, this)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Mirrors the side padding so the small gap is on the side away from the other page;
            // for example, with small = 16 px and big = 48 px, page 0 gets 16 left and 48 right,
            // and page 1 gets 48 left and 16 right, while top and bottom are read first and kept
            // as they were.
            override fun onPageSelected(position: Int) {
                val paddingBottom = viewPager.paddingBottom
                val paddingTop = viewPager.paddingTop
                val smallPadding = ResourceUtils.getDimensionPixelSize(R.dimen.hobby_viewPager_small_padding)
                val bigPadding = ResourceUtils.getDimensionPixelSize(R.dimen.hobby_viewPager_big_padding)
                if (position == 0) {
                    viewPager.setPadding(smallPadding, paddingTop, bigPadding, paddingBottom)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // On API 17 and later, the relative call sets start and end, so in
                        // right-to-left layouts the sides follow the layout direction.
                        viewPager.setPaddingRelative(smallPadding, paddingTop, bigPadding, paddingBottom)
                    }
                } else if (position == 1) {
                    viewPager.setPadding(bigPadding, paddingTop, smallPadding, paddingBottom)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        viewPager.setPaddingRelative(bigPadding, paddingTop, smallPadding, paddingBottom)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * Whatever the toggles left behind, this overwrites gender from the visible page, so after an
     * age is chosen gender is MEN or WOMEN, never UNKNOW.
     */
    fun selectItem(item: AgeItem) {
        val adapter = viewPager.adapter as IdentityViewPagerAdapter
        adapter.setGenderByPosition(viewPager.currentItem)

        hobbyChooseVM.selectAge(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so without removal it would keep the adapter, both
        // page views and this fragment reachable.
        genderCallback?.let { hobbyChooseVM.gender.removeOnPropertyChangedCallback(it) }
        genderCallback = null
    }

    class IdentityViewPagerAdapter(
        private val context: Context,
        private val hobbyChooseVM: HobbyViewModel,
        private val fragment: IdentityChooseFragment
    ) :
        PagerAdapter() {

        // viewheight = (int) screenHeight * 0.35
        private val screenHeight = DisplayUtils.getScreenHeight()

        /**
         * Each binding is inflated once and its root is reused every time ViewPager asks for that
         * page.
         */
        private val menViewBinding: IdentityChooseBaseBinding
        private val womenViewBinding: IdentityChooseBaseBinding

        companion object {}

        /**
         * Both pages are inflated with a null parent and attached only in instantiateItem;
         * bindClickListeners must run after both bindings are assigned.
         */
        init {
            val inflater = LayoutInflater.from(context)
            menViewBinding =
                DataBindingUtil.inflate(inflater, R.layout.view_identity_content, null, false)
            menViewBinding.setModel(this.hobbyChooseVM)
            menViewBinding.setFragment(fragment)
            menViewBinding.setChecked(true)

            womenViewBinding =
                DataBindingUtil.inflate(inflater, R.layout.view_identity_content, null, false)
            womenViewBinding.setModel(this.hobbyChooseVM)
            womenViewBinding.setFragment(fragment)
            womenViewBinding.setChecked(false)

            bindClickListeners()
        }

        /**
         * Position 0 maps to MEN; any other position maps to WOMEN.
         */
        fun setGenderByPosition(currentPosition: Int) {
            if (currentPosition == 0) {
                hobbyChooseVM.gender.set(Gender.MEN)
            } else {
                hobbyChooseVM.gender.set(Gender.WOMEN)
            }
        }

        private fun bindClickListeners() {
            // Tapping the card that is already selected clears gender to UNKNOW; otherwise it
            // selects MEN, replacing WOMEN. The card and its check view share this listener.
            val clickListenerMen = View.OnClickListener {
                if (hobbyChooseVM.gender.get() == Gender.MEN) {
                    hobbyChooseVM.gender.set(Gender.UNKNOW)
                } else {
                    hobbyChooseVM.gender.set(Gender.MEN)
                }
            }
            menViewBinding.imContainer.setOnClickListener(clickListenerMen)
            (menViewBinding.imContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                // Card height is 35% of the screen height, truncated; for example, a 2000 px
                // screen gives 700 px.
                it.height = (screenHeight * 0.35).toInt()
            }
            menViewBinding.genderCheck.setOnClickListener(clickListenerMen)
            // mutate() keeps the tint from spreading to other views that share the same background
            // drawable state.
            val drawable = menViewBinding.imContainer.background.mutate() as GradientDrawable
            drawable.setColor(
                ResourceUtils.getColor(R.color.hobby_men_bg_color)
            )

            val clickListenerWomen = View.OnClickListener {
                if (hobbyChooseVM.gender.get() == Gender.WOMEN) {
                    hobbyChooseVM.gender.set(Gender.UNKNOW)
                } else {
                    hobbyChooseVM.gender.set(Gender.WOMEN)
                }
            }
            womenViewBinding.imContainer.setOnClickListener(clickListenerWomen)
            (womenViewBinding.imContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.height = (screenHeight * 0.35).toInt()
            }
            womenViewBinding.genderCheck.setOnClickListener(clickListenerWomen)
            val drawable2 = womenViewBinding.imContainer.background.mutate() as GradientDrawable
            drawable2.setColor(
                ResourceUtils.getColor(R.color.hobby_women_bg_color)
            )

            // Draws icons for the current gender once, because the callback below fires only on
            // later changes.
            updateIcons()

            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    updateIcons()
                }
            }
            hobbyChooseVM.gender.addOnPropertyChangedCallback(callback)
            // The adapter cannot unregister this itself, so it hands the callback to the fragment.
            fragment.genderCallback = callback
        }

        private fun updateIcons() {
            menViewBinding.root.findViewById<ImageView>(R.id.im_hobby_image)
                .setImageResource(if (hobbyChooseVM.gender.get() == Gender.MEN)
                    R.drawable.ic_hobby_identity_men_selected
                else
                    R.drawable.ic_hobby_identity_men_unselected)

            womenViewBinding.root.findViewById<ImageView>(R.id.im_hobby_image)
                .setImageResource(if (hobbyChooseVM.gender.get() == Gender.WOMEN)
                    R.drawable.ic_hobby_identity_women_selected
                else
                    R.drawable.ic_hobby_identity_women_unselected)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The keys are the page root views themselves, because instantiateItem returns the
            // same view it adds.
            return view == `object`
        }

        override fun getCount(): Int {
            return 2
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Position 0 adds the men page and any other position adds the women page, always
            // reusing the same view instance.
            return if (position == 0) {
                container.addView(menViewBinding.root)
                menViewBinding.root
            } else {
                container.addView(womenViewBinding.root)
                womenViewBinding.root
            }
        }


    }

}
