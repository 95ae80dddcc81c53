/*
 * Exposes a record's category and record ID.
 */
package zalrenix;

public interface ShowRecordItem {
    int getCategory();

    String getRecordId();
}
