/*
 * Contract for a sound player that can be released, given a SeekMap listener and asked for an
 * atmosphere effect by sound and type.
 */
package zalrenix;

public interface SoundPlayerController
{
    void release();

    void setListener(SeekMap listener);

    FlvTrackOutput getAtmosphereEffect(int sound, int type);
}
