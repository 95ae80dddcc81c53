/*
 * Supplies an array of MediaExtractor2 items on request.
 */
package zalrenix;

public interface SafeModeItemProvider {
    MediaExtractor2[] getItems();
}
