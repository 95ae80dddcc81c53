/*
 * Read-only holder for one feature's A/B test name and its string parameter map, both returned
 * exactly as stored.
 */
package com.tencent.ft;

import java.util.Map;

/**
 * 功能点abt信息类
 */
public class AbTestInfo {
    private String name;
    private Map<String, String> params;

    /**
     * 获取名称
     *
     * @return 名称
     */
    public String getName() {
        return name;
    }


    /**
     * 获取参数
     *
     * @return 参数
     */
    public Map<String, String> getParams() {
        return params;
    }
}
