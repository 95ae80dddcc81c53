/*
 * Turns I/O and database monitoring records into comma-separated text lines, each ending in CRLF.
 * The sealed Meta class has two data classes. Each builds its own line in metaSerialize, and they
 * share no state.
 */
package com.tencent.qapmsdk.iocommon

import com.tencent.qapmsdk.base.reporter.meta.MetaSerializable

/**
 *  io检测元数据模型
 */
sealed class Meta : MetaSerializable {
    data class IOMeta(
            val path: String,
            val fileSize: Long,
            val opCnt: Int,
            val bufferSize: Long,
            val opCostTime: Long,
            val opType: Int,
            val opSize: Long,
            val threadName: String,
            val processName: String,
            val stack: String,
            val timeStamp: Long
    ) : Meta() {


        /**
         * Builds the line as path, process, thread, then six operation columns (read count, size
         * and cost, then the same three for writes), then the stack and the timestamp.
         */
        override fun metaSerialize(): String {
            val sb = StringBuffer(256)
            sb.append(this.path).append(",")
                    .append(this.processName).append(",")
                    .append(this.threadName).append(",")

            // 1: read, 2: write; read and write columns are zero-filled for the other kind
            when (this.opType) {
                // A read with opCnt 3, opSize 4096 and opCostTime 12 gives "3,4096,12,0,0,0,".
                1 -> {
                    sb.append(this.opCnt).append(",")
                    sb.append(this.opSize).append(",")
                    sb.append(this.opCostTime).append(",")
                    sb.append("0,0,0,")
                }
                2 -> {
                    sb.append("0,0,0,")

                    sb.append(this.opCnt).append(",")
                    sb.append(this.opSize).append(",")
                    sb.append(this.opCostTime).append(",")
                }
                else -> {
                    // Any opType other than 1 or 2 fills all six operation columns with zeros, so
                    // the column count stays the same.
                    sb.append("0,0,0,0,0,0,")
                }
            }
            // Newlines in the stack become " -> " so the whole record stays on one line.
            sb.append(this.stack.replace("\n", " -> ", false)).append(",")
                    .append(this.timeStamp).append("\r\n")
            return sb.toString()
        }
    }

    data class DBMeta(
            val processName: String,
            val threadName: String,
            val dbPath: String,
            val table: String,
            val sql: String,
            val explain: String,
            val extInfo: String,
            val sqlTimeCost: Long,
            val createTime: Long
    ) : Meta() {

        override fun metaSerialize(): String {
            val sb = StringBuffer(256)
            // The creation time comes first here, unlike the timestamp in IOMeta, which comes
            // last.
            sb.append(this.createTime).append(",")
                    .append(this.dbPath).append(",")
                    .append(this.processName).append(",")
                    .append(this.threadName).append(",")
                    .append(this.sqlTimeCost).append(",")
                    .append("\"").append(this.sql.replace(",", "#", false)).append("\"").append(",")
                    .append(this.explain).append(",")
                    .append(this.extInfo.replace("\n", " -> ", false)).append("\r\n")
            return sb.toString()
        }
    }
}
