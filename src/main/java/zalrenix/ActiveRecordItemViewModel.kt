/*
 * Holds the four text fields of one active record for data binding; bind copies them from a
 * UserActiveRecord and clear nulls them so a recycled row shows nothing from its previous record.
 */
package zalrenix

import EVBEBEX.UserActiveRecord

import androidx.databinding.ObservableField

import com.tencent.radio.common.ui.RadioBaseFragment

class ActiveRecordItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val opType = ObservableField<String>()
    val recordText = ObservableField<String>()
    val activeValue = ObservableField<String>()
    val recordTime = ObservableField<String>()

    fun bind(userActiveRecord: UserActiveRecord){
        opType.set(userActiveRecord.strOpType)
        recordText.set(userActiveRecord.strRecordText)
        activeValue.set(userActiveRecord.strActiveValue)
        recordTime.set(userActiveRecord.strRecordTime)
    }

    fun clear() {
        opType.set(null)
        recordText.set(null)
        activeValue.set(null)
        recordTime.set(null)
    }
}
