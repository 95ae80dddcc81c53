package zalrenix;

import EVBEBEX.NativeIssue;

/**
 * Data of a single native-issue row (row type 7) in a mixed discovery column. lastInColumn marks the column's last row.
 */
public class SingleNativeIssuePayload
{
    public NativeIssue nativeIssue;

    public boolean lastInColumn;
}
