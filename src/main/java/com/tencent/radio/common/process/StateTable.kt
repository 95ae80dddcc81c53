/*
 * Row type for the process state cache, holding a key, a save time and Serializable content. The
 * no-argument constructor sits beside the filling one.
 */
package com.tencent.radio.common.process

import com.tencent.component.db.annotation.Column
import com.tencent.component.db.annotation.Table
import java.io.Serializable

/**
 * 进程状态缓存数据库Table类
 */
@Table
class StateTable() {
    constructor(key: String, timeStamp: Long, content: Serializable?) : this() {
        this.key = key
        this.timeStamp = timeStamp
        this.content = content
    }

    /**
     * Unique key column, so the table holds one state row per key.
     */
    @Column(isUnique = true)
    var key = ""
    var timeStamp: Long = 0
    var content: Serializable? = null//content对应类需要实现Serializable接口才能读写入库
    var processStamp = ""
}
