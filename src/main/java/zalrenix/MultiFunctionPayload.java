package zalrenix;

import EVBEBEX.MultiFunction;

import java.util.ArrayList;

/**
 * Data of a multi-function row (row type 8) in a discovery list: at most four functions of the column.
 */
public class MultiFunctionPayload
{
    public ArrayList<MultiFunction> functions;
}
