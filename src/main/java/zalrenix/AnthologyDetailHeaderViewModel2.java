/*
 * Backs the header row of the anthology show list, reading the list from
 * AnthologyDetailShowListViewModel at each click so it sees whichever list that model last built.
 * The primary click plays the first show, or warns when that show isn't available. The secondary
 * click opens the download page with a snapshot of the list.
 */
package zalrenix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.anthology.ui.AnthologyDownloadFragment;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.intelli.ShowListAnthology;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.RichProgramShow;

public class AnthologyDetailHeaderViewModel2 extends AlbumDetailHeaderTipViewModel
{
	private final AnthologyDetailShowListViewModel showListViewModel;

	public AnthologyDetailHeaderViewModel2(@NonNull RadioBaseFragment fragment, @NonNull AnthologyDetailShowListViewModel showListViewModel)
	{
		super(fragment);
		this.showListViewModel = showListViewModel;
		// The tip state is hidden from construction.
		this.stateVisible.set(false);
	}

	public void reportPlayClick()
	{
		// 不做任何事
	}

	@Override
	public void onPrimaryClick(View v)
	{
		ShowListAnthology showListAnthology = showListViewModel.getShowListAnthology();
		// Only the PlainShadow view of the available data is used; a null or empty shadow means no
		// show is loaded yet, so the click does nothing.
		Shadow<IProgram> shadow = showListAnthology.getAvailableDataList().getShadow(PlainShadow.class);
		if (shadow == null || shadow.isEmpty())
		{
			return;
		}

		// Slot 0 can still hold null, hence the check; an unavailable show gets a warning tip in
		// place of playback.
		RichProgramShow show = (RichProgramShow) shadow.get(0);
		if (show != null)
		{
			if (show.isProgramAvailable())
			{
				// 播放第一段
				AudioPlayManager.getInstance().launchAnthology(showListAnthology, show, true);
			}
			else
			{
				BannerTips.showWarningTip(getContext2(), R.string.show_not_payed);
			}
		}
	}

	@Override
	public void onSecondaryClick(View v)
	{
		// Starting a host activity needs a live fragment, so a dead or null one is only logged.
		if (!RadioUtil.isFragmentAlive(fragment))
		{
			Logger3.error("AnthologyDetailShowListHeaderViewModel", "fragment isn't alive or null");
			return;
		}

		ShowListAnthology showListAnthology = showListViewModel.getShowListAnthology();
		if (!showListAnthology.getAvailableDataList().isEmpty())
		{
			// The snapshot travels to the download page as a Serializable under
			// ANTHOLOGY_SNAPSHOT; an empty available list skips the page and only logs.
			ShowListAnthology.Snapshot snapshot = showListAnthology.takeSnapshot();
			Bundle args = new Bundle();
			args.putSerializable("ANTHOLOGY_SNAPSHOT", snapshot);
			fragment.startHostActivity(AnthologyDownloadFragment.class, args);
		}
		else
		{
			Logger3.error("AnthologyDetailShowListHeaderViewModel", "onDownloadButtonClick: showList is empty skip download");
		}
	}
}
