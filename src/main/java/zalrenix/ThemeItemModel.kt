package zalrenix

/**
 * 主题选项分类
 */
data class ThemeItemModel(val themeDes: String, var isShowIcon: Boolean)
