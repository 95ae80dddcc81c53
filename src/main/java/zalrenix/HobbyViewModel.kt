/*
 * Holds the interest questionnaire state: category, audiobook subcategory and decade options as
 * observable lists, plus an observable gender. setupOptions must run first to fill the lists from
 * parallel arrays. applyServerSelection then lays a saved answer from the server over them, and
 * the toggle methods apply user taps. Selection lives in each item's mutable isSelected flag, so
 * every change re-sets the item at its index to make the observable list notify bound views. The
 * getters read the flags back out as ids, items, a decade label and a decade year.
 */
package zalrenix

import EVBEBEX.GetMyCategoryChooseRsp
import EVBEBEX.SecondCategoryIdsItem
import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.tencent.radio.R
import com.tencent.radio.setting.hobby.model.Gender

class HobbyViewModel : ViewModel() {

    // 兴趣分类
    val categoryItems = ObservableArrayList<CategorySelectItem>()

    // 更多兴趣分类
    val subCategoryItems = ObservableArrayList<CategorySelectItem>()

    // 年代
    val ageItems = ObservableArrayList<AgeItem>()

    // 性别
    val gender = ObservableField<Gender>()


    /**
     * 初始化问卷界面的选项数据
     */
    fun setupOptions(categoryNameArray: Array<String>, categoryIdArray: Array<String>,
                     audioBookCategoryNameArray: Array<String>, audioBookCategoryIdArray: Array<String>,
                     colorList: Array<String>, ageArray: Array<String>) {


        /* 兴趣分类*/

        val tempList = ArrayList<CategorySelectItem>()
        // Names and colors are read at the same index as the id array, so each of those arrays
        // needs at least as many entries. Color.parseColor throws on a malformed string. Top-level
        // categories carry NO_SUB_CATEGORY_ID as their subcategory.
        for (i in categoryIdArray.indices) {
            val item = CategorySelectItem(categoryIdArray[i], NO_SUB_CATEGORY_ID, categoryNameArray[i], false, Color.parseColor(colorList[i]))
            tempList.add(item)
        }
        categoryItems.addAll(tempList)


        /* 更多兴趣分类*/

        val audioTempList = ArrayList<CategorySelectItem>()
        // Every subcategory belongs to AUDIO_BOOK_CATEGORY_ID and takes the last color in
        // colorList. For example, with five colors all of them use colorList[4].
        for (i in audioBookCategoryIdArray.indices) {
            val item = CategorySelectItem(
                    AUDIO_BOOK_CATEGORY_ID, audioBookCategoryIdArray[i], audioBookCategoryNameArray[i], false, Color.parseColor(colorList[colorList.size - 1]))
            audioTempList.add(item)
        }
        subCategoryItems.addAll(audioTempList)


        /* 年代 */
        for (age in ageArray) {
            // List order matters here: birthDecade and applyServerSelection map positions 0 to 4
            // to 1960 through 2000.
            ageItems.add(AgeItem(age, false))
        }


        /* 性别 */
        gender.set(Gender.UNKNOW)
    }

    fun applyServerSelection(rsp: GetMyCategoryChooseRsp?) {
        // A null response is treated as a network failure: a toast is shown and the current
        // selection is kept.
        if (rsp == null) {
            ToastUtils.showToast(RadioContext.get().currentActivity as Context, R.string.common_network_unavailable)
            return
        }

        /* 设置性别*/
        when (rsp.gender) {
            // Any other gender code leaves the gender field unchanged.
            0 -> gender.set(Gender.UNKNOW)
            1 -> gender.set(Gender.MEN)
            2 -> gender.set(Gender.WOMEN)
        }

        /*获取出生年代*/
        val index = when (rsp.birthDecade) {
            1960 -> 0
            1970 -> 1
            1980 -> 2
            1990 -> 3
            2000 -> 4
            else -> -1
        }

        // The isSelected check matters because selectAge toggles, so calling it on an already
        // selected decade would deselect it. For example, birthDecade 1980 gives index 2, and
        // selectAge clears any other selected decade before marking this one.
        if (index != -1) {
            val selectedAge = ageItems[index]
            if (!selectedAge.isSelected) {
                selectAge(selectedAge)
            }
        }

        /* 获取大类id*/
        val categoryIds = rsp.categoryIds
        // A non-null id list replaces the whole category selection, so an empty list clears every
        // category. A null list leaves the selection as it is.
        if (categoryIds != null) {
            for (i in categoryItems.indices) {
                val item = categoryItems[i]
                val newIsSelected = categoryIds.contains(item.categoryId)
                if (item.isSelected != newIsSelected) {
                    item.isSelected = newIsSelected
                    categoryItems.set(i, item)
                }
            }
        }

        /* 获取细类id*/
        val secondCategory = rsp.secondCategory
        if (secondCategory != null) {
            val list = secondCategory[AUDIO_BOOK_CATEGORY_ID]
            val secondCategoryIds = list?.secondCategoryIds
            // Unlike top-level categories, a missing or empty subcategory list leaves the current
            // subcategory selection untouched rather than clearing it.
            if (secondCategoryIds != null && secondCategoryIds.isNotEmpty()) {
                for (i in subCategoryItems.indices) {
                    val item = subCategoryItems[i]
                    val newIsSelected = secondCategoryIds.contains(item.subCategoryId)
                    if (item.isSelected != newIsSelected) {
                        item.isSelected = newIsSelected
                        subCategoryItems.set(i, item)
                    }
                }
            }
        }
    }

