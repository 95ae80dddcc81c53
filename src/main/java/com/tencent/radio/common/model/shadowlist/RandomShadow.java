/*
 * Presents the underlying ShadowList in a random order by giving each view position a distinct
 * original index, lazily, on first access. mRandomIndex maps a view position to an original index
 * and mReverseIndex maps back, while mCrappedIndexSet records the original indexes already handed
 * out. New slots are drawn by a fixed number of random tries, then from a shuffled pool of the
 * untaken indexes once the tries miss. Any add, remove or reset on the list drops every mapping,
 * so the order is drawn afresh after each change.
 */
package com.tencent.radio.common.model.shadowlist;

import com.tencent.radio.common.collection.SparseArraySuperleggera;

import zalrenix.Logger3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RandomShadow<T> extends Shadow<T> {
    public static final String TAG = "RandomShadow";
    /**
     * Taken fraction above which only 10 random tries are made instead of 42 before falling back
     * to the pool.
     */
    private static final float ALPHA = 0.75f;
    private final SparseArraySuperleggera<Integer> mRandomIndex = new SparseArraySuperleggera<>();
    private final SparseArraySuperleggera<Integer> mReverseIndex = new SparseArraySuperleggera<>();
    private final Set<Integer> mCrappedIndexSet = new HashSet<>();
    /**
     * Shuffled untaken original indexes; null means not built yet, and once built every later
     * forward pick skips the random tries and comes from here.
     */
    private ArrayList<Integer> mEdenIndexes;
    private final Random mRandom = new Random();

    public RandomShadow(ShadowList<T> list) {
        super(list);
    }

    @Override
    public void onAdd() {
        reset();
    }

    @Override
    public void onRemove() {
        reset();
    }

    @Override
    public void onReset() {
        reset();
    }

    /**
     * Because everything is cleared, a position read before a list change may map to a different
     * item afterwards.
     */
    private void reset() {
        mRandomIndex.clear();
        mReverseIndex.clear();
        mCrappedIndexSet.clear();
        mEdenIndexes = null;
    }

    @Override
    public void buildShadow() {
    }

    @Override
    public int mapIndex(int index) {
        int mapIndex = -1;
        // Out-of-range positions give -1, which Shadow.get and Shadow.remove treat as no item.
        if (index >= 0 && index < size()) {
            Integer i = mRandomIndex.get(index);
            if (i == null) {
                i = generateRandomIndexFor(index);
            }
            mapIndex = i;
        }
        return mapIndex;
    }

    @Override
    public int reverseMapIndex(int index) {
        int mapIndex = 0;
        if (index >= 0 && index <= size()) {
            Integer i = mReverseIndex.get(index);
            if (i == null) {
                // 逆向的随机索引是找一个新的空位置！
                i = generateReverseRandomIndexFor(index);
            }
            mapIndex = i;
        }
        return mapIndex;
    }

    private int generateRandomIndexFor(int position) {
        int range = mShadowList.size();
        // For example, 8 taken out of 10 gives 0.8, which is above ALPHA, so only 10 tries are
        // made.
        float poison = (float) mCrappedIndexSet.size() / mShadowList.size();
        if (mEdenIndexes == null) {
            int times = poison > ALPHA ? 10 : 42;
            for (int i = 0; i < times; ++i) {
                int value = mRandom.nextInt(range);
                if (!mCrappedIndexSet.contains(value)) {
                    mRandomIndex.put(position, value);
                    mReverseIndex.put(value, position);
                    mCrappedIndexSet.add(value);
                    return value;
                }
            }
        }
        if (mEdenIndexes == null) {
            generateFullList();
        }
        // The chosen entry is removed from the pool and added to the taken set, so it is not
        // handed out again.
        int index = mRandom.nextInt(mEdenIndexes.size());
        Integer value = mEdenIndexes.get(index);
        mEdenIndexes.remove(index);
        mCrappedIndexSet.add(value);
        mRandomIndex.put(position, value);
        mReverseIndex.put(value, position);
        return value;
    }

    private int generateReverseRandomIndexFor(int position) {
        int range = size();
        float poison = (float) mCrappedIndexSet.size() / mShadowList.size();
        if (mEdenIndexes == null) {
            int times = poison > ALPHA ? 10 : 42;
            for (int i = 0; i < times; ++i) {
                int value = mRandom.nextInt(range);
                int originalIndex = mRandomIndex.indexOfKey(value);
                if (originalIndex < 0) {
                    mRandomIndex.put(value, position);
                    mReverseIndex.put(position, value);
                    mCrappedIndexSet.add(position);
                    return value;
                }
            }
        }
        // After the random tries, scans upward for the lowest key below size() that mRandomIndex
        // does not yet hold; if every such key is present it logs an error and returns -1.
        for (int i = 0; i < range; ++i) {
            int originalIndex = mRandomIndex.indexOfKey(i);
            if (originalIndex < 0) {
                mRandomIndex.put(i, position);
                mReverseIndex.put(position, i);
                mCrappedIndexSet.add(position);
                if (mEdenIndexes != null) {
                    mEdenIndexes.remove((Integer) position);
                }
                return i;
            }
        }
        Logger3.e(TAG, "generateReverseRandomIndexFor failed: " + position);
        return -1;
    }

    private void generateFullList() {
        int range = size();
        ArrayList<Integer> list = new ArrayList<>(range - mCrappedIndexSet.size());
        for (int i = 0; i < range; ++i) {
            if (!mCrappedIndexSet.contains(i)) {
                list.add(i);
            }
        }
        Collections.shuffle(list);
        mEdenIndexes = list;
    }

}
