/*
 * Reads the remaining license and playback durations from a DRM session's key-status map and
 * returns them as a pair, substituting a fixed sentinel for any value that is absent or not a
 * valid long.
 */
package zalrenix;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class DrmSessionUtils {

    /**
     * Returns the remaining license and playback durations, each -9223372036854775807
     * when missing or not parsable.
     */
    public static Pair<Long, Long> getRemainingDurations(DrmSession session) {
        Map<String, String> keyStatus = session.queryKeyStatus();
        return Pair.create(
                parseRemainingDuration(keyStatus, "LicenseDurationRemaining"),
                parseRemainingDuration(keyStatus, "PlaybackDurationRemaining"));
    }

    /**
     * The missing and unparsable cases return the same sentinel, so callers can't tell them apart;
     * a null map is treated as missing, and a negative number parses normally.
     */
    private static long parseRemainingDuration(Map<String, String> keyStatus, String key) {
        try {
            if (keyStatus != null) {
                String value = keyStatus.get(key);
                if (value != null) {
                    return Long.parseLong(value);
                }
            }
        } catch (NumberFormatException e) {
            return -9223372036854775807L;
        }
        return -9223372036854775807L;
    }
}
