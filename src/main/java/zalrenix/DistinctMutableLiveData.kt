/*
 * Mutable LiveData whose setValue skips any value equal, by equals, to the current one.
 */
package zalrenix

import androidx.lifecycle.MutableLiveData

/**
 * 不允许相同值刷新数据的LiveData，主要用于状态反馈
 */
class DistinctMutableLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T) {
        if (getValue() != value) {
            super.setValue(value)
        }
    }
}
