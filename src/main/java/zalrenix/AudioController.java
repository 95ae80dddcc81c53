/*
 * Manages the microphone side of a live session: it keeps a mute flag, asks Android for audio
 * focus, and turns each focus change into mic, speaker and volume settings on the audio control
 * object. startAudio and stopAudio set the enabled flag. Within that, tryStartAudio and
 * tryStopAudio set and clear the paused flag and start or stop a stream of black video frames when
 * setWriteFakeVideo asked for one. FakeFrameWriter produces those frames. It is posted repeatedly
 * on a shared handler once external capture is on, and each frame is filled on a background
 * executor.
 */
package zalrenix;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.radio.videolive.logic.AVContextManager;

/**
 * 音频控制器
 */
public class AudioController extends CameraControllerBase implements AudioManager.OnAudioFocusChangeListener
{
    private static final String TAG = "AvLiveAudioController";
    private final LiveVideoManager host;
    /**
     * Wanted mute state; setMuted applies it to the mic only while paused is set, and every focus
     * gain applies it as well.
     */
    private boolean isMuted;

    private final AVAudioCtrl audioCtrl;

    /**
     * Set while external capture for black frames is on or being switched on. startFakeVideo and
     * stopFakeVideo both return early on a repeat call, and the enable callback checks it so that
     * a stop arriving before the callback keeps frames from being posted.
     */
    private boolean captureStarted = false;
    private boolean writeFakeVideo;
    /**
     * Frame rate for black frames, kept within 1 to 30 by setWriteFakeVideo.
     */
    private int fakeFps = 15;
    /**
     * Created on the first startFakeVideo and reused afterwards; release clears it.
     */
    private Runnable fakeFrameWriter;

    AudioController(@NonNull LiveVideoManager host)
    {
        this.host = host;
        audioCtrl = AVContextManager.getInstance().getAudioCtrl();
    }

    /**
     * mic是否静音
     */
    public boolean isMuted()
    {
        return isMuted;
    }

    public void setMuted(boolean isMute)
    {
        // Only a real change is applied and logged, so setting the same value again does nothing.
        if(this.isMuted != isMute)
        {
            this.isMuted = isMute;

            // The mic is switched here only while paused is set; otherwise the new value takes
            // effect at the next audio focus gain.
            if(paused && audioCtrl != null)
            {
                audioCtrl.enableMic(!isMute);
            }
            LiveEventLogger.logOneShot("av_audio_setMute", true, "isMute=" + isMute);
        }

    }

    /**
     * Returns true when audio is started now or was already started. requestAudioFocus3 sits left
     * of the || so it runs on every call, and the whole branch also needs the enabled flag that
     * startAudio sets.
     */
    public boolean tryStartAudio()
    {
        boolean result = false;
        // Audio focus is requested even when muted (the gain keeps the mic off); a muted start
        // goes on without the grant.
        if((requestAudioFocus3() || isMuted) && enabled)
        {
            // Already started: success is reported without starting anything again.
            if(paused)
            {
                result = true;
            }else{
                // paused is set only when isEnabled() agrees, and the result mirrors it.
                if(isEnabled())
                {
                    paused = true;
                }
                // Black frames start whether or not paused was just set.
                if(writeFakeVideo)
                {
                    startFakeVideo();
                }
                result = paused;
            }
        }
        return result;

    }

    public boolean tryStopAudio()
    {
        boolean result = true;
        // Stopping before startAudio, or after stopAudio, reports failure.
        if(!enabled)
        {
            result = false;
        }else if(paused)
        {
            if(isEnabled())
            {
                paused = false;
            }
            // stopFakeVideo does nothing when no capture was started.
            stopFakeVideo();
            // A paused flag that is still set means isEnabled() refused the stop. When paused was
            // already clear, the method succeeds without doing any work.
            if(paused)
            {
                result = false;
            }
        }
        return result;

    }

    /**
     * Only sets the enabled flag that tryStartAudio and tryStopAudio require; focus is not
     * requested here, and the result is always true.
     */
    public boolean startAudio()
    {
        if(!enabled)
        {
            enabled = true;
        }
        return true;
    }

