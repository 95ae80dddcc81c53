/*
 * Inserts the rendered show into the current play list. renderView decodes the show. A click wraps
 * it as a ProgramShow and asks the player's current IntelliShowList for a PlayListInserter
 * ability, showing a not-supported banner when there is none.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.ProgramShow;

public class PlayNextProgramViewHolder extends MoreItemViewHolder
{
    private ShowInfo showInfo;

    public PlayNextProgramViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);

        if (params == null || params.getByteArray("key_extra_show_info") == null)
        {
            Logger3.error("more.PlayNextProgramViewHolder", "renderView() error, bundle is null");
            return;
        }
        this.showInfo = WupCodec.decode(ShowInfo.class, params.getByteArray("key_extra_show_info"));
    }

    @Override
    public void performItemClick(View view)
    {
        //小无线上报
        DoReportV2Record record = ReportRecordFactory2.buildRecord("1212", "3");
        // The report is sent before the show check, so clicks that do nothing are counted too.
        BizReportManager.getInstance().reportV2(record);

        if (!RadioUtil.hasShow(showInfo))
        {
            Logger3.debug("more.PlayNextProgramViewHolder", "renderView() showInfo is null");
            return;
        }

        ProgramShow program = new ProgramShow(showInfo);
        PlayListInserter provider = findAbility(PlayListInserter.class);
        if (provider != null)
        {
            provider.insertProgramIntoCurrentPlayList(program);
        }
        else
        {
            BannerTips.broadcastTip(1, R.string.not_support_insert_playlist, 1000, null, null);
        }
    }

    /**
     * Returns null both when no IntelliShowList is active and when the list lacks the ability, and
     * the caller treats the two cases alike.
     */
    private static <T> T findAbility(Class<T> clazz)
    {
        IntelliShowList showList =  PlayerManager2.getInstance().getIntelliShowList();
        if (showList != null)
        {
            return showList.getAbility(clazz);
        }
        return null;
    }
}
