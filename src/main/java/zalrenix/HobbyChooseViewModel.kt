/*
 * Holds the hobby-choice screen state as observable lists that layouts bind to. setupOptions must
 * run first, because every other method indexes into or scans the lists it fills.
 * applyServerResponse then sets selections from the server reply, toggle methods change them on
 * taps, and the getters turn selections back into ids, a second-category map and a birth decade.
 * Age is single-choice and categories are multi-choice. Every change writes the item back into its
 * list so observers are notified.
 */
package zalrenix

import EVBEBEX.GetMyCategoryChooseRsp
import EVBEBEX.SecondCategoryIdsItem
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.tencent.radio.R
import com.tencent.radio.setting.hobby.model.Gender

/**
 * 兴趣选择 ViewModel。
 *
 * 持有：一级分类列表、有声书二级分类列表、年龄、性别，以及它们的选择逻辑。
 */
class HobbyChooseViewModel : ViewModel() {

    /** 一级分类 */
    val categories: ObservableArrayList<CategorySelectItem> = ObservableArrayList()

    /** 有声书二级分类 */
    val secondCategories: ObservableArrayList<CategorySelectItem> = ObservableArrayList()

    /** 年龄（单选） */
    val ageItems: ObservableArrayList<AgeItem> = ObservableArrayList()

    /** 性别（setupOptions 中初始化为 UNKNOW） */
    val gender: ObservableField<Gender> = ObservableField()

    // ─── 初始化 ──────────────────────

    fun setupOptions(
        categoryNameArray: Array<String>,
        categoryIdArray: Array<String>,
        audioBookCategoryNameArray: Array<String>,
        audioBookCategoryIdArray: Array<String>,
        colorList: Array<String>,
        ageArray: Array<String>
    ) {
        // 一级分类按索引取色。
        val list = ArrayList<CategorySelectItem>()
        // The name and color arrays are read at the same index as the id array, so each must be at
        // least as long. Color.parseColor throws on any string it cannot parse.
        for (i in categoryIdArray.indices) {
            list.add(
                CategorySelectItem(
                    categoryId = categoryIdArray[i],
                    subCategoryId = "0",
                    name = categoryNameArray[i],
                    isSelected = false,
                    selectedColor = Color.parseColor(colorList[i])
                )
            )
        }
        // Items are appended, so a second setupOptions call duplicates every entry instead of
        // replacing it.
        categories.addAll(list)

        // 有声书二级分类共用色板最后一个颜色。
        val audioBookList = ArrayList<CategorySelectItem>()
        // Every second-category item gets the same parent key "39092" that applyServerResponse and
        // getSelectedSecondCategoryMap use, so the three must stay in step.
        for (i in audioBookCategoryIdArray.indices) {
            audioBookList.add(
                CategorySelectItem(
                    categoryId = "39092",
                    subCategoryId = audioBookCategoryIdArray[i],
                    name = audioBookCategoryNameArray[i],
                    isSelected = false,
                    selectedColor = Color.parseColor(colorList[colorList.size - 1])
                )
            )
        }
        secondCategories.addAll(audioBookList)

        // 年龄
        for (age in ageArray) {
            ageItems.add(AgeItem(age, false))
        }

        gender.set(Gender.UNKNOW)
    }

