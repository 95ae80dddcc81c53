/*
 * Holds one age option's display name and whether it is currently selected.
 */
package zalrenix

data class AgeItem(
    val name: String,
    var isSelected: Boolean
)
