package com.tencent.component.db.table;

/**
 * SQLite 列的存储类型，名称即建表语句中的类型名
 */
public enum ColumnType {
    INTEGER,
    REAL,
    TEXT,
    BLOB
}