    /**
     * 用服务端返回结果回填选择状态。
     * 返回 null 时提示网络不可用。
     */
    fun applyServerResponse(rsp: GetMyCategoryChooseRsp?) {
        if (rsp == null) {
            ToastUtils.show(RadioContext.get().application, R.string.common_network_unavailable)
            return
        }
        // Any other gender value leaves the current gender unchanged.
        when (rsp.gender) {
            0 -> gender.set(Gender.UNKNOW)
            1 -> gender.set(Gender.MEN)
            2 -> gender.set(Gender.WOMEN)
        }
        // 用 toggleAgeItem 走互斥逻辑，清掉其他已选年龄。
        val ageIndex = when (rsp.birthDecade) {
            1960 -> 0
            1970 -> 1
            1980 -> 2
            1990 -> 3
            2000 -> 4
            else -> -1
        }
        // Indexing assumes setupOptions created at least five age items. A birthDecade of 1985
        // maps to -1 and leaves the age selection unchanged.
        if (ageIndex != -1 && !ageItems[ageIndex].isSelected) {
            // This is a toggle, so it is only applied when that age is not already selected.
            toggleAgeItem(ageItems[ageIndex])
        }
        // A null id list leaves category selections as they are; a non-null list clears every
        // category it does not contain.
        rsp.categoryIds?.let { catIds ->
            for (i in categories.indices) {
                val item = categories[i]
                val selected = catIds.contains(item.categoryId)
                if (item.isSelected != selected) {
                    item.isSelected = selected
                    // The same object is set back because ObservableArrayList sends a change
                    // notification only through set, not when a field of an item is mutated.
                    categories[i] = item
                }
            }
        }
        val secondMap = rsp.secondCategory?.get("39092")?.secondCategoryIds
        // A missing or empty list leaves second-category selections untouched; it does not clear
        // them.
        if (!secondMap.isNullOrEmpty()) {
            for (i in secondCategories.indices) {
                val item = secondCategories[i]
                val selected = secondMap.contains(item.subCategoryId)
                if (item.isSelected != selected) {
                    item.isSelected = selected
                    secondCategories[i] = item
                }
            }
        }
    }

    // ─── 选择查询 ────────

    fun getSelectedCategoryIds(): ArrayList<String> {
        val ret = ArrayList<String>()
        for (item in categories) {
            if (item.isSelected) ret.add(item.categoryId)
        }
        return ret
    }

    /**
     * The "39092" key is always present, even with an empty id list when nothing is selected.
     */
    fun getSelectedSecondCategoryMap(): Map<String, SecondCategoryIdsItem> {
        val map = HashMap<String, SecondCategoryIdsItem>()
        val secondIds = ArrayList<String>()
        for (item in secondCategories) {
            if (item.isSelected) secondIds.add(item.subCategoryId)
        }
        map["39092"] = SecondCategoryIdsItem(secondIds)
        return map
    }

    fun getSelectedCategories(): ArrayList<CategorySelectItem> {
        val result = ArrayList<CategorySelectItem>()
        for (item in categories) {
            if (item.isSelected) result.add(item)
        }
        return result
    }

    fun getSelectedSecondCategories(): ArrayList<CategorySelectItem> {
        val result = ArrayList<CategorySelectItem>()
        for (item in secondCategories) {
            if (item.isSelected) result.add(item)
        }
        return result
    }

    fun getSelectedAgeText(): String? {
        for (item in ageItems) {
            if (item.isSelected) return item.name
        }
        return null
    }

    /**
     * The last selected index wins. For example, with index 2 selected this returns 1980; with
     * nothing selected, or with an index past 4, it returns 0.
     */
    fun getSelectedBirthDecade(): Int {
        var index = -1
        for (i in ageItems.indices) {
            if (ageItems[i].isSelected) index = i
        }
        return when (index) {
            0 -> 1960
            1 -> 1970
            2 -> 1980
            3 -> 1990
            4 -> 2000
            else -> 0
        }
    }

    // ─── 选择切换：一级分类多选、年龄单选 ────────────

    fun clearSecondCategories() {
        // Each item is written back to trigger a change notification, even when it was already
        // unselected.
        for (i in secondCategories.indices) {
            val item = secondCategories[i]
            item.isSelected = false
            secondCategories[i] = item
        }
    }

    fun toggleCategory(item: CategorySelectItem) {
        // The item must already be in categories, since its index is used for the write-back.
        val index = categories.indexOf(item)
        item.isSelected = !item.isSelected
        categories[index] = item
    }

    /** 年龄单选：toggle 时清掉同列表里其他选中项 */
    fun toggleAgeItem(item: AgeItem) {
        // Example: with item 0 selected, tapping item 3 clears 0 and selects 3, and tapping 3
        // again deselects it, leaving no age chosen.
        val index = ageItems.indexOf(item)
        // 若点了另一个 age，清掉旧选中。
        var prevSelected = -1
        for (i in ageItems.indices) {
            if (ageItems[i].isSelected) prevSelected = i
        }
        if (prevSelected != -1 && prevSelected != index) {
            val prev = ageItems[prevSelected]
            prev.isSelected = false
            ageItems[prevSelected] = prev
        }
        item.isSelected = !item.isSelected
        ageItems[index] = item
    }

    companion object
}
