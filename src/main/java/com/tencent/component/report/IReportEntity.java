package com.tencent.component.report;

import java.io.Serializable;

/**
 * Lines and extra values are kept apart: clearLines keeps the extras and clearExtraInfo keeps the
 * lines. Being Serializable, implementation fields must be serializable or transient.
 */
public interface IReportEntity extends Serializable {

	/**
	 * return: 当前上报实体的逻辑标识
	 */
	public String getID();
	
    /**
     * 添加额外的信息
     * 
     * @param key
     * @param value
     */
    void putExtra(String key, String value);
    
    /**
     * 获取对应key的额外字段，未找到返回null
     * @param key
     */
    String getExtra(String key);
    
    /**
     * 在ReportEntity中添加新的行，每一行会根据一定的格式添加行修饰字段，整体规则由具体实现子类定义
     * 任何的行添加操作依赖于此方法，而且此方法必须在 {@link #addInfo(String)} 之前调用！
     */
    IReportEntity newLine();
    
    /**
     * 用于在某一行添加上报信息
     * @param val
     */
    IReportEntity addInfo(String val);
    
    /**
     * 清除所有行（内部只能是全部清除），不影响额外数据
     */
    void clearLines();
    
    /**
     * 清空所有额外数据
     */
    void clearExtraInfo();

}
