/*
 * Pairs a period type number with its display text.
 */
package zalrenix

data class PeriodItem(val periodType: Int, val desc: String)
