/*
 * Shows the dark and light theme choices as a collapsible list and marks the current one with an
 * icon. setHidden collapses the list by reporting zero items, and loadItems fills the two models.
 * Tapping the unmarked row changes the theme through ThemeManager and moves the icon. Row
 * positions are fixed: 0 is dark and 1 is light.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R

/**
 * 主题选择界面内置的显示下拉按钮的 Adapter
 */
class ThemeOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts hidden, so nothing is shown until setHidden(false) is called.
     */
    private var mHidden = true

    private val mItems = ArrayList<ThemeItemModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createThemeViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ThemeViewHolder, position)
    }

    fun setHidden(hidden: Boolean) {
        mHidden = hidden
        notifyDataSetChanged()
    }

    fun loadItems() {
        val darkStr = RadioUtil.getString3(R.string.setting_theme_dark)
        val lightStr = RadioUtil.getString3(R.string.setting_theme_light)

        val isDarkTheme = ThemeManager.getInstance().isDarkTheme
        // Order matters: onClick and applyTheme address the rows by index, so dark must stay
        // first.
        mItems.add(ThemeItemModel(darkStr, isDarkTheme))
        mItems.add(ThemeItemModel(lightStr, !isDarkTheme))
    }

    override fun getItemCount(): Int {
        return if (mHidden) 0 else mItems.size
    }


    fun createThemeViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_setting_themeitem, parent, false)
        return ThemeViewHolder(view)
    }


    fun bindViewHolder(holder: ThemeViewHolder, position: Int) {
        val model = mItems[position]
        val text = model.themeDes
        holder.themeText.text = text

        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the icon
        // shows.
        val visibility = if (model.isShowIcon) View.VISIBLE else View.INVISIBLE
        holder.themeIcon.visibility = visibility

        // The listener captures the model and position from this bind. notifyDataSetChanged
        // rebinds the rows, which keeps them current.
        holder.itemView.setOnClickListener { onClick(model, position) }
    }


    private fun onClick(model: ThemeItemModel, position: Int) {
        // Tapping the row that already shows the icon does nothing.
        if (model.isShowIcon) {
            return
        }
        when (position) {
            0 -> applyTheme(THEME_DARK)
            1 -> applyTheme(THEME_LIGHT)
        }
    }


    private fun applyTheme(themeId: String) {
        val id = ThemeManager.getInstance().themeId
        // If ThemeManager already uses the requested theme, neither the theme nor the icons
        // change.
        if (id == themeId) {
            return
        }

        ThemeManager.getInstance().changeTheme(themeId)

        // 处理选项的显示状态
        mItems[0].isShowIcon = themeId == THEME_DARK
        mItems[1].isShowIcon = themeId != THEME_DARK

        notifyDataSetChanged()
    }


    /**
     *  下拉选择框的item的Viewholder
     */
    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val themeText = itemView.findViewById<TextView>(R.id.theme_option_text)
        val themeIcon = itemView.findViewById<ImageView>(R.id.setting_theme_image)
    }

    companion object {
        private const val THEME_DARK = "theme_dark"
        private const val THEME_LIGHT = "theme_light"
    }
}
