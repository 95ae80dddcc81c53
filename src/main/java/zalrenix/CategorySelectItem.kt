package zalrenix

/**
 * 用户兴趣偏好问卷->选择分类的数据
 */
data class CategorySelectItem(val categoryId: String,
                              val subCategoryId: String,
                              val name: String,
                              var isSelected: Boolean,
                              val selectedColor: Int)
