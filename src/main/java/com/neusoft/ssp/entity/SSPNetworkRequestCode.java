/*
 * Int codes 0, 1 and 2 naming how a network request is handled, as each constant's comment
 * describes.
 */
package com.neusoft.ssp.entity;

public class SSPNetworkRequestCode {

    /**
     * 取消网络请求
     */
    public static final int CANCEL = 0;

    /**
     * 按下游戏键也不想取消网络请求
     */
    public static final int SIGN = 1;

    /**
     * 经常喜欢的
     */
    public static final int OFTEN = 2;;
}
