package zalrenix;

/**
 * Box of type "mdia".
 */
public class MediaHandler extends Box {
    /**
     * Fixes this box's type to "mdia".
     */
    public MediaHandler() {
        super("mdia");
    }
}
