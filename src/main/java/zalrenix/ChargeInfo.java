package zalrenix;

import EVBEBEX.ShowInfo;

import java.util.ArrayList;

/**
 * A row of up to three shows of a column, with the column's whole show list for playing on.
 */
public class ChargeInfo {
    public ShowInfo firstShow;
    public ShowInfo secondShow;
    public ShowInfo thirdShow;
    public ArrayList<ShowInfo> showList;
}
