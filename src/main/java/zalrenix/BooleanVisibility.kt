package zalrenix

/**
 * true gives View.VISIBLE, false View.GONE, as BindingUtils.booleanToVisibility.
 */
fun Boolean.booleanToVisibility(): Int = BindingUtils.booleanToVisibility(this)
