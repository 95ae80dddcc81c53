/*
 * Shows an animated loading indicator of trailing dots in a text view inflated from its own
 * layout. startLoading resets the text to a single dot and queues message 0 for 300 ms later. Each
 * message 0 advances the dots and queues the next one, so the cycle repeats until stopLoading
 * removes the pending message. The text is left as it was when the cycle stopped.
 */
package com.tencent.radio.playback.ui;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.MessageHandler;

public class PlaybackLoadingView extends RelativeLayout {
    private TextView progressText;

    /**
     * One less than the number of dots shown, kept in the range 0 to 2 by advanceDots.
     */
    private int dotCount = 0;

    private MessageHandler handler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // Only message 0 drives the animation; each one queues exactly one successor, so a
            // single chain of messages is in flight at a time.
            switch (msg.what)
            {
                case 0:
                    advanceDots();

                    handler.removeCallbacks((Runnable) null);

                    // schedule the next dot update
                    handler.sendEmptyMessageDelayed(0, 300L);
                    break;
            }
        }
    };

    public PlaybackLoadingView(Context context)
    {
        super(context);

        setupView(context);
    }

    public PlaybackLoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setupView(context);
    }

    public PlaybackLoadingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setupView(context);
    }

    private void setupView(Context context)
    {
        progressText = (TextView) LayoutInflater.from(context).inflate(R.layout.view_playback_loading_layout, this).findViewById(R.id.loading_progress);
    }

    public void startLoading()
    {
        // Removing any queued message first keeps repeated calls from starting a second chain,
        // which would make the dots advance twice as often.
        handler.removeMessages(0);

        dotCount = 0;
        progressText.setText(".");

        handler.sendEmptyMessageDelayed(0, 300L);
    }

    public void stopLoading()
    {
        handler.removeMessages(0);
    }

    private void advanceDots()
    {
        // Cycles ".", "..", "..." and back: with dotCount 2 and text "...", the next tick resets
        // to "." and dotCount 0 instead of growing to four dots.
        if (dotCount < 2)
        {
            ++dotCount;
            progressText.setText(progressText.getText() + ".");
        }
        else
        {
            dotCount = 0;
            progressText.setText(".");
        }
    }
}
