/*
 * A program-list entry that is itself the SSP item (getItem returns this) and carries the index
 * that ProgramList gives it in the source list.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPProgramItem;

public class ProgramItem extends AlbumShowItem implements SSPProgramItem
{
    private int index;

    public ProgramItem(ShowInfo showInfo, int index)
    {
        super(showInfo);
        this.index = index;
    }

    @Override
    public SSPItem getItem()
    {
        return this;
    }

    @Override
    public int getIndex()
    {
        return index;
    }
}
