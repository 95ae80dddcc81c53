/*
 * Wraps a typed list in the inherited result's key-value extras, so a caller can store a list and
 * read it back under one fixed key.
 */
package com.tencent.radio.common.db;

import com.tencent.app.base.business.BizResult;

import java.util.List;

public class DBResult extends BizResult
{
    public static final String EXTRA_DATA_LIST = "_biz_data_list";

    public DBResult(int bizId)
    {
        super(bizId);
    }

    public <T> void setDataList(List<T> list)
    {
        put(EXTRA_DATA_LIST, list);
    }

    public <T> List<T> getDataList()
    {
        Object list = get(EXTRA_DATA_LIST);
        // Returns null if nothing or a non-list is stored under the key; the cast is unchecked, so
        // the element type is only the caller's assumption.
        if (list instanceof List)
        {
            return (List<T>)list;
        }
        return null;
    }
}
