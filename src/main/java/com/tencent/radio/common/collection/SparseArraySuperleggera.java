/*
 * Adds content-based equality, hashing and Java serialization to SparseArray, plus a lookup for
 * the nearest key at or below a value. Serialization writes the size, then each key and value pair
 * in ascending key order, and deserialization appends them back in that order. equals and hashCode
 * walk both arrays by index, which is sound because SparseArray keeps its keys sorted.
 */
package com.tencent.radio.common.collection;

import android.util.SparseArray;

import com.tencent.component.utils.ObjectUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>
 * Super SparseArray implementation for:
 * <ul>
 * <li>{@code equal} operation on two such objects</li>
 * <li>{@code hashcode} of this object</li>
 * <li>{@code serializable} operation</li>
 * </ul>
 * <p/>
 *
 * @param <T>
 */
public class SparseArraySuperleggera<T> extends SparseArray<T> implements Serializable {
    private static final long serialVersionUID = 50043157317007497L;

    /**
     * SparseArray is not Serializable, so its contents are not saved by default and must be
     * written here by hand.
     */
    private void writeObject(ObjectOutputStream os) throws IOException {
        int size = size();
        os.writeInt(size);
        for (int i = 0; i < size; i++) {
            os.writeInt(keyAt(i));
            os.writeObject(valueAt(i));
        }
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException {
        int size = is.readInt();
        for (int i = 0; i < size; i++) {
            // The non-serializable SparseArray superclass is rebuilt empty, and the keys arrive in
            // ascending order, so each append lands at the end.
            append(is.readInt(), (T) is.readObject());
        }
    }

    /**
     * 返回key不大于i的最后一个位置, 找不到时返回-1
     */
    public int findFuzzyIndex(int i) {
        // Binary search for the last key not above i. For keys 10, 20 and 30 with i=25, mid=1 is
        // tried: 25 is not below 20 and not at least 30, so 1 is returned. For i=5, or for an
        // empty array, the result is -1.
        int size = size();

        int low = 0;
        int high = size - 1;
        while (low <= high) {
            final int mid = (low + high) / 2;
            if (i < keyAt(mid)) {
                high = mid - 1;
            } else if (mid + 1 < size && i >= keyAt(mid + 1)) {
                low = mid + 1;
            } else {
                return mid;  // key found
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // 确保该类型(包括父类)
        if (!(obj instanceof SparseArraySuperleggera)) {
            return false;
        }

        SparseArraySuperleggera sa = (SparseArraySuperleggera) obj;
        final int size = size();

        // 确保长度一样
        if (size != sa.size()) {
            return false;
        }

        // 确保内容是否一样
        for (int i = 0; i < size; i++) {
            if (keyAt(i) != sa.keyAt(i)) {
                return false;
            }
            // ObjectUtils.equal compares the values, so two null values count as equal.
            if (!ObjectUtils.equal(valueAt(i), sa.valueAt(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int size = size();
        // Starting from the size and folding in each key and value hash by 31 makes equal arrays,
        // which have the same order, hash alike.
        int result = size;
        for (int i = 0; i < size; i++) {
            result = 31 * result + keyAt(i);
            result = 31 * result + ObjectUtils.hashCode(valueAt(i));
        }
        return result;
    }
}
