/*
 * Fills the observable fields of one broadcast row in search results from a BroadcastInfo: the
 * name, the show on air now, a location line and a thumbnail cover URL, with keyword matches
 * highlighted. bindBroadcast sets the fields first and then builds the view's accessibility
 * description from them, so the description matches the values it just bound. The constructor
 * creates the rounded placeholder once.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class BroadcastItemViewModel extends FragmentViewModel
{

    public final ObservableField<String> cover = new ObservableField<>();
    public final ObservableField<CharSequence> name = new ObservableField<>();
    public final ObservableField<CharSequence> playingShow = new ObservableField<>();
    public final ObservableField<CharSequence> location = new ObservableField<>();
    public final ObservableField<DrawableTransformation> placeholder = new ObservableField<>();
    public final ObservableInt visibility = new ObservableInt(View.GONE);

    public BroadcastItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // The placeholder corner radius comes from the pic_corner dimension, the same radius the
        // image and novel item view models use.
        placeholder.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
    }

    public void bindBroadcast(BroadcastInfo broadcast, @Nullable List<String> keyWordList,
                              boolean isPlayerShown, @NonNull View view)
    {
        // A null broadcast returns early, so every field keeps whatever the previous bind left in
        // it, and the content description is not rebuilt.
        if (broadcast == null)
        {
            return;
        }

        // The name and the playing show are highlighted with the same fixed first argument, while
        // the geoText location uses the theme's skinT1 attribute color.
        CharSequence broadcastName = SpanHelper.highlight(-2377876,
                                                  broadcast.name, keyWordList);
        name.set(broadcastName);

        // 处理节目单
        BroadcastShow playingBroadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcast);
        // With a show on air, its name goes into the radio_broadcast_playing_show format, and the
        // formatted result is what gets highlighted. With no show, a fixed unhighlighted string is
        // shown.
        if (playingBroadcastShow != null)
        {
            // 正在播出的节目
            String showNameFmt = RadioUtil.getFormattedString(
                R.string.radio_broadcast_playing_show, playingBroadcastShow.showName).toString();
            CharSequence playingBroadcast = SpanHelper.highlight(-2377876, showNameFmt, keyWordList);
            playingShow.set(playingBroadcast);
        }
        else
        {
            // 当前没有正在播出的节目
            playingShow.set(RadioUtil.getString3(R.string.radio_broadcast_no_playing_show));
        }

        String fmAddr = broadcast.fmAddr;
        CharSequence geoText = broadcast.geoText;
        // fmAddr is shown without highlighting, while geoText is highlighted. When both are empty,
        // location is cleared.
        if (!TextUtils.isEmpty(fmAddr))
        {
            // 优先使用fmAddr
            location.set(fmAddr);
        }
        else if (!TextUtils.isEmpty(geoText))
        {
            // 没有fmAddr时使用geoText
            CharSequence locationCS = geoText;
            locationCS = SpanHelper.highlight(ThemeUtils.getAttrColor(RadioContext.getInstance().getAppContext(), R.attr.skinT1),
                                      locationCS.toString(), keyWordList);
            location.set(locationCS);
        }
        else
        {
            location.set("");
        }

        // The cover is the thumbnail-sized picture URL derived from broadcast.cover.
        String cover = RadioUtil.getPictureUrlByType(broadcast.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
        this.cover.set(cover);

        // The voice-room flag is only whether fmAddr is non-empty. For example, an empty fmAddr
        // with a non-empty geoText picks the plain description format while location still shows
        // geoText. This call must stay after the three text fields are set, because it reads them
        // back.
        updateContentDescription(view, !TextUtils.isEmpty(fmAddr));
    }

    /**
     * Reads name, playingShow and location back from their observable fields and passes them, in
     * that order, into one of two format strings. The result becomes the view's content
     * description.
     */
    private void updateContentDescription(@NonNull View view, boolean isVoiceRoom)
    {
        CharSequence broadcastNameVal = name.get();
        CharSequence playingShowVal = playingShow.get();
        CharSequence locationVal = location.get();
        String formatString;
        if (isVoiceRoom)
        {
            formatString = RadioUtil.getFormattedString(R.string.search_result_broadcast_item_with_fmAddr_desc,
                                                        broadcastNameVal, playingShowVal, locationVal);
        }
        else
        {
            formatString = RadioUtil.getFormattedString(R.string.search_result_broadcast_item_desc,
                                                        broadcastNameVal, playingShowVal, locationVal);
        }

        view.setContentDescription(formatString);

    }
}