    /**
     * Clears enabled and gives up focus once; a second call finds enabled clear and does nothing.
     * Always returns true.
     */
    public boolean stopAudio()
    {
        if(enabled)
        {
            enabled = false;
            abandonAudioFocus3();
        }
        return true;
    }

    @Override
    void release()
    {
        // tryStopAudio must run first. It does nothing once enabled is clear, so calling stopAudio
        // first would leave paused set and the black-frame capture running.
        tryStopAudio();
        stopAudio();
        // Any pending frame post is dropped and writing is switched off, so a later tryStartAudio
        // starts no frames until setWriteFakeVideo is called again.
        RadioContext.getInstance().getHandler().removeCallbacks(fakeFrameWriter);
        this.fakeFrameWriter = null;
        writeFakeVideo = false;
    }

    /**
     * 是否在推流过程中填充数据
     */
    public void setWriteFakeVideo(boolean needWriteVideo, int writeFps)
    {
        this.writeFakeVideo = needWriteVideo;
        // Rates outside 1 to 30 fall back to 15: 0 or 45 become 15, while 30 is kept. The write
        // flag is stored before this check either way.
        if(writeFps <= 0 || writeFps > 30)
        {
            Logger.error(TAG, "setWriteFakeVideo: writeFps invalid use default value " + writeFps + " -> 15");
            writeFps = 15;
        }
        fakeFps = writeFps;
    }


    private void startFakeVideo(){
        if(captureStarted)
        {
            return;
        }
        captureStarted = true;
        // Copied into a final local so the callback uses the rate in force at start; a later
        // setWriteFakeVideo does not change a running stream.
        final long fps = fakeFps;
        if(fakeFrameWriter == null )
        {
            fakeFrameWriter = new FakeFrameWriter();
        }
        AVVideoCtrl videoCtrl = AVContextManager.getInstance().getVideoCtrl();
        videoCtrl.enableExternalCapture(true, new AVVideoCtrl.EnableExternalCaptureCompleteCallback()
        {
            @Override
            public void onComplete(boolean result, int errCode)
            {
                // Frames are posted only when the SDK reports success with error code 0 and no
                // stop came in meanwhile. The last argument is 1000 / fps in integer division: 66
                // for the default 15, 33 for 30.
                if(result && errCode == 0 && captureStarted)
                {
                    RadioContext.getInstance().getHandler().postDelayed(fakeFrameWriter, 0, 1000 / fps);
                    Logger.info(TAG, "startWriteFakeData fps=" + fps);
                }
            }
        });

    }

    private void stopFakeVideo(){
        if(!captureStarted)
        {
            return;
        }
        captureStarted = false;
        // Pending frame posts are removed before external capture is switched off.
        RadioContext.getInstance().getHandler().removeCallbacks(fakeFrameWriter);
        AVVideoCtrl videoCtrl1 = AVContextManager.getInstance().getVideoCtrl();
        videoCtrl1.enableExternalCapture(false, new AVVideoCtrl.EnableExternalCaptureCompleteCallback());
    }


    ///////////////////////////////////////////////////audio focus///////////////////////////////////////////////////

    @Override
    public void onAudioFocusChange(int focusType)
    {
        Logger.debug(TAG, "onAudioFocusChange() called with: focusChangeType = [" + focusTypeName(focusType) + "]");
        // Any kind of gain restores the speaker at full volume. A duckable loss drops the volume
        // to 10 and closes the mic, and the other losses turn off both mic and speaker. Codes
        // outside these cases change nothing.
        switch (focusType)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                //try open mic, when mic should open and frag should isLiving; able to speaker
                audioCtrl.enableMic(!isMuted && LiveRoomManager.getInstance().isLiving());
                audioCtrl.enableSpeaker(true);
                audioCtrl.setVolume(100);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                audioCtrl.setVolume(10);
                audioCtrl.enableMic(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                audioCtrl.enableMic(false);
                audioCtrl.enableSpeaker(false);
                break;
        }
    }

