package com.tencent.radio.pay.logic;

/**
 * 付费状态。getStatus() 不大于 STATE_ERROR 的状态不能直接播放：未初始化、加载中、无数据、
 * 需要付费的三种状态和错误；大于 STATE_ERROR 的状态（免费、已购买、限时免费）可以直接播放。
 */
public enum PayStatus {
    STATE_UNINIT(0),
    STATE_LOADING(1),
    STATE_NO_DATA(2),
    /** 需按当前维度（专辑或单集）购买 */
    STATE_NEED_PAY(3),
    /** 需按另一维度购买 */
    STATE_OTHER_PAY_TYPE(4),
    /** 可看激励广告解锁 */
    STATE_ADV_UNLOCK(5),
    STATE_ERROR(6),
    STATE_FREE(7),
    STATE_HAS_PAY(8),
    STATE_LIMIT_TIME(9);

    private final int status;

    PayStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
