package zalrenix;

/**
 * The base class for camera controllers.
 * {@link LiveCameraController} is {@link CameraControllerBase}
 * 摄像头基础类
 */
abstract class CameraControllerBase {

    /**
     * Subclasses set these flags; the getters below may be overridden.
     */
    protected boolean enabled;
    protected boolean paused;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPaused() {
        return paused;
    }

    abstract void release();

}
