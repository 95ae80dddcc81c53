/*
 * Keeps a preview view's rotation and the AV video controller's camera rotation in step with the
 * activity's rotation.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.radio.videolive.logic.AVContextManager;

/**
 * 旋转帮助类
 */

public class ScreenRotateHelper {
    private final PreviewView view;
    private final boolean mirrored;
    private int rotation;
    /**
     * Null until setRotationMode is called; only FRONT changes the result, and only when mirrored
     * is true.
     */
    @Nullable private AVContextManager.CameraId rotationMode;

    public ScreenRotateHelper(PreviewView view, boolean mirrored) {
        this.view = view;
        this.mirrored = mirrored;
    }

    public void setRotationMode(@Nullable AVContextManager.CameraId rotationMode) {
        this.rotationMode = rotationMode;
    }

    /**
     * Rotation starts at 0, so setting 0 on a new helper applies nothing until a different angle
     * has been set.
     */
    public void setRotation2(int rotation) {
        if (this.rotation != rotation) {
            this.rotation = rotation;
            applyRotation();
        }
    }

    public void applyRotation() {
        syncRotation(rotation, view, mirrored, rotationMode);
    }

    /**
     * glview的顺时针角度和摄像头顺时针旋转角度的逻辑粗看应该是一致的，但是实际加了镜像以后就不一定了
     *
     * @param rotation activity 逆时针旋转角度
     */
    private static void syncRotation(int rotation, @Nullable PreviewView view, boolean mirrored,
                                     @Nullable AVContextManager.CameraId currentMode) {
        // Nothing is applied until the AV context has started, so a rotation set earlier has to be
        // reapplied through applyRotation.
        if (!AVContextManager.getInstance().isStarted() || view == null) {
            return;
        }
        int glViewRotation = 0;
        int cameraDisplayRotation = 0;

        // Only 90 and 270 produce nonzero angles; 0, 180 or any other value sets both rotations to
        // 0.
        if (rotation == 90 || rotation == 270) {
            glViewRotation = cameraDisplayRotation = rotation;
            // 镜像且为 FRONT 时，glview 额外旋转 180 度
            if (mirrored && currentMode == AVContextManager.CameraId.FRONT) {
                // For example, 90 gives the glview 270 while the camera stays at 90, and 270 gives
                // the glview 90.
                glViewRotation = (rotation + 180) % 360;
            }
        }
        AVContextManager.getInstance().getVideoCtrl().setRotation(cameraDisplayRotation);
        view.setRotation(glViewRotation);
        Logger3.info("ScreenRotateHelper", "syncRotation: activityRotationInCounterClockWise=" + rotation +
                " cameraRotate=" + cameraDisplayRotation + " glviewRotate=" + glViewRotation);
    }
}
