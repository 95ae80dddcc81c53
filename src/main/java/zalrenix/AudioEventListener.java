/*
 * Relays audio events to a listener on the thread of a given Handler. A producer holds an
 * EventDispatcher and calls its dispatch methods from any thread. Each call wraps its arguments in
 * a Runnable and posts it to the handler, where the matching AudioEventListener method runs. With
 * a null listener every dispatch method does nothing, so no handler is needed.
 */
package zalrenix;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Each callback receives the values passed to the matching dispatch method and runs on the
 * dispatcher's handler thread.
 */
public interface AudioEventListener
{
    void onAudioSessionId(int audioSessionId);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioInputFormatChanged(Format format);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs,
                                   long initializationDurationMs);

    void onAudioDisabled(DecoderCounters counters);

    /**
     * Dispatches events to a {@link AudioEventListener}.
     */
    final class EventDispatcher
    {

        /**
         * Null exactly when listener is null; every dispatch method checks listener first, so a
         * null handler is never dereferenced.
         */
        private final Handler handler;
        private final AudioEventListener listener;

        public EventDispatcher(Handler handler, AudioEventListener listener)
        {
            // A null handler paired with a non-null listener fails here in checkNotNull rather
            // than at the first dispatch; without a listener the handler is dropped.
            this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = listener;
        }

        public void dispatchAudioDisabled(final DecoderCounters decoderCounters)
        {
            if (listener != null)
            {
                // Posting instead of calling directly moves the callback onto the handler's
                // thread; the final parameters are captured at call time.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The counters are brought up to date on the handler thread just before
                        // the listener reads them, so it sees the latest totals.
                        decoderCounters.ensureUpdated();
                        listener.onAudioDisabled(decoderCounters);
                    }
                });
            }
        }

        public void dispatchAudioDecoderInitialized(final String decoderName,
                                                    final long initializedTimestampMs, final long initializationDurationMs)
        {
            if (listener != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs,
                                initializationDurationMs);
                    }
                });
            }
        }

        public void dispatchAudioInputFormatChanged(final Format format)
        {
            if (listener != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onAudioInputFormatChanged(format);
                    }
                });
            }
        }

        public void dispatchAudioSinkUnderrun(final int bufferSize, final long bufferSizeMs,
                                              final long elapsedSinceLastFeedMs)
        {
            if (listener != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                    }
                });
            }
        }

        public void dispatchAudioEnabled(final DecoderCounters decoderCounters)
        {
            if (listener != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // As in dispatchAudioDisabled, the counters are updated on the handler
                        // thread before the listener gets them.
                        decoderCounters.ensureUpdated();
                        listener.onAudioEnabled(decoderCounters);
                    }
                });
            }
        }

        public void dispatchAudioSessionId(final int audioSessionId)
        {
            if (listener != null)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onAudioSessionId(audioSessionId);
                    }
                });
            }
        }

    }

}
