/*
 * Lifecycle observer that captures a TextView and a pre-draw listener when it is created. On every
 * lifecycle event it hands both, with the owner and event, to
 * FoldTextLifecycleHandler.onTextLifecycleChanged. Instances come only from the static create
 * factory, and the captured pair is final, so it cannot change afterwards.
 */
package com.tencent.radio.commonview.utils;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import zalrenix.FoldTextLifecycleHandler;
import androidx.lifecycle.LifecycleOwner;

public final class StylePictureLeftTextRightFoldUtils$$Lambda$2 implements GenericLifecycleObserver {
    private final TextView textView;
    private final ViewTreeObserver.OnPreDrawListener listener;

    private StylePictureLeftTextRightFoldUtils$$Lambda$2(TextView textView, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        this.textView = textView;
        this.listener = onPreDrawListener;
    }

    public static GenericLifecycleObserver create(TextView textView, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        return new StylePictureLeftTextRightFoldUtils$$Lambda$2(textView, onPreDrawListener);
    }

    @Override
    public void onStateChanged(LifecycleOwner radioLifecycleOwner, Lifecycle.Event event) {
        // Only the target method differs from the fold variant; owner and event are passed through
        // unchanged.
        FoldTextLifecycleHandler.onTextLifecycleChanged(this.textView, this.listener, radioLifecycleOwner, event);
    }
}
