/*
 * Maps the integer button type codes carried by list items to icons, accessibility text and label
 * decorations. It also picks buttons out of a list by type, and starts playback or album detail
 * screens. The shared link is the type code: getTintedTypeIcon builds on getTypeIcon, and the
 * finders compare those same codes against Button.iType. Navigation passes the album to
 * AlbumDetailFragment as WupCodec-encoded bytes stored under "KEY_ALBUM". Playback wraps a
 * ShowInfo in ProgramShow and hands it to AudioPlayManager, optionally with a pending show list.
 * The class keeps no state.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Button;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;

public class CommonViewUtils {
    /**
     * Returns null for any code without a case, for example 0, 13, 15 or 20, so callers must
     * handle a missing icon. Codes 2 and 5 map to the same play drawable.
     */
    public static Drawable getTypeIcon(int buttonType) {
        Drawable icon = null;
        switch (buttonType) {
            case 1:
                icon = RadioUtil.getDrawable2(R.drawable.ic_anchor_smallwhite);
                break;
            case 2:
                icon = RadioUtil.getDrawable2(R.drawable.ic_play_dark18);
                break;
            case 11:
                icon = RadioUtil.getDrawable2(R.drawable.ic_radio_white18);
                break;
            case 9:
                icon = RadioUtil.getDrawable2(R.drawable.ic_fans_white);
                break;
            case -1:
                icon = RadioUtil.getDrawable2(R.drawable.ic_volume_smallwhite);
                break;
            case 12:
                icon = RadioUtil.getDrawable2(R.drawable.ic_music_smallwhite);
                break;
            case 14:
                icon = RadioUtil.getDrawable2(R.drawable.ic_nocopyright_whitesmall);
                break;
            case 3:
                icon = RadioUtil.getDrawable2(R.drawable.ic_classification_smallwhite);
                break;
            case 6:
                icon = RadioUtil.getDrawable2(R.drawable.ic_writer_white18);
                break;
            case 16:
                icon = RadioUtil.getDrawable2(R.drawable.mask_pay);
                break;
            case 17:
                icon = RadioUtil.getDrawable2(R.drawable.mask_free);
                break;
            case 18:
                icon = RadioUtil.getDrawable2(R.drawable.mask_purchase);
                break;
            case 10:
                icon = RadioUtil.getDrawable2(R.drawable.mask_album);
                break;
            case 19:
                icon = RadioUtil.getDrawable2(R.drawable.ic_lanren_smallwhite);
                break;
            case 7:
                icon = RadioUtil.getDrawable2(R.drawable.mask_collection);
                break;
            case 8:
                icon = RadioUtil.getDrawable2(R.drawable.radio_icon_star);
                break;
            case 5:
                icon = RadioUtil.getDrawable2(R.drawable.ic_play_dark18);
                break;
            case 4:
                icon = RadioUtil.getDrawable2(R.drawable.ic_ordernumber_whitesuperscript);
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * Null or empty text always yields "", so the result is never null. Only codes 9, 2 and 20 are
     * formatted. For example, code 9 with "120" fills the prefix_fans format with "120", and code
     * 20 uses a suffix format instead of a prefix. Any other code returns the original text
     * unchanged.
     */
    public static CharSequence decorateTypeText(int buttonType, @Nullable CharSequence original) {
        if (TextUtils.isEmpty(original)) {
            return "";
        }
        switch (buttonType) {
            case 9:
                return RadioUtil.getFormattedString(R.string.prefix_fans, original);
            case 2:
                return RadioUtil.getFormattedString(R.string.prefix_play_count, original);
            case 20:
                return RadioUtil.getFormattedString(R.string.suffix_score, original);
            default:
                break;
        }
        return original;
    }

    /**
     * Covers the same codes as getTypeIcon plus 20, which has a description but no icon. Unknown
     * codes give "" rather than null.
     */
    public static String getAccessibilityDescription(int buttonType) {
        String description = "";
        switch (buttonType) {
            case 1:
                description = RadioUtil.getString3(R.string.accessibility_singer);
                break;
            case 2:
                description = RadioUtil.getString3(R.string.accessibility_playnum);
                break;
            case 11:
                description = RadioUtil.getString3(R.string.accessibility_broadcast);
                break;
            case 9:
                description = RadioUtil.getString3(R.string.accessibility_fan);
                break;
            case -1:
                description = RadioUtil.getString3(R.string.accessibility_time);
                break;
            case 12:
                description = RadioUtil.getString3(R.string.accessibility_music_type);
                break;
            case 14:
                description = RadioUtil.getString3(R.string.accessibility_copyright);
                break;
            case 3:
                description = RadioUtil.getString3(R.string.accessibility_category);
                break;
            case 6:
                description = RadioUtil.getString3(R.string.accessibility_author);
                break;
            case 16:
                description = RadioUtil.getString3(R.string.accessibility_need_charge);
                break;
            case 17:
                description = RadioUtil.getString3(R.string.accessibility_time_limit);
                break;
            case 18:
                description = RadioUtil.getString3(R.string.accessibility_has_charge);
                break;
            case 10:
                description = RadioUtil.getString3(R.string.accessibility_album);
                break;
            case 19:
                description = RadioUtil.getString3(R.string.accessibility_lazy_listen_book);
                break;
            case 7:
                description = RadioUtil.getString3(R.string.accessibility_collection);
                break;
            case 8:
                description = RadioUtil.getString3(R.string.accessibility_singer_star);
                break;
            case 5:
                description = RadioUtil.getString3(R.string.accessibility_living_room);
                break;
            case 4:
                description = RadioUtil.getString3(R.string.accessibility_reserve);
                break;
            case 20:
                description = RadioUtil.getString3(R.string.accessibility_score);
                break;
            default:
                break;
        }

        return description;
    }

    /**
     * The untinted group is codes 7, 8, 10, 16, 17 and 18, and these return getTypeIcon's drawable
     * unchanged. Every other code with a drawable is tinted with the theme's skinBt3 color. A null
     * icon passes through as null.
     */
    public static Drawable getTintedTypeIcon(@NonNull Context context, int buttonType) {
        // 遮罩类图标保持原色，其他图标按皮肤颜色着色
        Drawable icon = getTypeIcon(buttonType);
        switch (buttonType) {
            case 10:
            case 7:
            case 8:
            case 18:
            case 17:
            case 16:
                break;
            default:
                if (icon != null) {
                    int buttonInactiveColor = ThemeUtils.getAttrColor(context, R.attr.skinBt3);
                    // A color value of -1 leaves the icon untinted, so code 1, for instance, then
                    // keeps its original color.
                    if (buttonInactiveColor != -1) {
                        icon = ThemeUtils.tintDrawable(icon, buttonInactiveColor, false);
                    }
                }
                break;
        }
        return icon;
    }

    /**
     * Performs a linear scan and returns the first button whose iType equals the code, so among
     * duplicates the earliest one wins. The result is null when RadioUtil.isCollectionEmpty
     * reports the list empty or when nothing matches. Every element is dereferenced, so the list
     * must not contain null entries.
     */
    @Nullable
    public static Button findButtonByType(ArrayList<Button> buttons, int buttonType) {
        if (!RadioUtil.isCollectionEmpty(buttons)) {
            for (Button button : buttons) {
                if (button.iType == buttonType) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Accepts the same three types, 1, 8 and 12, that PlayButtonUtils.launchPlayer can play. It
     * returns the first of them in list order, so for a list of [type 8, type 1] it returns the
     * type 8 button.
     */
    public static Button findPlayableButton(ArrayList<Button> buttons) {
        if (!RadioUtil.isCollectionEmpty(buttons)) {
            for (Button button : buttons) {
                if (button.iType == 1
                        || button.iType == 8
                        || button.iType == 12) {
                    return button;
                }
            }
        }
        return null;
    }

    public static Button findBroadcastButton(ArrayList<Button> buttons) {
        return findButtonByType(buttons, 11);
    }

    public static Button findPlayButton(ArrayList<Button> buttons) {
        return findButtonByType(buttons, 2);
    }

    /**
     * The order of checks matters. Without a show (per RadioUtil.hasShow) nothing happens. If
     * payment is needed, the album detail screen opens instead of the player, and only when the
     * show has an album; otherwise the call silently ends. Only an unpaid-free show reaches
     * playback.
     */
    public static void openShowPlayer(@NonNull RadioBaseFragment fragment, PayStatus payStatus,
                                      ShowInfo showInfo, IntelliShowList pendingList) {
        if (!RadioUtil.hasShow(showInfo)) {
            return;
        }
        if (PayUtils.needsPayment(payStatus)) {
            if (showInfo.album != null) {
                Bundle bundle = new Bundle();
                // Uses the same key and WupCodec encoding as openAlbumDetail, so both paths hand
                // AlbumDetailFragment its album the same way.
                bundle.putByteArray("KEY_ALBUM", WupCodec.encode(showInfo.album));
                fragment.startFragment(AlbumDetailFragment.class, bundle);
            }
            return;
        }

        Logger3.debug("CommonViewUtils", "start PlayerFragment showID=" + showInfo.show.showID);
        ProgramShow programShow = new ProgramShow(showInfo);
        // With no pending list, the single program is launched. With a pending list, the same
        // program is started inside that list so playback can continue through it.
        if (pendingList == null) {
            AudioPlayManager.getInstance().launchProgram(programShow, true);
        } else {
            AudioPlayManager.getInstance().launchIntelliList(pendingList, programShow, true);
        }
    }

    /**
     * If info or its album is null, the method only logs an error and opens nothing. On success it
     * sends the album under "KEY_ALBUM", plus the simple class name of parent (for example
     * "FooFragment") under "KEY_SOURCE". It then opens the screen through startHostActivity,
     * unlike openShowPlayer, which uses startFragment.
     */
    public static void openAlbumDetail(BizContainerFragment parent, AlbumInfo info) {
        if (info != null && info.album != null) {
            Logger3.debug("CommonViewUtils", "start AlbumDetailFragment albumID=" + info.album.albumID);
            Bundle bundle = new Bundle();
            bundle.putByteArray("KEY_ALBUM", WupCodec.encode(info.album));
            bundle.putString("KEY_SOURCE", parent.getClass().getSimpleName());
            parent.startHostActivity(AlbumDetailFragment.class, bundle);
        } else {
            Logger3.error("CommonViewUtils", "openAlbumDetail error, album is null");
        }
    }

    /**
     * 播放专辑。优先播放正在收听的节目，其次是专辑列表中首个节目。
     */
    public static void playAlbum(AlbumInfo info) {
        // info must be non-null, because info.album is read immediately. The lookup is
        // asynchronous, and the callback reads info.allShowList only when it runs, not at the time
        // of this call.
        if (info.album == null) {
            Logger3.error("CommonViewUtils", " playAlbum error, album is null");
        } else {
            final Album album = info.album;
            AlbumDetailLoader.getLatestShowInfo(album.albumID, new AlbumDetailLoader
                    .ShowInfoCallback() {
                @Override
                public void onResult(ShowInfo latestInfo) {
                    if (latestInfo != null && latestInfo.show != null) {
                        Logger3.debug("CommonViewUtils", "start PlayerFragment with playing " +
                                "show ,showID=" + latestInfo.show.showID);
                        // Builds a new ShowInfo that pairs the latest show with the album passed
                        // in. Other fields of latestInfo are dropped, and the remaining arguments
                        // are null or "".
                        AudioPlayManager.getInstance().launchProgram(
                                new ProgramShow(new ShowInfo(latestInfo.show, album, null, "", null)),
                                true);
                    } else if (!RadioUtil.isCollectionEmpty(info.allShowList)) {
                        // The first entry of allShowList is the fallback used when no latest show
                        // comes back.
                        Show show = info.allShowList.get(0);
                        Logger3.debug("CommonViewUtils", "start PlayerFragment with attached " +
                                "show, showID=" + show.showID);
                        AudioPlayManager.getInstance().launchProgram(
                                new ProgramShow(new ShowInfo(show, album, null, "", null)),
                                true);
                    } else {
                        Logger3.error("CommonViewUtils", "there is no show to play");
                    }
                }
            });
        }
    }

    /**
     * Produces the same result as decorateTypeText for code 9, but takes a String. Null or empty
     * input gives "".
     */
    public static String formatFansText(String fansNum) {
        return TextUtils.isEmpty(fansNum) ? ""
                : RadioUtil.getFormattedString(R.string.prefix_fans, fansNum);
    }

    @Nullable
    public static MaskDrawable toRoundedDrawable(Drawable drawable) {
        // The eight radii leave the first four entries at zero and set the last four to the
        // pic_corner dimension, which is read in pixels. A null drawable yields null.
        return drawable != null ? new MaskDrawable(drawable, new float[] {0, 0, 0, 0,
                RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner),
                RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner),
                RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner),
                RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)
        }) : null;
    }
}
