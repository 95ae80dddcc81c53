/*
 * Adapts a RecommendTabPresenter to GenericLifecycleObserver: every lifecycle event is forwarded,
 * with its owner and the captured presenter, to the static
 * RecommendTabPresenter.handleLifecycleEvent.
 */
package com.tencent.radio.recommend.viewmodel;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import zalrenix.RecommendTabPresenter;

public final class RecommendTabPicLeftTextRightVM$$Lambda$2 implements GenericLifecycleObserver {
    private final RecommendTabPresenter presenter;

    private RecommendTabPicLeftTextRightVM$$Lambda$2(RecommendTabPresenter recommendTabPresenter) {
        this.presenter = recommendTabPresenter;
    }

    /**
     * The private constructor leaves this factory as the only way to get an observer bound to a
     * presenter.
     */
    public static GenericLifecycleObserver create(RecommendTabPresenter recommendTabPresenter) {
        return new RecommendTabPicLeftTextRightVM$$Lambda$2(recommendTabPresenter);
    }

    @Override
    public void onStateChanged(LifecycleOwner radioLifecycleOwner, Lifecycle.Event event) {
        RecommendTabPresenter.handleLifecycleEvent(this.presenter, radioLifecycleOwner, event);
    }
}
