package zalrenix;

import EVBEBEX.NativeIssue;

/**
 * Data of a two-column card row (row type 5) in a discovery list: two or four native issues, the third and fourth null when the column has fewer than four.
 */
public class NativeIssuePairPayload
{
    public NativeIssue first;

    public NativeIssue second;

    public NativeIssue third;

    public NativeIssue fourth;
}
