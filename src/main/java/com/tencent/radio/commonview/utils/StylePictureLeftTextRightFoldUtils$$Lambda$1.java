/*
 * Lifecycle observer that captures a TextView and a pre-draw listener when it is created. On every
 * lifecycle event it hands both, with the owner and event, to
 * FoldTextLifecycleHandler.onFoldLifecycleChanged. Instances come only from the static create
 * factory, and the captured pair is final, so it cannot change afterwards.
 */
package com.tencent.radio.commonview.utils;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import zalrenix.FoldTextLifecycleHandler;
import androidx.lifecycle.LifecycleOwner;

public final class StylePictureLeftTextRightFoldUtils$$Lambda$1 implements GenericLifecycleObserver {
    private final TextView textView;
    private final ViewTreeObserver.OnPreDrawListener listener;

    private StylePictureLeftTextRightFoldUtils$$Lambda$1(TextView textView, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        this.textView = textView;
        this.listener = onPreDrawListener;
    }

    public static GenericLifecycleObserver create(TextView textView, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        return new StylePictureLeftTextRightFoldUtils$$Lambda$1(textView, onPreDrawListener);
    }

    @Override
    public void onStateChanged(LifecycleOwner radioLifecycleOwner, Lifecycle.Event event) {
        // Owner and event are passed through unchanged; what to do for each event is decided by
        // the handler.
        FoldTextLifecycleHandler.onFoldLifecycleChanged(this.textView, this.listener, radioLifecycleOwner, event);
    }
}
