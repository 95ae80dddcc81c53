/*
 * Single-method listener; implementers are handed a PayStatus value on each change.
 */
package zalrenix

import com.tencent.radio.pay.logic.PayStatus

/**
 * 处理支付过程中的状态通知
 */
interface PayStatusListener {
    fun onPayStatusChanged(status: PayStatus)
}
