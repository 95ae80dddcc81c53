package zalrenix;

/**
 * 认识主播。
 */

public interface AnchorIdProvider
{

    /**
     * 得到该主播ID
     */
    String getAnchorId();
}
