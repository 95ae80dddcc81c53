/*
 * Fills an anchor row in search results from a UserInfo: the avatar URL, highlighted nickname,
 * badge icon, fan count, album and show counts, and the newest-album line. bindAnchor fills fields
 * from the user part and the anchorInfo part separately, then builds an accessibility description
 * from those same fields, so the description must be built after they are set.
 */
package zalrenix;

import EVBEBEX.UserInfo;

import android.graphics.drawable.Drawable;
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

public class SearchAnchorItemViewModel extends FragmentViewModel
{

    /**Anchor*/
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<CharSequence> nickname = new ObservableField<>();
    public final ObservableField<Drawable> vipIcon = new ObservableField<>();
    public final ObservableField<CharSequence> fansText = new ObservableField<>();
    public final ObservableField<DrawableTransformation> avatarImage = new ObservableField<>(new CircleTransformation());
    public final ObservableField<CharSequence> newestAlbumText = new ObservableField<>();
    public final ObservableInt albumNum = new ObservableInt();
    public final ObservableInt showNum = new ObservableInt();
    public final ObservableInt visibility = new ObservableInt(View.GONE);

    public SearchAnchorItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindAnchor(UserInfo anchor, @Nullable List<String> keyWordList, @NonNull View view)
    {
        // A null anchor returns early, with no change to any field or to the description.
        if (anchor == null)
        {
            return;
        }

        // When user is null, the fields set below keep their previous values, but the description
        // is still rebuilt from them.
        if (anchor.user != null)
        {
            String avatar = RadioUtil.getPictureUrlByType(anchor.user.logoPic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
            // name receives the avatar picture URL, chosen at the three-in-a-row size.
            name.set(avatar);
            nickname.set(SpanHelper.highlight(-2377876,
                                      TextUtils.isEmpty(anchor.user.nickname) ? "" : anchor.user.nickname, keyWordList));
            // A specialType equal to 2 shows the small badge drawable; any other value clears it.
            vipIcon.set(anchor.user.specialType == 2 ? RadioUtil.getDrawable2(R.drawable.btn_vstar_small) :null);
            fansText.set(RadioUtil.getFormattedString(R.string.prefix_fans, RadioUtil.formatCount(anchor.user.fansNum)));
            albumNum.set(anchor.user.albumNum);
            showNum.set(anchor.user.showNum);
        }
        if (anchor.anchorInfo != null)
        {
            String newestAlbum = anchor.anchorInfo.newestAlbumName;
            // An empty newest-album name yields an empty highlighted string. Otherwise the name is
            // placed in the search_anchor_tab_newest_album format before highlighting.
            CharSequence newestAlbumTextCS = SpanHelper.highlight(ThemeUtils.getAttrColor(RadioContext.getInstance().getAppContext(), R.attr.skinT1),
                                                          TextUtils.isEmpty(newestAlbum) ? "" : RadioUtil.getFormattedString(R.string.search_anchor_tab_newest_album, newestAlbum),
                                                          keyWordList);
            newestAlbumText.set(newestAlbumTextCS);
        }

        updateContentDescription(view);
    }

    /**
     * 更新无障碍文字
     */
    private void updateContentDescription(@NonNull View view)
    {
        CharSequence nameVal = nickname.get();
        // The album and show counts are each put into their own format string first. Then all five
        // parts go into search_result_anchor_item_desc in the order name, albums, newest album,
        // fans, shows.
        String albumNumCS = RadioUtil.getFormattedString(R.string.search_anchor_tab_album_num, albumNum.get());
        CharSequence newestAlbumCS = newestAlbumText.get();
        CharSequence fansCS = fansText.get();
        String showNumCS = RadioUtil.getFormattedString(R.string.search_anchor_tab_show, showNum.get());
        String formatString = RadioUtil.getFormattedString(R.string.search_result_anchor_item_desc,
                nameVal, albumNumCS, newestAlbumCS, fansCS, showNumCS);
        view.setContentDescription(formatString);
    }
}
