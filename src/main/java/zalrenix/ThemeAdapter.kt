/*
 * Lists theme options in a RecyclerView, with a check icon on the active one. Tapping an unchecked
 * row at position 0 or 1 swaps the icons, asks ThemeManager to switch theme, and rebinds all rows.
 * Display can be capped to the first visibleCount items.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R

class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    private var showLimit = true
    /**
     * By default at most two rows are shown.
     */
    private var visibleCount = 2
    private var themes: ArrayList<ThemeItemModel> = ArrayList()

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.theme_option_text)
        val checkView: ImageView = itemView.findViewById(R.id.setting_theme_image)
    }

    fun setDisplayLimit(limit: Boolean, count: Int) {
        showLimit = limit
        visibleCount = count
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, with five themes, a limit of 2 shows two rows, and with the limit off all
        // five are shown.
        return if (showLimit) minOf(themes.size, visibleCount) else themes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.radio_setting_themeitem, parent, false)
        return ThemeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.titleView.text = themes[position].themeDes
        if (themes[position].isShowIcon) {
            holder.checkView.visibility = View.VISIBLE
        } else {
            holder.checkView.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            // Tapping the row that is already checked does nothing, and positions past 1 have no
            // theme mapped.
            if (holder.checkView.visibility == View.INVISIBLE) {
                when (position) {
                    0 -> selectTheme(0, 1, "theme_dark")
                    1 -> selectTheme(1, 0, "theme_light")
                }
            }
        }
    }

    /**
     * The models are copied into this adapter's own list, but the item objects are shared, so the
     * isShowIcon changes made here are visible to the caller.
     */
    fun setThemes(models: ArrayList<ThemeItemModel>) {
        themes.clear()
        themes.addAll(models)
        notifyDataSetChanged()
    }

    private fun selectTheme(selected: Int, deselected: Int, theme: String) {
        // Both indices are read, so the list needs at least two themes. Exactly one icon is left
        // shown, and notifyDataSetChanged redraws both rows.
        themes[selected].isShowIcon = true
        themes[deselected].isShowIcon = false

        val manager = ThemeManager.getInstance()
        manager.changeTheme(theme)

        notifyDataSetChanged()
    }

    companion object
}
