package zalrenix;

/**
 * Header row of a recommend column in the album detail extras.
 */
public class ColumnHeaderItem {
    public String columnId;
    public String columnName;
}