    val selectedCategoryIds: ArrayList<String>
        get() {
            val ids = ArrayList<String>()
            for (item in categoryItems) {
                if (item.isSelected) {
                    ids.add(item.categoryId)
                }
            }
            return ids
        }

    /**
     * Always returns a map with the single AUDIO_BOOK_CATEGORY_ID key, holding an empty id list
     * when nothing is selected.
     */
    val subSelectedCategoryIds: Map<String, SecondCategoryIdsItem>
        get() {
            val map = HashMap<String, SecondCategoryIdsItem>()
            val ids = ArrayList<String>()
            for (item in subCategoryItems) {
                if (item.isSelected) {
                    ids.add(item.subCategoryId)
                }
            }
            map.put(AUDIO_BOOK_CATEGORY_ID, SecondCategoryIdsItem(ids))
            return map
        }

    val selectedCategoryItems: ArrayList<CategorySelectItem>
        get() {
            val items = ArrayList<CategorySelectItem>()
            for (item in categoryItems) {
                if (item.isSelected) {
                    items.add(item)
                }
            }
            return items
        }

    val selectedSubCategoryItems: ArrayList<CategorySelectItem>
        get() {
            val items = ArrayList<CategorySelectItem>()
            for (item in subCategoryItems) {
                if (item.isSelected) {
                    items.add(item)
                }
            }
            return items
        }

    // 取第一个就可以了
    val age: String?
        get() {
            // Returns the first selected decade's label, or null when none is selected.
            for (item in ageItems) {
                if (item.isSelected) {
                    return item.name
                }
            }
            return null
        }

    val birthDecade: Int
        get() {
            // 取最后一个选中项
            var birthAge = -1
            // For example, if only position 3 is selected the result is 1990. With none selected,
            // birthAge stays -1 and the result is 0.
            for (index in ageItems.indices) {
                if (ageItems[index].isSelected) {
                    birthAge = index
                }
            }
            return when (birthAge) {
                0    -> 1960
                1    -> 1970
                2    -> 1980
                3    -> 1990
                4    -> 2000
                else -> 0
            }

        }

    fun clearSubCategorySelection() {
        // Every item is re-set even if it is already unselected, so the list sends one change
        // event per subcategory.
        for (i in subCategoryItems.indices) {
            val item = subCategoryItems[i]
            item.isSelected = false
            subCategoryItems.set(i, item)
        }
    }

    /**
     * 兴趣分类改变item选中状态
     *
     * @param item 选中
     */
    fun toggleCategory(item: CategorySelectItem) {
        val position = categoryItems.indexOf(item)
        item.isSelected = !item.isSelected
        categoryItems.set(position, item)
    }

    /**
     * 生日岁月改变选中的状态
     */
    fun selectAge(item: AgeItem) {
        // Keeps single choice: the last previously selected decade is cleared if it differs from
        // the tapped one, then the tapped one toggles. Tapping the selected decade therefore
        // leaves none selected.
        val position = ageItems.indexOf(item)
        var oldIndex = -1
        for (index in ageItems.indices) {
            if (ageItems[index].isSelected) {
                oldIndex = index
            }
        }
        if (oldIndex != -1 && oldIndex != position) {
            val oldModel = ageItems[oldIndex]
            oldModel.isSelected = false
            ageItems.set(oldIndex, oldModel)
        }
        item.isSelected = !item.isSelected
        ageItems.set(position, item)
    }

    companion object {
        // 更多兴趣分类所属的大类id
        private const val AUDIO_BOOK_CATEGORY_ID = "39092"

        // 大类没有细类id
        private const val NO_SUB_CATEGORY_ID = "0"
    }
}
