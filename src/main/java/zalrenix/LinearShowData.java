package zalrenix;

import EVBEBEX.ShowInfo;

/**
 * Content of a linear show row on an issue page: the show, whether the row is disabled, and
 * whether a column follows it directly.
 */
public class LinearShowData {
    public ShowInfo showInfo;
    public boolean disabled;
    public boolean followedByColumn;
}
