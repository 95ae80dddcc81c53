/*
 * Estimates the player's position between progress callbacks so callers get a smoothly advancing
 * value without querying the player. The shared instance, built on first getInstance call, reads
 * the current speed, subscribes to speed-change events and adds a progress listener. The listener
 * stores each reported position with its elapsed-realtime timestamp, and getCurrentPosition adds
 * the time since then scaled by the latest speed.
 */
package zalrenix;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class PlaybackPositionTracker
{
    private static final LazySingleton<PlaybackPositionTracker, ObjectUtils.Null> instanceHolder = new LazySingleton<PlaybackPositionTracker, ObjectUtils.Null>()
    {
        @Override
        protected PlaybackPositionTracker create(@NonNull ObjectUtils.Null config)
        {
            return new PlaybackPositionTracker();
        }
    };

    /**
     * Zero means no progress has been reported yet, so getCurrentPosition returns basePosition
     * without extrapolating.
     */
    private volatile long lastUpdateTime = 0;
    private volatile long basePosition = 0;

    private volatile float playbackSpeed = 1f;

    private final PlayerListener progressListener = new PlayerListenerAdapter()
    {
        @Override
        public void onProgressChanged(int currentPositionInMs, int totalDurationInMs)
        {
            // elapsedRealtime is monotonic, so wall-clock changes cannot skew the elapsed
            // interval.
            lastUpdateTime = SystemClock.elapsedRealtime();
            basePosition = currentPositionInMs;
        }
    };

    private PlaybackPositionTracker()
    {
        // Seeded from the player because only later speed changes arrive as events.
        playbackSpeed = PlayerManager2.getInstance().getSpeed();

        EventBus.getInstance().register(this);

        PlayerManager2.getInstance().addListener(progressListener);
    }

    /**
     * Estimates the current position from the last reported progress, the elapsed time and the playback speed.
     * Before the first progress report, or while the current program is not playing, it is the last reported
     * position.
     */
    public long getCurrentPosition()
    {
        if (lastUpdateTime == 0 || !PlayerManager2.getInstance().getPlayLogic().isCurrentProgramPlaying())
        {
            return basePosition;
        }
        long currentTime = SystemClock.elapsedRealtime();

        // Example: base 10000 ms, 2000 ms elapsed at speed 1.5 gives 13000; the cast truncates any
        // fraction.
        return (long)(basePosition + (currentTime - lastUpdateTime) * playbackSpeed);
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull RadioEventModels.SpeedHolder.SpeedChanged change)
    {
        // The new speed also rescales time elapsed before the change, until the next progress
        // report resets the base.
        playbackSpeed = change.speed;
    }

    @NonNull
    public static PlaybackPositionTracker getInstance()
    {
        return instanceHolder.get(ObjectUtils.a);
    }

}
