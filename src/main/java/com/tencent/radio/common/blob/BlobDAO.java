/*
 * Table row that stores one JceStruct blob keyed by a BlobType. The id column holds the enum
 * constant's name, so each BlobType maps to at most one stored row.
 */
package com.tencent.radio.common.blob;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table
public class BlobDAO<T extends JceStruct> {
    @Id
    @Nullable
    public String id;
    public static final String COLUMN_NAME_ID = "id";

    @Column
    @Nullable
    public T blob;
    public static final String COLUMN_NAME_BLOB = "blob";

    public BlobDAO() {

    }

    public BlobDAO(@NonNull BlobType type, @NonNull T blob) {
        // The enum name is the key, so renaming a BlobType constant orphans any row saved under
        // the old name.
        id = type.name();
        this.blob = blob;
    }
}
