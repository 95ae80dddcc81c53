/*
 * Lazily creates one process-wide VolumeControl3 over AudioManager's music stream and reads or
 * sets its level. getVolume returns the stream's maximum index, getMaxVolume its current index,
 * and the minimum is fixed at 0. While no AudioManager can be obtained, reads return 0 and
 * setVolume does nothing.
 */
package zalrenix;

import android.content.Context;
import android.media.AudioManager;

/**
 * Android system volume controller.
 * <p>
 * Volumes are valued from 0 to the music stream's max volume.
 * </p>
 *
 */
public class SystemVolumeController implements VolumeControl3{

    private static volatile VolumeControl3 instance;
    private Context context;

    private AudioManager audioManager;
    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static VolumeControl3 getInstance(Context context){
        if(instance==null){
            synchronized (SystemVolumeController.class){
                if(instance==null){
                    instance = new SystemVolumeController(context);
                }
            }
        }
        return  instance;
    }

    private  SystemVolumeController(Context context){
        this.context = context;
    }

    @Override
    public int getVolume() {

        return getAudioManager()==null?0:getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public int getMinVolume() {
        return 0;
    }

    @Override
    public int getMaxVolume() {
        return getAudioManager()==null?0:getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setVolume(int volume) {
        if(null != getAudioManager()){
            // A flags value of 0 means no volume UI is shown and no sound is played for the
            // change.
            getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC,volume,0);
        }
    }

    private AudioManager getAudioManager(){
        // Fetched once on first use and cached. A null context leaves it null, so each later call
        // tries again.
        if(audioManager==null && context!=null){
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return  audioManager;
    }

}
