/*
 * Fills a show row's observable fields from a discovery item of type 6 that carries
 * LinearShowData, and starts playback when the row is clicked or double-clicked. bindShow stores
 * the show data and the optional ShowListID, which playShow reads later. When the data is invalid,
 * both are cleared so that clicks do nothing.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.playback.model.program.ProgramShow;

public class LinearShowRowViewModel extends BizItemViewModel<DiscoveryItem>
{
    private LinearShowData linearShow;
    private ShowListID showList;

    public LinearShowRowViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindShow(DiscoveryItem data, ShowListID showListId)
    {
        // The item is given to the base class before validation, so even an invalid item is stored
        // there.
        super.setBizData(data);

        if (!isValidData(data))
        {
            Logger3.error("LinearShowRowVM", "linearShow data error");
            linearShow = null;
            showList = null;
            return;
        }

        linearShow = (LinearShowData)data.data;
        showList = showListId;
        ShowInfo showInfo = linearShow.showInfo;
        // When the show is missing, linearShow stays bound but the display fields keep their
        // previous values.
        if (!RadioUtil.hasShow(showInfo))
        {
            Logger3.warn("LinearShowRowVM", "showInfo is null");
            return;
        }

        Show show = showInfo.show;
        // Picks the cover URL sized for the three-in-a-row layout.
        this.price.set(RadioUtil.getPictureUrlByType(show.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        this.title.set(show.name);

        // A zero or negative play count clears the subtitle; otherwise the formatted count goes
        // into the play-count string.
        if (show.lPlayNum <= 0)
        {
            this.subtitle.set(null);
        } else
        {
            this.subtitle.set(RadioUtil.getFormattedString(R.string.prefix_play_count, new Object[]
            {
                RadioUtil.formatCount(show.lPlayNum)
            }));
        }
        // Shows the owner's nickname, or null when the show has no owner.
        this.tag.set((show.owner != null) ? show.owner.nickname : null);
        this.enabled.set(!linearShow.disabled);
    }

    @Override
    public void onItemDoubleClick(View view)
    {
        playShow();
    }

    @Override
    public void onItemClick(View view)
    {
        playShow();
    }

    private void playShow()
    {
        // Playback is skipped when the fragment is no longer alive, nothing is bound, or the bound
        // show info has no show.
        if (!RadioUtil.isFragmentAlive(fragment) || linearShow == null || !RadioUtil.hasShow(linearShow.showInfo))
        {
            Logger3.error("LinearShowRowVM", "fragment isn't alive or null");
            return;
        }

        ProgramShow ps = new ProgramShow(linearShow.showInfo);
        // Without a list, the single program is launched; with a list, the list is first updated
        // with this show and then launched starting from it.
        if (showList == null)
        {
            AudioPlayManager.getInstance().launchProgram(ps, true);
        } else
        {
            showList.updateShow(ps);
            AudioPlayManager.getInstance().launchIntelliList(showList, ps, true);
        }

    }

    /**
     * Valid only for type 6 with a LinearShowData payload; the instanceof test also rejects a null
     * payload.
     */
    private static boolean isValidData(DiscoveryItem discoveryItem)
    {
        return discoveryItem != null &&
                discoveryItem.data != null &&
                discoveryItem.type == 6 &&
                (discoveryItem.data instanceof LinearShowData);
    }
}
