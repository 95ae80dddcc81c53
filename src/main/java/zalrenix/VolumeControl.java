/*
 * Lets a player accept a volume gain. MediaPlayerWrapper forwards the gain only to players that
 * implement this interface.
 */
package zalrenix;

public interface VolumeControl {
    void setVolumeGain(float gain);
}
