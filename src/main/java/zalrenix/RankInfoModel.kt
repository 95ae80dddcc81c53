/*
 * Turns a rank number and its RankInfo into observable fields for a rank row: the number, a medal
 * drawable for the top three, and a change marker with its count and color. update always sets the
 * rank fields. It sets the variation fields only when rankOrderInfo is present; otherwise they
 * keep whatever the previous update left. Drawables and colors come from ResourceUtils.
 */
package zalrenix

import EVBEBEX.RankInfo
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import kotlin.math.abs

class RankInfoModel {

    val top3Flag = ObservableBoolean()

    val rankDrawable = ObservableField<Drawable?>()

    val rankText = ObservableField<String>()

    val variationText = ObservableField<String?>()

    val variationUp = ObservableBoolean()

    val variationDrawable = ObservableField<Drawable?>()

    val variationColor = ObservableInt()

    fun update(rank: Int, rankInfo: RankInfo) {
        // This flag is also true for 0 or negative ranks, while getRankDrawable returns a medal
        // only for 1 to 3.
        top3Flag.set(rank <= 3)
        rankDrawable.set(getRankDrawable(rank))
        rankText.set(rank.toString())

        val info = rankInfo.rankOrderInfo ?: return
        // False when variationSituation is 1 or the change is 0, true otherwise; for example,
        // situation 0 with orderVariation -2 gives true.
        variationUp.set(!(info.variationSituation == 1 || info.orderVariation == 0))
        // Shows only the magnitude, so -2 becomes "2"; the drawable and color carry the direction.
        variationText.set(abs(info.orderVariation).toString())
        variationDrawable.set(getVariationDrawable(info.variationSituation, info.orderVariation))
        variationColor.set(getVariationColor(info.orderVariation))
    }

    private fun getRankDrawable(rank: Int): Drawable? {
        return when (rank) {
            1 -> {
                ResourceUtils.getDrawable2(R.drawable.ic_rank_first)
            }
            2 -> {
                ResourceUtils.getDrawable2(R.drawable.ic_rank_second)
            }
            3 -> {
                ResourceUtils.getDrawable2(R.drawable.ic_rank_third)
            }
            else -> {
                null
            }
        }
    }

    private fun getVariationDrawable(situation: Int, orderVariation: Int): Drawable {
        // Situation 1 takes precedence over the change value; otherwise the sign of orderVariation
        // picks the up, down or unchanged icon.
        val res = when {
            situation == 1 -> {
                ResourceUtils.getDrawable2(R.drawable.ic_new_goldsmall)
            }
            orderVariation > 0 -> {
                ResourceUtils.getDrawable2(R.drawable.ic_up_red1)
            }
            orderVariation < 0 -> {
                ResourceUtils.getDrawable2(R.drawable.ic_down_green1)
            }
            else -> {
                ResourceUtils.getDrawable2(R.drawable.ic_maintain_gray1)
            }
        }

        return res
    }

    private fun getVariationColor(orderVariation: Int): Int {
        // Only a positive change gets the up color; zero and negative changes both get the down
        // color.
        val res = if (orderVariation > 0) {
            ResourceUtils.getColor2(R.color.ranklist_order_up)
        } else {
            ResourceUtils.getColor2(R.color.ranklist_order_down)
        }

        return res
    }

    companion object {

    }
}
