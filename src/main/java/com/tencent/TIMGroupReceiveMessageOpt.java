/*
 * Per-group message receive options, each exposing a fixed code through getValue: 0 receive and
 * notify, 1 block, 2 receive without notifying.
 */
package com.tencent;

/**
 * 群消息屏蔽设置
 */
public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify(0),        ///<正常接收群消息并提醒
    NotReceive(1),              ///<屏蔽群消息
    ReceiveNotNotify(2),       ///<正常接收群消息但不提醒
    ;

    private long opt = 0;
    TIMGroupReceiveMessageOpt(long opt) {
        this.opt = opt;
    }

    public final long getValue() {
        return this.opt;
    }
}
