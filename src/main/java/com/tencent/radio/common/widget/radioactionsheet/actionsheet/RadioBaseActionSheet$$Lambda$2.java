/*
 * Lifecycle observer that passes each state change it receives, together with the weak reference
 * it was built with, to ActionSheetLifecycleHandler.handleStateChanged. The constructor is
 * private, so instances come only from the static create factory.
 */
package com.tencent.radio.common.widget.radioactionsheet.actionsheet;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import zalrenix.ActionSheetLifecycleHandler;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class RadioBaseActionSheet$$Lambda$2 implements GenericLifecycleObserver {
    /**
     * Held weakly, so this observer does not by itself keep the referent reachable. The handler
     * receives the reference, not its target.
     */
    private final WeakReference reference;

    private RadioBaseActionSheet$$Lambda$2(WeakReference weakReference) {
        this.reference = weakReference;
    }

    public static GenericLifecycleObserver create(WeakReference weakReference) {
        return new RadioBaseActionSheet$$Lambda$2(weakReference);
    }

    @Override
    public void onStateChanged(LifecycleOwner radioLifecycleOwner, Lifecycle.Event event) {
        ActionSheetLifecycleHandler.handleStateChanged(this.reference, radioLifecycleOwner, event);
    }
}
