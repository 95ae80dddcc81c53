/*
 * Builds the theme selection screen: onCreate turns on the options menu, and onCreateView inflates
 * the data-bound layout, creates a ThemeSettingPresenter for this fragment, hands it the shared
 * themeAdapter and binds it as the layout's view model. It then sets the action bar (empty
 * background, title, up navigation) and fills the list: the adapter loads its items, receives the
 * popOrFinish result through setHidden and is attached to a linear RecyclerView. The companion
 * init pairs the fragment with ThemeSwitchActivity when the class is initialized.
 */
package com.tencent.radio.setting.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.Logger
import zalrenix.RadioSettingThemeBaseBinding
import zalrenix.RadioUtil
import zalrenix.ThemeManager
import zalrenix.ThemeOptionAdapter
import zalrenix.ThemeSettingPresenter
import zalrenix.ThemeUtils

class ThemeSwitchFragment: RadioBaseFragment() {

    private lateinit var mThemeViewModel: ThemeSettingPresenter
    /**
     * Created with the fragment, so the same instance reaches the presenter and the RecyclerView.
     */
    private val themeAdapter = ThemeOptionAdapter()
    /**
     * Assigned in onCreateView before isContentRoot runs; the findViewById in isContentRoot
     * depends on that order.
     */
    lateinit var rootView: View

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, container, bundle)
        Logger.info("ThemeSwitchFragment", "onCreateView()")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.radio_setting_theme_activity, container, false) as RadioSettingThemeBaseBinding
        rootView = binding.root
        // A new presenter is made each time the view is created, while themeAdapter outlives it.
        mThemeViewModel = ThemeSettingPresenter(this)

        mThemeViewModel.setupFollowSwitch(themeAdapter)
        binding.setViewModel(mThemeViewModel)

        onFakeShowsEmpty()
        isContentRoot()

        return rootView
    }

    private fun onFakeShowsEmpty() {
        deliverResult().setEmptyBackground()
        setTitle(RadioUtil.getString(R.string.setting_theme_choose))
        setNavigateUp(true)
    }

    private fun isContentRoot() {
        // Items are loaded before setHidden and before the adapter is attached.
        themeAdapter.loadItems()
        val forceHide: Boolean = popOrFinish()
        themeAdapter.setHidden(forceHide)
        val recyclerView = rootView.findViewById(R.id.radio_setting_theme_choose) as RecyclerView
        // The layout manager uses the context of the list's own root view.
        val context: Context = recyclerView.getRootView().context
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = layoutManager
        // Tells the RecyclerView that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = themeAdapter
    }

    // True when automatic theme switching is supported and enabled in the preferences.
    private fun popOrFinish(): Boolean {
        return ThemeUtils.isAutoSwitchSupported() &&
                ThemeManager.getInstance().autoSwitch
    }

    companion object {
        // Registers this fragment with its hosting activity.
        init {
            bindActivity(ThemeSwitchFragment::class.java, ThemeSwitchActivity::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
