/*
 * Mutable record of one feature trigger: its type, status, name, description, value source, config
 * version and a value of generic type T that may be null. Subclasses fix T, as FeatureTriggered
 * does with String, and callers fill every field through plain setters with no checks.
 */
package com.tencent.ft;

import androidx.annotation.Nullable;

/**
 * 功能点触发基类
 */
public class FeatureTypedTriggered<T> {
    /**
     * 功能点类型
     */
    private int type;
    private int status;
    /**
     * 功能点名字
     */
    private String name;
    private String desc;
    private String valueFrom;
    private String configVersion;

    /**
     * 功能点的值
     */
    private @Nullable T value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(String valueFrom) {
        this.valueFrom = valueFrom;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * 功能点值来源
     */
    public interface ValueFrom {
    }

    public void setValue(@Nullable T value) {
        this.value = value;
    }
}
