/*
 * Formats rank counts and masks text for display, and gives the logo resource URL.
 */
package zalrenix

import com.tencent.radio.R

object RankCountFormatter {
    fun formatCountCapped500(count: Int): String {
        // Only 1 to 499 print as the number: 499 gives "499", while 500 gives "500+".
        return if (count !in 1..499) "500+" else count.toString()
    }

    fun formatCountCapped200(count: Int): String {
        return if (count !in 1..199) "200+" else count.toString()
    }

    fun formatSimpleCount(activeNum: Int): String {
        return RadioUtil.getSimpleCount(activeNum)
    }

    fun formatRankingCount(activeNum: Int): String {
        return RadioUtil.getString(R.string.active_record_ranking_count, RadioUtil.getSimpleCount(activeNum))
    }

    fun maskAllButLastChar(text: String?): String {
        // Null, empty and one-character text all become "*"; "abc" becomes "*c".
        if (text == null || text.length <= 1) return "*"
        return "*${text.substring(text.length - 1)}"
    }

    /**
     * Every maximal run of digits becomes "**" and other characters are kept, so "a12b" becomes
     * "a**b" and "12" becomes "**", matching the null result.
     */
    fun maskDigitRuns(text: String?): String {
        if (text == null) return "**"
        val builder = StringBuilder()
        var isPreviousDigit = false
        text.indices.forEach {
            val c = text[it]
            if (c.isDigit()) {
                if (!isPreviousDigit) builder.append("*")
                isPreviousDigit = true
            } else {
                // Closes a digit run before the non-digit that ends it.
                if (isPreviousDigit) builder.append("*")
                builder.append(c)
                isPreviousDigit = false
            }
        }
        // Closes a digit run that reaches the end of the text.
        if (isPreviousDigit) builder.append("*")
        return builder.toString()
    }

    fun getLogoUrl(): String {
        return ImageUtils.resUrl(R.drawable.logo_medium_72)
    }
}
