/*
 * Int codes for network state: 0 no network, 1 connected without wifi, 2 on wifi.
 */
package com.neusoft.ssp.entity;

public class SSPNetworkResponseCode {

    /**
     * 无网络
     */
    public static final int NONETWORK = 0;

    /**
     * 没有wifi
     */
    public static final int NOWIFI = 1;

    /**
     * 有wifi
     */
    public static final int WIFI = 2;

}
