package com.tencent.radio.common.model.shadowlist;

/**
 * Shadow that keeps the original order: shadow index and original index are the same.
 */
public class PlainShadow<T> extends Shadow<T> {

    public PlainShadow(ShadowList<T> list) {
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
        return (index >= 0 && index < size()) ? index : -1;
    }

    @Override
    public int reverseMapIndex(int index) {
        return index;
    }
}
