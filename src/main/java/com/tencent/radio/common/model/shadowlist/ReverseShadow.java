package com.tencent.radio.common.model.shadowlist;

/**
 * Shadow that shows the list from its last element to its first. For example, with 5 elements
 * shadow index 0 is original index 4.
 */
public class ReverseShadow<T> extends Shadow<T> {

    public ReverseShadow(ShadowList<T> list) {
        super(list);
    }

    @Override
    public void buildShadow() {
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public int mapIndex(int index) {
        int size = size();
        return (index >= 0 && index < size) ? size - 1 - index : -1;
    }

    @Override
    public int reverseMapIndex(int index) {
        int size = size();
        return (index >= 0 && index < size) ? size - 1 - index : -1;
    }
}
