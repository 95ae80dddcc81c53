/*
 * Backs one anthology row with observable fields for data binding and acts on a click according to
 * mode. In mode 0 a click opens the anthology detail page and hides the row's marker, which shows
 * only when anthologyCounts holds the anthology's id. In mode 1 a click puts the held album into
 * the anthology: type 1 opens the edit page, other types send an edit request whose result returns
 * through handleResult and closes the host on success. bind must run before a click matters, since
 * onClick ignores a row with no anthology.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoEditAnthologyContentRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.anthology.ui.AnthologyDetailFragment;
import com.tencent.radio.anthology.ui.AnthologyEditFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Map;

public class AnthologyItemViewModel extends FragmentViewModel implements View.OnClickListener
{
	public final ObservableField<String> cover;
	public final ObservableField<String> name;
	public final ObservableField<String> statusText;
	public final ObservableField<String> desc;
	/**
	 * GONE until bind finds mode 0 and this anthology's id in anthologyCounts.
	 */
	public final ObservableInt visibility;
	@Nullable
	private Anthology anthology;
	@Nullable
	private Album album;
	public final ObservableInt picRes;
	public final ObservableField<DrawableTransformation> background;
	/**
	 * 0 opens the detail page on click, 1 adds the album; any other value only logs.
	 */
	private int mode;
	@Nullable
	private Map<String, Integer> anthologyCounts;
	/**
	 * Null until a successful edit result stores the response's value; later edit requests pass it
	 * back.
	 */
	private CommonInfo commonInfo;

	public AnthologyItemViewModel(@NonNull RadioBaseFragment fragment, int mode, @Nullable Album album, Map<String, Integer> anthologyCounts)
	{
		super(fragment);
		cover = new ObservableField<>();
		name = new ObservableField<>();
		statusText = new ObservableField<>();
		desc = new ObservableField<>();
		picRes = new ObservableInt(R.drawable.bg_anthology_default);
		visibility = new ObservableInt(View.GONE);
		background = new ObservableField<>(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
		this.mode = mode;
		this.album = album;
		this.anthologyCounts = anthologyCounts;
	}

	/**
	 * A null anthology resets every field to its default. Example: albumNum 3 sets desc to the
	 * formatted anthology_desc text, while 0 clears it.
	 */
	public void bind(Anthology anthology)
	{
		if (anthology == null)
		{
			reset();
		}
		else
		{
			this.anthology = anthology;
			updateCover(anthology);

			name.set(anthology.name);
			statusText.set(anthology.statusText);
			if (anthology.albumNum > 0)
			{
				desc.set(RadioUtil.getFormattedString(R.string.anthology_desc, anthology.albumNum));
			}
			else
			{
				desc.set(null);
			}

			// Example: in mode 1 the marker stays hidden whatever the map holds.
			boolean valid = mode == 0 && anthologyCounts != null && !anthologyCounts.isEmpty() && anthologyCounts.containsKey(anthology.anthologyId);
			visibility.set(valid ? View.VISIBLE : View.GONE);
		}
	}

	private void updateCover(@NonNull Anthology anthology)
	{
		// The type icon is always set and cover cleared; a picture URL follows only for type 0
		// anthologies whose first album is non-null.
		picRes.set(getAnthologyIcon(anthology));
		cover.set(null);

		if (!RadioUtil.isCollectionEmpty(anthology.albumList) && anthology.anthologyType == 0)
		{
			Album album = anthology.albumList.get(0);
			if (album != null)
			{
				String picUrl = RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
				cover.set(picUrl);
			}
		}
	}

	private void reset()
	{
		Logger3.debug("AnthologyItemViewModel", "anthology is null, reset");
		anthology = null;

		cover.set(null);
		name.set(null);
		desc.set(null);
		statusText.set(null);
		picRes.set(R.drawable.bg_anthology_default);
		visibility.set(View.GONE);
	}

	@Override
	public void onClick(View v)
	{
		// Nothing happens without a bound anthology and an active fragment; with no network a
		// warning tip replaces the action.
		if (anthology != null && fragment.isActive())
		{
			if (!NetworkUtils2.isNetworkAvailable(getContext2()))
			{
				BannerTips.showWarningTip(getContext2(), R.string.common_network_unavailable);
			}
			else
			{
				onActionClick();
			}
		}
		else
		{
			Logger3.debug("AnthologyItemViewModel", "anthology is null");
		}
	}

	private void onActionClick()
	{
		switch (mode)
		{
			case 0:
				// Opens the detail page, then hides the marker and drops this id from
				// anthologyCounts.
				openDetailPage();
				hideAndRemove();
				break;
			case 1:
				if (anthology != null)
				{
					// An album with a non-empty id is required; otherwise a warning shows and no
					// request is made.
					if (album == null || TextUtils.isEmpty(album.albumID))
					{
						Logger3.debug("AnthologyItemViewModel", "create anthology error");
						BannerTips.showWarningTip(fragment.getContext(), R.string.anthology_create_album_null);
						break;
					}
					// Type 1 goes to the edit page with KEY_EDIT_MODE 1, the album and request
					// code 11; other types get the album added directly.
					if (anthology.anthologyType == 1)
					{
						openEditPage();
					}
					else
					{
						addAlbumToAnthology();
					}
				}
				break;
			default:
				Logger3.info("AnthologyItemViewModel", "unknown mode: " + mode);
				break;
		}
	}

	@Override
	public void handleResult(@NonNull BizResult result)
	{
		// Only result id 39005 is handled here; any other id is logged as a warning.
		int id = result.getId();
		switch (id)
		{
			case 39005:
				handleEditResult(result);
				break;
			default:
				Logger3.warn("AnthologyItemViewModel", "onBizResultImpl() unhandle id=" + result.getId());
				break;
		}
	}

	private void handleEditResult(BizResult result)
	{
		DoEditAnthologyContentRsp rsp = (DoEditAnthologyContentRsp) result.getData();
		// Only a non-null response with success stores its commonInfo, closes the host and shows
		// the added-album tip; otherwise nothing happens.
		if (rsp != null && result.getSucceed())
		{
			commonInfo = rsp.commonInfo;
			fragment.finishHost();
			AnthologyHelper.showAddAlbumTips(album);
		}
	}

	private void openEditPage()
	{
		Bundle args = new Bundle();
		args.putInt("KEY_EDIT_MODE", 1);
		args.putSerializable("KEY_ALBUM", album);
		this.fragment.startHostActivityForResult(AnthologyEditFragment.class, args, 11);
	}

	private void openDetailPage()
	{
		Bundle args = new Bundle();
		args.putSerializable("KEY_ANTHOLOGY", anthology);
		fragment.startHostActivity(AnthologyDetailFragment.class, args);
	}

	private void addAlbumToAnthology()
	{
		// The duplicate check runs only with an album id and a non-empty album list, matching by
		// reference or equal album id.
		if (album != null && !TextUtils.isEmpty(album.albumID) && anthology != null && !RadioUtil.isCollectionEmpty(anthology.albumList))
		{
			for (Album item : anthology.albumList)
			{
				if (item == album || (TextUtils.equals(item.albumID, album.albumID)))
				{
					// The repeat warning includes the album's name when it has one, or an empty
					// string when not; the method then returns without a request.
					String content = TextUtils.isEmpty(album.name) ? "" : RadioUtil.getFormattedString(R.string.anthology_content_name, album.name);
					BannerTips.showWarningTip(fragment.getActivity(), RadioUtil.getFormattedString(R.string.anthology_add_album_repeat, content));
					return;
				}
			}
		}

		// A request needs a non-empty anthology id and a registered AnthologyService; this model
		// receives its result.
		if (anthology != null && !TextUtils.isEmpty(anthology.anthologyId))
		{
			AnthologyService service = RadioContext.getInstance().getService(AnthologyService.class);
			if (service != null)
			{
				service.editAlbumForAnthology2(commonInfo, 0, anthology.anthologyId, album, this);
			}
		}
	}

	@DrawableRes
	private static int getAnthologyIcon(@NonNull Anthology anthology)
	{
		// Types 1 and 2 have their own icons; any other type falls back to the default background.
		switch (anthology.anthologyType)
		{
			case 1:
				return R.drawable.ic_add_picture;
			case 2:
				return R.drawable.ic_love_picture;
		}
		return R.drawable.bg_anthology_default;
	}

	private void hideAndRemove()
	{
		visibility.set(View.GONE);
		if (anthology != null && anthologyCounts != null)
		{
			anthologyCounts.remove(anthology.anthologyId);
		}
	}
}
