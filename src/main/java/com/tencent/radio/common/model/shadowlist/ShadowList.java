/*
 * Holds items in a sparse array keyed by original index, with a logical size that can exceed the
 * number of stored items, so missing keys read as null. Shadows that reorder access are created
 * reflectively on demand and cached per class. Each shadow is told about changes through onAdd,
 * onRemove and onReset so it can drop stale mappings. The index-taking methods work on original
 * indexes and shift later keys up or down to keep positions contiguous. An optional Recycler
 * decides which stored entries compact() drops and keeps the hot index sets that shadows report.
 */
package com.tencent.radio.common.model.shadowlist;

import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.collection.SparseArraySuperleggera;

import zalrenix.Logger3;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ShadowList<T> {
    private static final String TAG = "ShadowList";

    /**
     * Keys are original indexes in [0, mSize); an absent key is an empty slot that reads as null.
     */
    private final SparseArraySuperleggera<T> mDataList = new SparseArraySuperleggera<>();

    private Class mCurrentShadow = PlainShadow.class;
    private HashMap<Class, Shadow<T>> mShadowMap;
    private int mSize;
    private Recycler mRecycler;

    public ShadowList() {
        mSize = 0;
        mShadowMap = new HashMap<>();
    }

    /**
     * Null elements count toward the size but are not stored.
     */
    public ShadowList(List<T> list) {
        if (list == null) {
            throw new NullPointerException("ShadowList Constructor can not receive null parameter");
        }
        mShadowMap = new HashMap<>();
        mDataList.clear();
        addAll(list);
    }

    /**
     * Only changes the logical size; stored entries stay as they are, and every shadow is reset.
     */
    public synchronized boolean reserve(@IntRange(from = 0) int size) {
        mSize = size;
        onReset();
        return true;
    }

    public void setRecycler(Recycler recycler) {
        mRecycler = recycler;
    }

    public void setCurrentShadow(Class shadowClass) {
        if (shadowClass == null) {
            throw new NullPointerException("setCurrentShadow() can not receive a null parameter");
        }
        mCurrentShadow = shadowClass;
    }

    public Shadow<T> getCurrentShadow() {
        return getShadow(mCurrentShadow);
    }

    private void addShadow(Shadow<T> shadow) {
        if (shadow != null) {
            mShadowMap.put(shadow.getClass(), shadow);
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <S extends Shadow> S getShadow(@NonNull Class<? extends Shadow> shadowClass) {
        Shadow<T> impl = mShadowMap.get(shadowClass);
        if (impl == null) {
            try {
                Class<?> impClass = shadowClass;
                Constructor<?> con = impClass.getDeclaredConstructor(ShadowList.class);
                impl = (Shadow<T>) con.newInstance(this);
                addShadow(impl);
            } catch (Exception e) {
                Logger3.e(TAG, "fetal error that getShadow() failed, e=", e);
            }
        }
        return (S) impl;
    }

    /**
     * The source keys arrive in ascending order, which suits append. Shadows are reset before the
     * current shadow class is switched and instantiated.
     */
    public synchronized void copyDataListFrom(ShadowList<T> other) {
        mDataList.clear();
        SparseArray<T> mine = mDataList;
        SparseArray<T> yours = other.mDataList;
        int count = yours.size();
        for (int i = 0; i < count; ++i) {
            mine.append(yours.keyAt(i), yours.valueAt(i));
        }
        mSize = other.mSize;
        onReset();
        mCurrentShadow = other.mCurrentShadow;
        getCurrentShadow();
    }

    public synchronized int size() {
        return mSize;
    }

    public synchronized boolean isEmpty() {
        return mSize <= 0;
    }

    public synchronized void clear() {
        mDataList.clear();
        mSize = 0;
        onReset();
    }

    // 只能用于ShadowList 回执的调用
    // 即所有的参数带有index的方法中的
    // index必须是原始的无Shadow的索引
    public synchronized int indexOf(T i) {
        int size = mDataList.size();
        for (int j = 0; j < size; ++j) {
            if (ObjectUtils.a(i, mDataList.valueAt(j))) {
                return mDataList.keyAt(j);
            }
        }
        return -1;
    }

    // 只能用于ShadowList 回执的调用
    // 即所有的参数带有index的方法中的
    // index必须是原始的无Shadow的索引
    public synchronized void set(int index, T i) {
        // The size is not changed and shadows are not notified; a null value deletes the stored
        // entry instead of storing null.
        if (index >= mSize) {
            throw new IndexOutOfBoundsException("index >= size: " + index + " >= " + mSize);
        }
        if (i == null) {
            mDataList.remove(index);
        } else {
            mDataList.put(index, i);
        }
    }

    public synchronized void addAll(Collection<T> datas) {
        if (datas == null) {
            throw new NullPointerException("addAll() can not receive a null parameter");
        }
        // Each element advances the size even when it is null, so a null leaves a gap at its key.
        for (T i: datas) {
            if (i != null) {
                mDataList.put(mSize, i);
            }
            mSize++;
        }
        onReset();
    }

    public synchronized void add(T i) {
        if (i != null) {
            mDataList.put(mSize, i);
        }
        mSize++;
        onAdd();
    }

    // 只能用于ShadowList 回执的调用
    // 即所有的参数带有index的方法中的
    // index必须是原始的无Shadow的索引
    public synchronized void add(int index, T i) {
        int fuzzyIndex = mDataList.findFuzzyIndex(index);
        if (fuzzyIndex < 0) {
            if (mDataList.keyAt(0) > fuzzyIndex) {
                addAndMoveData(index, 0, i);
            }
        } else {
            int pos = index;
            if (index > mDataList.keyAt(fuzzyIndex)) {
                pos = fuzzyIndex + 1;
            } else {
                pos = fuzzyIndex;
            }
            addAndMoveData(index, pos, i);
        }
    }

    private void addAndMoveData(int index, int pos, T i) {
        // Walks from the highest array position down to pos, so each entry moves up one key onto a
        // key that is already free. For keys {0,2,5} with pos 2, key 5 moves to 6 before the new
        // item is stored.
        for (int addIndex = mDataList.size() - 1; addIndex >= pos; addIndex--) {
            int srcIndex = mDataList.keyAt(addIndex);
            T data = mDataList.valueAt(addIndex);
            mDataList.removeAt(addIndex);
            mDataList.put(srcIndex + 1, data);
        }
        mSize++;
        mDataList.put(index, i);
        onAdd();
    }

    // 只能用于ShadowList 回执的调用
    // 即所有的参数带有index的方法中的
    // index必须是原始的无Shadow的索引
    public synchronized T remove(int index) {
        // A key with no stored item returns null and leaves the size and shadows untouched.
        int i = mDataList.indexOfKey(index);
        if (i < 0) {
            return null;
        }
        T item = mDataList.get(index);
        mDataList.remove(index);
        mSize--;
        int size = mDataList.size();
        // Each later entry moves down one key. Key-1 still sorts after the previous key, so the
        // entry stays at array position j; for keys {1,3,4}, remove(1) leaves {2,3}.
        for (int j = i; j < size; ++j) {
            T data = mDataList.valueAt(j);
            int key = mDataList.keyAt(j);
            mDataList.removeAt(j);
            mDataList.put(key - 1, data);
        }
        onRemove();
        return item;
    }

    /**
     * Removes only the first match, found by array position and then translated to its key.
     */
    public synchronized void remove(T target) {
        int index = findValueIndex(target);
        if (index != -1) {
            remove(mDataList.keyAt(index));
        }
    }

    private int findValueIndex(T value) {
        int size = mDataList.size();
        for (int i = 0; i < size; ++i) {
            if (ObjectUtils.a(value, mDataList.valueAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drops the entries whose key the recycler marks, without changing mSize, shifting keys or
     * notifying shadows, so dropped slots later read as null. The index only advances when nothing
     * was removed, because removeAt moves the rest down.
     */
    public synchronized void compact() {
        if (mRecycler != null) {
            int index = 0;
            while (index < mDataList.size()) {
                int ind = mDataList.keyAt(index);
                if (mRecycler.needRecycle(ind)) {
                    mDataList.removeAt(index);
                    mDataList.keyAt(index);
                }else {
                    ++index;
                }
            }
        }
    }

    @SuppressFBWarnings
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShadowList)) return false;

        ShadowList<?> that = (ShadowList<?>) o;

        // Equality needs the same logical size and equal sparse arrays; shadows are not compared,
        // and hashCode combines the same two values.
        if (mSize != that.mSize) return false;
        return mDataList != null ? mDataList.equals(that.mDataList) : that.mDataList == null;

    }

    @Override
    public synchronized int hashCode() {
        int result = mDataList != null ? mDataList.hashCode() : 0;
        result = 31 * result + mSize;
        return result;
    }

    /**
     * Called from Shadow.addHotIndex; the set is ignored when no recycler is set.
     */
    void addHotIndex(String identifier, HashSet<Integer> indexSet) {
        if (mRecycler != null) {
            mRecycler.addHotIndex(identifier, indexSet);
        }
    }

    // 这个方法只给Shadow使用，别瞎用
    public synchronized T getByOriginalIndex(int index) {
        // An out-of-range index returns null, the same as an in-range gap.
        if (index >= 0 && index < mSize) {
            return mDataList.get(index);
        } else {
            return null;
        }
    }

    private void onAdd() {
        for (Shadow<T> impl: mShadowMap.values()) {
            impl.onAdd();
        }
    }

    private void onRemove() {
        for (Shadow<T> impl: mShadowMap.values()) {
            impl.onRemove();
        }
    }

    private void onReset() {
        for (Shadow<T> impl: mShadowMap.values()) {
            impl.onReset();
        }
    }

    /**
     * Decides which keys compact() drops and keeps the latest hot index set per identifier in an
     * LRU cache, by default for the 2 most recent identifiers; putting an existing identifier
     * replaces its set.
     */
    public static abstract class Recycler {
        private static final int DEFAULT_SCOPE_LIMIT = 2;
        private final LruCache<String, HashSet<Integer>> mIndexMap
                = new LruCache<>(DEFAULT_SCOPE_LIMIT);

        public abstract boolean needRecycle(int index);

        public final void setHotIndexLimit(int limit) {
            mIndexMap.resize(limit);
        }

        public final Map<String, HashSet<Integer>> getHotIndexMap() {
            // snapshot returns a copy, so changes to the returned map do not reach the cache.
            return mIndexMap.snapshot();
        }

        private void addHotIndex(String identifier, HashSet<Integer> indexSet) {
            mIndexMap.put(identifier, indexSet);
        }
    }
}
