/*
 * Row view model for one all-day broadcast in the live room list, bound through observable fields.
 * bind picks the broadcast's current show, formats its start and end times and sets status text,
 * icon, visibility and enabled from the show's time state, or clears every field when there is no
 * show. The list and broadcast from the last bind are kept so the play and enter click handlers
 * act on that row.
 */
package zalrenix;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class LiveRoomItemViewModel extends FragmentViewModel
{
	private List<AllDayBroadcastInfo> dayInfos;
	private String sourceInfo;

	// title bar
	public final ObservableField<String> showTime = new ObservableField<>();
	public final ObservableBoolean enabled = new ObservableBoolean(true);

	// info
	public final ObservableField<String> title = new ObservableField<>();
	public final ObservableField<String> description = new ObservableField<>();
	public final ObservableField<String> imageUrl = new ObservableField<>();

	// status layout
	public final ObservableField<String> statusText = new ObservableField<>();
	public final ObservableField<Drawable> statusIcon = new ObservableField<>();
	public final ObservableInt livingVisible = new ObservableInt();
	public final ObservableInt notStartedVisible = new ObservableInt();

	public final ObservableField<BroadcastShow> show = new ObservableField<>();
	public final ObservableField<String> broadcastId = new ObservableField<>();

	public final ObservableField<DrawableTransformation> imageTransform = new ObservableField<>(
			new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));

	public LiveRoomItemViewModel(@NonNull RadioBaseFragment fragment)
	{
		super(fragment);
	}

	public void bind(AllDayBroadcastInfo info, List<AllDayBroadcastInfo> dayInfos)
	{
		// Without a current show, all fields are cleared and the row is disabled.
		if (BroadcastUtils.hasShowList(info))
		{
			BroadcastShow show = BroadcastTiming.getBroadcastShow3(info);
			if (show != null)
			{
				// State -1 gets the end label, a white low tag and a disabled row; 2 gets the
				// not-started label and gold low tag; every other value is treated as live.
				int state = BroadcastTiming.getShowTimeState(show);
				// Show times are in seconds; both are converted to milliseconds before formatting
				// and joined by the show-time format string.
				String start = DateUtils2.formatTime(RadioUtil.secondsToMillis(show.startTime));
				String end = DateUtils2.formatTime(RadioUtil.secondsToMillis(show.endTime));
				String shwoTime = RadioUtil.getFormattedString(R.string.radio_broadcast_live_show_time, new Object[]{start, end});
				this.showTime.set(shwoTime);
				if (state == -1)
				{
					notStartedVisible.set(View.GONE);
					livingVisible.set(View.GONE);
					statusText.set(RadioUtil.getString3(R.string.radio_broadcast_live_show_status_end));
					statusIcon.set(RadioUtil.getDrawable2(R.drawable.radio_tag_white_low));
					enabled.set(false);
				}
				else if (state == 2)
				{
					notStartedVisible.set(View.VISIBLE);
					livingVisible.set(View.GONE);
					statusText.set(RadioUtil.getString3(R.string.radio_broadcast_live_show_status_not_started));
					statusIcon.set(RadioUtil.getDrawable2(R.drawable.radio_tag_gold_low));
					enabled.set(true);
				}
				else
				{
					notStartedVisible.set(View.GONE);
					livingVisible.set(View.VISIBLE);
					statusText.set(RadioUtil.getString3(R.string.radio_broadcast_live_show_status_living));
					statusIcon.set(RadioUtil.getDrawable2(R.drawable.radio_tag_gold));
					enabled.set(true);
				}


				imageUrl.set(info.imageUrl);
				title.set(info.title);
				description.set(info.description);
				this.show.set(show);

				broadcastId.set(info.broadcastInfo.broadcastId);
				sourceInfo = info.broadcastInfo.sourceInfo;

				// The whole list is kept, not just this row, because onPlayClick hands it to
				// playAllDayShows, which finds the live show itself.
				this.dayInfos = dayInfos;

				// Reported on every bind, so a recycled row scrolled back into view reports again.
				BroadcastReporter.reportCode12(info.broadcastInfo.broadcastId, show.showId);
				return;
			}
		}
		// Clearing each field matters because the adapter reuses view models for recycled rows;
		// anything left set would show the previous row's data.
		this.dayInfos = null;
		showTime.set(null);
		title.set(null);
		description.set(null);
		imageUrl.set(null);
		statusText.set(null);
		statusIcon.set(null);
		notStartedVisible.set(View.GONE);
		livingVisible.set(View.GONE);
		this.show.set(null);
		broadcastId.set(null);
		sourceInfo = null;
		enabled.set(false);
	}

	public void onPlayClick(View view)
	{
		// immediate is false here, unlike the current-show card's play button.
		LiveRoomShowListManager.getInstance().playAllDayShows(fragment,  false, dayInfos);
	}

	public void onEnterClick(View view)
	{
		// Uses broadcastId and sourceInfo from the last successful bind; after a cleared bind both
		// are null.
		BroadcastUtils.openBroadcastDetailById(fragment, broadcastId.get(), sourceInfo);
	}
}
