/*
 * Answers UPnP RenderingControl volume actions from the Android music stream through the
 * SystemVolumeController singleton. GetVolumeDBRange, GetVolume and SetVolume read or change the
 * level. GetMute, SetMute, ListPresets and SelectPreset are accepted with no effect and no
 * outputs, and any other action returns false so a later handler can take it.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

/**
 * Rendering control event handler.
 *
 */
public class RenderingControlActionHandler implements RenderingControlHandler {

    private VolumeControl3 volumeController;
    private Context context;
    private UpnpService upnpService;

    public RenderingControlActionHandler(Context context, UpnpService service) {
        this.context = context;
        this.volumeController = SystemVolumeController.getInstance(this.context);
        this.upnpService = service;
    }

    @Override
    public boolean handle(ActionRequest request) {
        //Intercept the rendering control actions.
        //获得音量范围
        if (TextUtils.equals("GetVolumeDBRange", request.getActionName())) {
            getVolumeDbRange(request);
        }//获得当前音量
        else if (TextUtils.equals("GetVolume", request.getActionName())) {
            getVolume(request);
        }//设置音量
        else if (TextUtils.equals("SetVolume", request.getActionName())) {
            setVolume(request);
        }
        else if (TextUtils.equals("GetMute", request.getActionName()) ||
                TextUtils.equals("SetMute", request.getActionName()) ||
                TextUtils.equals("ListPresets", request.getActionName()) ||
                TextUtils.equals("SelectPreset", request.getActionName())
                ) {
            // Accepted without any action.
        } else {
            return false;
        }
        return true;
    }

    /**
     * Report the current volume of the dmr.
     *
     */
    private void getVolume(ActionRequest request) {
        // In SystemVolumeController, getMaxVolume returns the music stream's current level, so
        // this reports the present volume.
        Logger.debug("RenderingReceiver", new StringBuffer().append("current volume: ").append(this.volumeController.getMaxVolume()).toString());
        request.setOutput("CurrentVolume", String.valueOf(this.volumeController.getMaxVolume()));
    }

    /**
     * Scale the desired volume (percent) to the system volume range and apply it.
     */
    private void setVolume(ActionRequest request) {
        int desiredVolume = request.getIntArgument("DesiredVolume");

        int volume = 0;
        if (desiredVolume != 0) {
            // DesiredVolume is treated as a percentage of the stream maximum, which getVolume
            // returns here, with a minimum of 0. Example: 50 with a maximum of 15 gives round(7.5)
            // = 8. A request of 0 maps straight to 0.
            volume = Math.round(((float) desiredVolume / 100f) * ((float) volumeController.getVolume() + volumeController.getMinVolume()));
        }

        Logger.debug("RenderingReceiver", new StringBuffer().append("volume: ").append(volume).toString());
        volumeController.setVolume(volume);

    }

    /**
     * Get the min volume and max volume for the dmr .
     */
    private void getVolumeDbRange(ActionRequest request) {
        // MinValue is always 0 and MaxValue is the music stream's maximum, both in Android stream
        // volume steps.
        request.setOutput("MinValue", String.valueOf(volumeController.getMinVolume()));
        request.setOutput("MaxValue", String.valueOf(volumeController.getVolume()));

        Logger.debug("RenderingReceiver", new StringBuffer().append("min volume: ").append(volumeController.getMinVolume()).toString());
        Logger.debug("RenderingReceiver", new StringBuffer().append("max volume: ").append(volumeController.getVolume()).toString());
    }
}
