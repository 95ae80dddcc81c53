/*
 * A sub-category entry whose name is empty and which starts out selected.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class SubCategoryItemViewModel(val itemSelected: ObservableBoolean = ObservableBoolean(true), val categoryName: ObservableField<String> = ObservableField())
