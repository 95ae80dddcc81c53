/*
 * Holds the similar-recommendation section's hint text and a PictureLeftTextRightAdapter created
 * once per model; bindSimilarData refills both from an item and its child list.
 */
package zalrenix

import EVBEBEX.PictureLeftTextRightStyle
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 推荐大家相似区域ViewModel
 */
class SimilarRecommendViewModel constructor(fragment: RadioBaseFragment) : BaseViewModel(fragment) {

    val expanded = ObservableBoolean(false)
    val hint = ObservableField<String>()
    val recommendList = ObservableField<PictureLeftTextRightAdapter>()

    init {
        recommendList.set(PictureLeftTextRightAdapter(fragment))
    }

    /**
     * 绑定数据
     *
     * @param itemData 当前条目数据
     * @param expandDataList 子项列表
     */
    fun bindSimilarData(itemData: PictureLeftTextRightStyle, expandDataList: List<PictureLeftTextRightStyle>) {
        // An empty or missing title keeps whatever hint an earlier bind set, while the adapter's
        // items are replaced every time.
        if (!TextUtils.isEmpty(itemData.stTitleData?.strText)) {
            hint.set(RadioUtil.getFormattedString(R.string.mine_recent_similarity_recommend_hint, itemData.stTitleData?.strText))
        }
        recommendList.get()!!.setItems(expandDataList)
    }
}
