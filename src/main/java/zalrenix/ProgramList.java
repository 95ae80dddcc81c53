/*
 * Converts a list of IProgram entries into SSPProgramItems, either for a requested inclusive index
 * range or, when that range does not fit the list, for the first unbroken run of non-null entries.
 * getCount reports the size of the whole source list, not the number of built items.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import com.neusoft.ssp.entity.SSPProgramItem;
import com.neusoft.ssp.entity.SSPProgramList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.List;

public class ProgramList implements SSPProgramList
{
    private int count;
    private ArrayList<SSPProgramItem> itemList;

    public ProgramList(ArrayList<IProgram> iProgramList, int retMinIndex, int retMaxIndex)
    {
        // count is the full source size even when only a range is built; for example, 20 programs
        // with range 5..9 give a count of 20 and five items.
        count = iProgramList == null ? 0 : iProgramList.size();
        this.itemList = buildProgramRange(iProgramList, retMinIndex, retMaxIndex);
    }

    private ArrayList<SSPProgramItem> buildProgramRange(ArrayList<IProgram> iProgramList, int retMinIndex, int retMaxIndex)
    {
        ArrayList<SSPProgramItem> sspItems = null;
        // A range that is negative, reversed or reaches past the end falls back to the whole list.
        // For example, with 10 programs, 2..10 falls back, while 2..9 builds eight items.
        if ((retMinIndex < 0) || (retMinIndex > retMaxIndex) || (iProgramList == null) || (retMaxIndex >= iProgramList.size()))
        {
            sspItems = buildProgramList(iProgramList);
        }
        else
        {
            sspItems = new ArrayList<>();
            if (!RadioUtil.isCollectionEmpty(iProgramList))
            {
                for (int i = retMinIndex; i <= retMaxIndex; i++)
                {
                    IProgram iProgram = iProgramList.get(i);
                    // A null entry ends the range early, and the items built so far are kept.
                    if (iProgram == null)
                    {
                        break;
                    }

                    ShowInfo showInfo = ProgramShow.from(iProgram).getShowInfo();
                    // Each item keeps its index in the source list, not its position in the
                    // result.
                    ProgramItem sspProgramItem = new ProgramItem(showInfo, i);
                    sspItems.add(sspProgramItem);
                    // Paid checks run only on this range path; buildProgramList does not call
                    // checkShowPaid.
                    SspUtils.checkShowPaid(showInfo, sspProgramItem);
                }
            }

            Logger3.verbose("SSPPlayList", "convertToSSPProgramItemList() showInfoList size = " + iProgramList.size() + " sspItems size = " + sspItems.size());
        }

        return sspItems;
    }

    private ArrayList<SSPProgramItem> buildProgramList(ArrayList<IProgram> iPrograms)
    {
        ArrayList<SSPProgramItem> sspProgramItems = new ArrayList<>();
        if (!RadioUtil.isCollectionEmpty(iPrograms))
        {
            // Leading nulls are skipped, and once an item has been added, the next null ends the
            // list. For example, [null, A, B, null, C] yields A at index 1 and B at index 2.
            boolean itemStart = false;
            for (int index = 0; index < iPrograms.size(); index++)
            {
                IProgram iProgram = iPrograms.get(index);
                if (iProgram != null)
                {
                    itemStart = true;
                    ShowInfo showInfo = ProgramShow.from(iProgram).getShowInfo();
                    SSPProgramItem sspProgramItem = new ProgramItem(showInfo, index);
                    sspProgramItems.add(sspProgramItem);
                }
                else if (itemStart)
                {
                    return sspProgramItems;
                }
            }
        }

        return sspProgramItems;
    }

    @Override
    public List<SSPProgramItem> getAlbumList()
    {
        return itemList;
    }

    @Override
    public int getCount()
    {
        return count;
    }
}