    /**
     * Turns a focus code into its AudioManager constant name for the debug log only; codes not
     * listed give a fixed fallback text.
     */
    private static String focusTypeName(int focusType)
    {
        String mesage;
        switch (focusType)
        {
            case -3:
                mesage = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                break;
            case -2:
                mesage = "AUDIOFOCUS_LOSS_TRANSIENT";
                break;
            case -1:
                mesage = "AUDIOFOCUS_LOSS";
                break;
            case 1:
                mesage = "AUDIOFOCUS_GAIN";
                break;
            case 2:
                mesage = "AUDIOFOCUS_GAIN_TRANSIENT";
                break;
            case 3:
                mesage = "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
                break;
            case 4:
                mesage = "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
                break;
            default:
                mesage = "unknown focus type";
                break;
        }
        return mesage;
    }

    /**
     * Asks for lasting focus on the music stream with this object as listener. A granted request
     * is answered through the return value rather than through the listener, so the gain handling
     * runs here directly. Returns true only on a grant.
     */
    private boolean requestAudioFocus3()
    {
        Logger.debug(TAG, "requestAudioFocus() called with: ");
        boolean result;
        AudioManager audioManager = (AudioManager) host.appContext.getSystemService(Context.AUDIO_SERVICE);
        int focusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if(focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            result = true;
        }else{
            result = false;
        }
        return result;
    }


    /**
     * Gives up focus and then applies loss handling so that mic and speaker go off at once; always
     * returns true.
     */
    private boolean abandonAudioFocus3()
    {
        Logger.debug(TAG, "abandonAudioFocus() called with: ");
        AudioManager audioManager = (AudioManager) host.appContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(this);
        onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        return true;
    }


    /**
     * Runnable posted repeatedly by startFakeVideo; each run sends one black 320x240 frame to
     * external capture.
     */
    static final class FakeFrameWriter implements Runnable
    {

        private byte[] frameBuffer;

        private FakeFrameWriter()
        {
        }

        /**
         * Builds an I420 frame once. It holds 320 x 240 = 76800 luma bytes set to 16, then two
         * chroma planes of 19200 bytes each set to 128 (stored as -128), 115200 bytes in all,
         * which is black. The V plane starts at 76800 / 4 * 5 = 96000. On OutOfMemoryError the
         * buffer stays null, the error is reported and null is returned, so the next run tries
         * again.
         */
        private byte[] createFrame()
        {
            if(frameBuffer == null)
            {
                try{
                    int W = 320, H = 240;
                    frameBuffer = new byte[W * H * 3 / 2];
                    //Y plane
                    for (int i = 0; i < W * H; ++i)
                    {
                        frameBuffer[i] = 16;
                    }
                    // U and V planes
                    for (int i = 0; i < W * H / 4; ++i)
                    {
                        frameBuffer[W * H + i] = -128;
                        frameBuffer[W * H / 4 * 5 + i] = -128;
                    }
                }catch (OutOfMemoryError oe)
                {
                    Logger.error(TAG, "get yuvi420Frame", oe);
                    CrashReporter2.getInstance().handleThrowable(oe);
                    return null;
                }
            }
            return frameBuffer;
        }

        @Override
        public void run()
        {
            // Each tick hands the work to the shared executor so the handler thread builds
            // nothing; exceptions from the fill are logged and the next tick runs anyway.
            RadioContext.getInstance().getExecutor().execute(() -> {
                try
                {
                    byte[] frameData = createFrame();
                    if(frameData != null)
                    {
                        int w = 320;
                        int h = 240;
                        int rotate = 0;
                        int format = 1;
                        AVVideoCtrl videoCtrl = AVContextManager.getInstance().getVideoCtrl();
                        // Width, height and length must match the buffer built in createFrame.
                        videoCtrl.fillExternalCaptureFrame(frameData, frameData.length, w, h, format, rotate, 1);
                    }
                }catch (Exception e)
                {
                    Logger.error(TAG, "fillExternalCaptureFrame failed", e);
                }
            });

        }
    }

}
