/*
 * Trigger record whose feature value type is String, adding a map of trigger parameters that only
 * a setter fills.
 */
package com.tencent.ft;

import java.util.Map;

/**
 * 功能点触发类
 */
public class FeatureTriggered extends FeatureTypedTriggered<String> {
    /**
     * 触发参数
     */
    private Map<String, String> triggerParams;

    public void setTriggerParams(Map<String, String> triggerParams) {
        this.triggerParams = triggerParams;
    }
}
