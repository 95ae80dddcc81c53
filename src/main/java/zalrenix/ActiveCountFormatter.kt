/*
 * Turns user counts into display strings, either capping them at a fixed ceiling or passing them
 * to ResourceUtils for simple-count formatting.
 */
package zalrenix

import com.tencent.radio.R

object ActiveCountFormatter {

    fun formatCapped500(userCount: Int): String {
        // Zero, negatives and 500 or more give "500+". For example, 499 gives "499" and 500 gives
        // "500+".
        return if (1 > userCount || 499 < userCount) "500+" else userCount.toString()
    }

    fun formatCapped200(userCount: Int): String {
        return if (1 > userCount || 199 < userCount) "200+" else userCount.toString()
    }

    fun formatSimpleCount(count: Int): String {
        return ResourceUtils.getSimpleCount(count)
    }

    fun formatRankingCount(count: Int): String {
        return ResourceUtils.getString(R.string.active_record_ranking_count, ResourceUtils.getSimpleCount(count))
    }
}
