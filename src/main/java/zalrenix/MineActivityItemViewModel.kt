/*
 * Backs one row of the activity center: setValue copies the item's banner, titles and
 * participation flag into observable fields and reports an exposure. A click dispatches the item's
 * action and then reports with the non-exposure record. A null value clears the text fields and
 * sets participated to false.
 */
package zalrenix

import EVBEBEX.ActivityItem
import EVBEBEX.ActivityListItem
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.ui.RadioBaseFragment
import android.view.View

class MineActivityItemViewModel(fragment: RadioBaseFragment) :GenericFragmentViewModel<ActivityListItem>(fragment) {
    val bannerUrl = ObservableField<String>()
    val title = ObservableField<String>()
    val subTitle = ObservableField<String>()
    val participated = ObservableBoolean(false)
    val cornerRadius: RoundedTransformation = RoundedTransformation(DisplayUtils.DP_5.toFloat())
    val bottomPadding = ObservableInt(0)

    override fun setValue(value: ActivityListItem?) {
        super.setValue(value)
        participated.set(value?.isParticipated ?: false)
        bannerUrl.set(value?.item?.bannerUrl)
        title.set(value?.item?.title)
        subTitle.set(value?.item?.subTitle)
        reportExposure(true,value?.item)
    }

    @SingleClick
    fun onClick(v: View) {
        onJoinAction(v)
    }

    private fun onJoinAction(v: View) {
        RadioContext.get().fileManager.dispatchAction(v.context, value?.item?.action)
        reportExposure(false,value?.item)
    }

    /**
     * expose picks the record builder, buildRecordType1 for exposure and buildRecord otherwise,
     * both with the same two codes; advertising info is appended only when the item carries it.
     */
    private fun reportExposure(expose:Boolean,item: ActivityItem?){
        var recordType1 = if(expose) {
            ReportRecordFactory2.buildRecordType1("397", "1") }
        else {
            ReportRecordFactory2.buildRecord("397", "1")
        }
        item?.advertiseReportInfo?.let { AdvertiseReporter.appendReportInfo(recordType1,it) }
        BizReportManager.getInstance().reportV2(recordType1)
    }

}
