/*
 * Feeds a RecyclerView of new-user welfare rows and picks a layout and view model from each
 * module's type field (1, 2 or 3). updateModules replaces the list and splits album welfare
 * modules (type 3) so that extra gift packages get rows of their own, then refreshes everything.
 * Each created holder keeps its binding and view model, and binding passes the module, the current
 * welfare mode and the position into that view model. RuleViewHolder separately shows a rule text
 * in a dialog tied to the fragment's lifecycle.
 */
package zalrenix

import EVBEBEX.NewUserActivityModule
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 新用户福利列表数据适配
 */
class NewUserActivityAdapter(private val fragment: RadioBaseFragment) : BaseRecyclerAdapter2<NewUserActivityAdapter.WelfareViewHolder>() {

    /**
     * These are the rows after splitting. An index here is the adapter data position used by every
     * type lookup and bind.
     */
    private val modules = mutableListOf<NewUserActivityModule>()
    private var welfareMode: Int = 0

    /**
     * The mode is stored before the refresh so that rows rebound by notifyDataSetChanged see the
     * new value. A null or empty list leaves the adapter with no rows.
     */
    fun updateModules(list: List<NewUserActivityModule>?, mode: Int) {
        this.welfareMode = mode
        modules.clear()
        flattenModules(list)
        notifyDataSetChanged()
    }

    // 专辑福利模块按礼包拆分：首个礼包沿用原模块，其余礼包各自成为一项
    private fun flattenModules(list: List<NewUserActivityModule>?) {
        if (RadioUtil.isCollectionEmpty(list)) {
            return
        }

        // This flag is shared across the whole list, so only the first package of the first type-3
        // module keeps its original module. For example, [A(type 1), B(type 3: p1, p2), C(type 3:
        // p3)] becomes [A, B, {p2}, {p3}], and B still holds both of its packages.
        var welfare2Flag = false
        list?.forEach { module ->
            module?.let {
                if (it.type == 3) {
                    // A type-3 module with no packages adds no row.
                    if (!RadioUtil.isCollectionEmpty(it.packages)) {
                        it.packages!!.forEach {
                            if (!welfare2Flag) {
                                modules.add(module)
                                welfare2Flag = true
                            } else {
                                // Each split-off package gets a new type-3 module that holds only
                                // that package.
                                modules.add(NewUserActivityModule().apply {
                                    type = 3
                                    packages = ArrayList()
                                    packages!!.add(it)
                                })
                            }
                        }
                    }
                } else {
                    modules.add(module)
                }
            }
        }
    }

    /**
     * Sets state 1 on the first package of the row at pos. That row's packages must be non-null
     * and non-empty, or this throws. The adapter is not notified, so the row shows the change only
     * when it is rebound.
     */
    fun markClaimed(pos: Int) {
        modules.forEachIndexed { index, newUserActivityModule ->
            if (index == pos) {
                newUserActivityModule.packages!![0].state = 1
                return@forEachIndexed
            }
        }
    }

    override fun getDataItemViewType(position: Int): Int {
        // The module type also serves as the view type, so any type other than 1, 2 or 3 makes
        // onCreateDataViewHolder throw.
        return modules[position].type
    }

    override fun onDataViewAttachedToWindow(holder: WelfareViewHolder) {
        super.onDataViewAttachedToWindow(holder)
        // Type-2 rows reset their loading state each time they are reattached, which includes
        // scrolling back into view.
        if (2 == holder.itemViewType) {
            (holder.viewModel as NewUserActivityWelfare2ViewModel).resetLoading()
        }
    }

