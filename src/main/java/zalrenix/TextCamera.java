package zalrenix;

/**
 * The camera of a text surface that a CameraAnimation is given through setCamera.
 */
public class TextCamera {
}
