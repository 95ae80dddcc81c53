/*
 * Animation that receives the TextCamera it works on through setCamera.
 */
package zalrenix;

public interface CameraAnimation extends SurfaceAnimation {
    void setCamera(TextCamera textCamera);
}
