/*
 * Base for a reordered view over a ShadowList. Subclasses translate view positions to original
 * indexes with mapIndex and back with reverseMapIndex, and the list calls onAdd, onRemove and
 * onReset on them when its contents change. get, remove and indexOf pass through these mappings to
 * the list. The iterator walks view positions from 0 up to the size captured when it was created.
 * Two shadows are equal when they have the same class and equal lists.
 */
package com.tencent.radio.common.model.shadowlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.LegacyLogger;
import zalrenix.Logger3;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;

public abstract class Shadow<T> implements Iterable<T> {
    private static final String TAG = "Shadow";

    protected ShadowList<T> mShadowList;

    /**
     * buildShadow runs here, before any subclass field initializers; ShadowList.getShadow creates
     * shadows reflectively through a constructor taking a ShadowList, so each subclass needs one.
     */
    public Shadow(@NonNull ShadowList<T> list) {
        if (list == null) {
            throw new NullPointerException("list can not be null for a Shadow");
        }
        mShadowList = list;
        buildShadow();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Shadow<?> shadow = (Shadow<?>) o;

        return mShadowList != null ? mShadowList.equals(shadow.mShadowList)
                : shadow.mShadowList == null;
    }

    @Override
    public int hashCode() {
        int result = getClass().hashCode();
        result = 31 * result + mShadowList.hashCode();
        return result;
    }

    /**
     * Collects the original indexes of a window around a view position, wrapping at both ends, and
     * passes them to the list's recycler under identifier. For range 10, index 1 and size 2,
     * length is 5, the backward loop visits 1, 0, 9 and 8, and the forward loop visits 2, 3 and 4.
     */
    public void addHotIndex(String identifier, int index, int size) {
        int range = size();
        if (size <= 0 || index < 0 || index >= range) {
            return;
        }
        HashSet<Integer> indexSet = new HashSet<>();
        int length = Math.min(size * 2 + 1, range);
        int mockIndex = index;
        for (int i = 0; i <= length/2 + 1; ++i) {
            if (mockIndex < 0) {
                mockIndex = range - 1;
            }
            indexSet.add(mapIndex(mockIndex));
            --mockIndex;
        }
        mockIndex = index + 1;
        for (int i = 0; i <= length/2; ++i) {
            if (mockIndex >= range) {
                mockIndex = 0;
            }
            indexSet.add(mapIndex(mockIndex));
            ++mockIndex;
        }
        mShadowList.addHotIndex(identifier, indexSet);
    }

    public abstract void buildShadow();

    public abstract void onAdd();

    public abstract void onRemove();

    public abstract void onReset();

    public abstract int mapIndex(int index);

    public abstract int reverseMapIndex(int index);

    /**
     * Returns null both for an unmapped position and when mapping or lookup throws; the exception
     * is only logged.
     */
    @Nullable
    public T get(int index) {
        try {
            int i = mapIndex(index);
            if (i != -1) {
                return mShadowList.getByOriginalIndex(i);
            }
        } catch (Exception e) {
            Logger3.d("Shadow", getClass().getSimpleName() + ".get() met exception, e=", e);
        }
        return null;
    }

    /**
     * Removes by original index, so the list shifts the later keys down and calls onRemove on
     * every shadow.
     */
    public T remove(int index) {
        try {
            int i = mapIndex(index);
            if (i != -1) {
                return mShadowList.remove(i);
            }
        } catch (Exception e) {
            LegacyLogger.d("Shadow", getClass().getSimpleName() + ".remove() met exception, e=", e);
        }
        return null;
    }

    public int size() {
        return mShadowList.size();
    }

    public boolean isEmpty() {
        return mShadowList.isEmpty();
    }

    /**
     * Maps the original index of the first matching item back to a view position.
     */
    public int indexOf(T i) {
        int index = mShadowList.indexOf(i);
        return (index != -1) ? reverseMapIndex(index) : -1;
    }

    @Override
    public final Iterator<T> iterator() {
        return new Iterator<T>() {
            private int mIndex = 0;
            private int mLastRetIndex = 0;
            // Size is captured once; items added later are not visited, and only removals made
            // through this iterator adjust it.
            private int mCount = size();

            @Override
            public boolean hasNext() {
                return mIndex < mCount;
            }

            @Override
            public T next() {
                mLastRetIndex = mIndex++;
                return get(mLastRetIndex);
            }

            @Override
            public void remove() {
                if (mLastRetIndex < 0 || mLastRetIndex >= mCount) {
                    throw new ConcurrentModificationException("lastReturnIndex=" + mLastRetIndex + " size=" + mCount);
                }
                // On success both counters step back, so the next call to next() reads the same
                // view position again.
                T i = Shadow.this.remove(mLastRetIndex);
                if (i != null) {
                    mIndex--;
                    mCount--;
                }
            }
        };
    }
}
