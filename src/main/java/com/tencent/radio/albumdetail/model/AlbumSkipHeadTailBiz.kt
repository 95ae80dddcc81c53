/*
 * Database-table record, also Java-serializable, that stores two integer second counts for each
 * album, with albumId marked as a unique column.
 */
package com.tencent.radio.albumdetail.model

import com.tencent.component.db.annotation.Column
import com.tencent.component.db.annotation.Table

import java.io.Serializable

@Table
class AlbumSkipHeadTailBiz : Serializable {
    companion object {
        private const val serialVersionUID: Long = 0L
    }

    @Column(unique = true)
    var albumId: String? = null
    var skipHeadTimeInSec: Int = 0
    var skipTailTimeInSec: Int = 0
}
