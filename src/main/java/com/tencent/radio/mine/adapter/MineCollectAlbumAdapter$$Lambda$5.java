/*
 * Adapts a CollectAlbumHelper to GenericLifecycleObserver: each lifecycle event is passed, with
 * its owner and the captured helper, to the static CollectAlbumHelper.handleLifecycleEvent.
 */
package com.tencent.radio.mine.adapter;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import zalrenix.CollectAlbumHelper;
import androidx.lifecycle.LifecycleOwner;

public final class MineCollectAlbumAdapter$$Lambda$5 implements GenericLifecycleObserver {
    private final CollectAlbumHelper helper;

    private MineCollectAlbumAdapter$$Lambda$5(CollectAlbumHelper collectAlbumHelper) {
        this.helper = collectAlbumHelper;
    }

    /**
     * The constructor is private, so this factory is the only way to bind an observer to a helper.
     */
    public static GenericLifecycleObserver create(CollectAlbumHelper collectAlbumHelper) {
        return new MineCollectAlbumAdapter$$Lambda$5(collectAlbumHelper);
    }

    @Override
    public void onStateChanged(LifecycleOwner radioLifecycleOwner, Lifecycle.Event event) {
        CollectAlbumHelper.handleLifecycleEvent(this.helper, radioLifecycleOwner, event);
    }
}
