/*
 * Contract for a reader of ByteStream sources: init takes a SoundPlayerController, sniff and read
 * may throw IOException or InterruptedException, plus seek and release.
 */
package zalrenix;

import java.io.IOException;

public interface MediaExtractor2
{
    public void init(SoundPlayerController crontroller);

    public int read(ByteStream source, PositionHolder info) throws IOException, InterruptedException;

    public boolean sniff(ByteStream source) throws IOException, InterruptedException;

    public void seek(long seekPos, long duration);

    public void release();
}
