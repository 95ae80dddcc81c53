package zalrenix;

/**
 * Base for processing nodes: an enabled flag and resource release.
 */
public interface AudioNode2 {
    /**
     * @return true if this processor is valid.
     */
    boolean isEnabled();

    void release();
}
