/*
 * Buffer subclass that adds a millisecond timestamp and a duration index field.
 */
package zalrenix;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class TimedEntry extends Buffer
{
	public long timeMillis;

	public int durationIndex;
}
