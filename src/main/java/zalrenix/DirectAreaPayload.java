package zalrenix;

import EVBEBEX.DirectArea;

/**
 * Data of a direct-area row (row type 4) in a discovery list: the column item's direct area.
 */
public class DirectAreaPayload
{
    public DirectArea directArea;
}
