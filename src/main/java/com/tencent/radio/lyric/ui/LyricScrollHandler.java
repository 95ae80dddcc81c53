package com.tencent.radio.lyric.ui;

import android.os.Looper;
import android.os.Message;

import zalrenix.MessageHandler;

import java.lang.ref.WeakReference;

/**
 * Scroll steps of a CustomLyricScrollView: message 1 moves the text to offset arg1, message 2
 * (posted after a drag) scrolls back to the current line.
 */
class LyricScrollHandler extends MessageHandler {

    private final WeakReference<CustomLyricScrollView> viewRef;

    LyricScrollHandler(CustomLyricScrollView view) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        CustomLyricScrollView view = viewRef.get();
        if (view == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                view.scrollOffset = msg.arg1;
                view.invalidate();
                break;
            case 2:
                view.scrollToCurrentLine(true);
                break;
            default:
                break;
        }
    }
}