    override fun onBindDataViewHolder(holder: WelfareViewHolder, position: Int) {
        when (getDataItemViewType(position)) {
            1 -> {
                (holder.viewModel as NewUserActivityWelfare1ViewModel).bindModule(modules[position], welfareMode, position)
            }
            2 -> {
                (holder.viewModel as NewUserActivityWelfare2ViewModel).bindModule(modules[position], welfareMode, position)
            }
            3 -> {
                val vm = holder.viewModel as AlbumWelfareItemViewModel
                // Passes true only for the last row when that row is not the first one, so a
                // one-row list passes false.
                if (position > 0 && getDataItemCount() - 1 == position) {
                    vm.bindModule(modules[position], welfareMode, position, true)
                } else {
                    vm.bindModule(modules[position], welfareMode, position, false)
                }
            }
            else -> Unit
        }
        // Runs pending bindings at once instead of waiting for the next frame.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): WelfareViewHolder {
        // Each view type inflates its own layout and gets a new view model that holds this adapter
        // and the fragment.
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<WelfareBinding>(LayoutInflater.from(fragment.context),
                        R.layout.new_user_activity_welfare1_layout, parent, false)
                val viewModel = NewUserActivityWelfare1ViewModel(this, fragment)
                binding.setItem(viewModel)
                WelfareViewHolder(binding.root as ViewGroup, binding, viewModel)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<BottomBarBinding>(LayoutInflater.from(fragment.context),
                        R.layout.new_user_activity_welfare2_layout, parent, false)
                val viewModel = NewUserActivityWelfare2ViewModel(this, fragment)
                binding.setItem(viewModel)
                WelfareViewHolder(binding.root as ViewGroup, binding, viewModel)
            }
            3 -> {
                val binding =
                        DataBindingUtil.inflate<BeanNumInfoBaseBinding>(LayoutInflater.from(fragment.context),
                                R.layout.new_user_activity_album_welfare_item_layout, parent, false)
                val viewModel = AlbumWelfareItemViewModel(this, fragment)
                binding.setViewModel(viewModel)
                WelfareViewHolder(binding.root as ViewGroup, binding, viewModel)
            }
            else -> throw IllegalArgumentException("viewType $viewType is not valid")
        }
    }

    override fun getDataItemCount(): Int = modules.size

    class WelfareViewHolder(view: View, val binding: ViewDataBinding?, val viewModel: FragmentViewModel?) : RecyclerView.ViewHolder(view)

    class RuleViewHolder(itemView: View, private val fragment: RadioBaseFragment) : RecyclerView.ViewHolder(itemView) {
        private var ruleText: String? = null
        /**
         * Computed once per holder as the screen width minus 50dp, divided by three. For example,
         * a screen 1080 px wide at 3x density gives (1080 - 150) / 3 = 310 px.
         */
        private var itemWidth: Int = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(50f)) / 3
        /**
         * Read once at construction, so a later theme change does not update it.
         */
        private val darkMode = ObservableBoolean(ThemeManager.getInstance().isDarkTheme())

        fun setRuleText(text: String?) {
            ruleText = text
        }

        fun getItemWidth(): Int {
            return itemWidth
        }

        fun getDarkMode(): ObservableBoolean {
            return darkMode
        }

        /**
         * Shows whatever ruleText was last set, which is null if setRuleText was never called.
         */
        fun showRuleDialog(v: View) {
            NewUserActivityReporter.report("2")
            val dialog = Dialog(v.context)
            val dialogView = RuleDialogBinding.inflate(LayoutInflater.from(dialog.context))
            dialog.setContentView(dialogView.root)
            dialog.setCanceledOnTouchOutside(false)
            val viewModel = RuleDialogViewModel(dialog)
            dialogView.setItem(viewModel)
            viewModel.ruleText.set(this.ruleText)
            val window = dialog.window
            if (window != null) {
                window.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                window.setBackgroundDrawableResource(R.drawable.transparent)
                window.setLayout(RadioUtil.getDimensionPixelSize(R.dimen.global_advertise_content_width), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The dialog is bound to the fragment before show(), so its lifetime follows the
            // fragment's.
            DialogUtils2.bindToLifecycle(dialog, fragment)
            dialog.show()
        }
    }

    companion object {
    }
}
