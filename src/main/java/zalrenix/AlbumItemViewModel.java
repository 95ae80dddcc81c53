/*
 * Turns a PictureLeftTextRightStyle into observable fields for a picture-left, text-right item
 * layout, and routes that item's clicks. bindStyle copies the picture, title, description tags,
 * buttons and action into the fields and derives the button and bottom-icon flags; a null style
 * falls back to resetAll. The click entry points mostly defer first to an injected listener, then
 * fall back to the play button found during binding or to the style's action, reporting through
 * clickHandler. The same instance is rebound for new data, so bindStyle sets both branches of each
 * optional part and clears what the previous item left.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.Button;
import EVBEBEX.PictureLeftTextRightStyle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDownloadActivity;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.roundtextmark.RoundTextMark;
import com.tencent.radio.pay.logic.PayStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * 所有的这套样式下的ViewModel的父类
 */

public class AlbumItemViewModel extends BaseActivityViewModel {
    public final ObservableInt status = new ObservableInt(0);
    public final ObservableInt itemVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> pictureUrl = new ObservableField<>("");
    public final ObservableField<CharSequence> title = new ObservableField<>("");

    public final ObservableInt titleLines = new ObservableInt(1);
    public final ObservableInt descLines = new ObservableInt(1);
    public final ObservableField<CharSequence> desc = new ObservableField<>("");
    public final TagViewModel2 descLowerLeft = new TagViewModel2();
    public final TagViewModel2 descLowerMiddle = new TagViewModel2();
    public final TagViewModel2 descLowerRight = new TagViewModel2();
    public final ObservableField<String> titleRightIconUrl = new ObservableField<>("");

    public final ObservableBoolean isHighlighted = new ObservableBoolean(false);

    public final ObservableBoolean isVisible = new ObservableBoolean(false);
    public final ObservableBoolean dividerVisible = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(false); // row shown in the arrow-row layout
    public final ObservableBoolean clickable = new ObservableBoolean(true); // arrow row takes clicks
    public final ObservableBoolean hasPrimaryButton = new ObservableBoolean(false); // 是否显示按钮
    public final ObservableBoolean isSecondaryVisible = new ObservableBoolean(false);

    /*
     * 播放按钮状态
     *  true：正常
     *  false：置灰
     */
    public final ObservableBoolean isPrimaryEnabled = new ObservableBoolean(true);

    /*
     * 是否显示底部图标条目
     */
    public final ObservableBoolean hasBottomIcon = new ObservableBoolean(false);

    public final ObservableField<RadioTextTagAdapter> bottomIconList = new ObservableField<>();

    public Button primaryButton;   // 播放按钮
    public Button secondaryButton; // 电台按钮
    public ArrayList<Button> buttonList;
    public Action action;
    public final ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Starts at the one-character width; setSubtitle recomputes it from the subtitle length and
     * sets 0 when the subtitle is empty.
     */
    public final ObservableInt subtitleWidth = new ObservableInt(DisplayUtils.dpToPx(15));
    public final ObservableField<DrawableTransformation> pictureCorner =
            new ObservableField<>(new RoundedTransformation(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_corner)));

    public final ObservableBoolean isPictureVisible = new ObservableBoolean(true);

    protected final RadioBaseFragment fragment;

    /**
     * Width of one of three tiles across the screen after subtracting two 20dp and two 10dp
     * spacings; on a 360px screen with 1px per dp this is (360 - 40 - 20) / 3 = 100px. Being
     * static, it is computed once when the class loads.
     */
    public static final int itemWidth = (DisplayUtils.getScreenWidth()
            - 2 * DisplayUtils.dpToPx(20) - 2 * DisplayUtils.dpToPx(10)) / 3;
    /**
     * bindChargeIcon reads this width when deciding how the charge mark is bound.
     */
    public final ObservableInt pictureWidth = new ObservableInt(itemWidth);

    public final ObservableBoolean isSecondaryEnabled = new ObservableBoolean(false);
    public final ObservableBoolean isChargeVisible = new ObservableBoolean(false);

    public final ObservableInt gravity = new ObservableInt(Gravity.CENTER);

    public final ObservableInt marginTop = new ObservableInt(0);
    public final ObservableInt marginBottom = new ObservableInt(0);
    public final ObservableInt marginLeft = new ObservableInt(0);
    public final ObservableInt marginRight = new ObservableInt(0);
    public final ObservableInt paddingLeft = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_padding_left));
    public final ObservableInt paddingRight = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_padding_right));
    public final ObservableInt paddingTop = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_padding_top));
    public final ObservableInt paddingBottom = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_padding_bottom));

    public final ObservableInt subRowMargin = new ObservableInt(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_sub_row_margin_new_mine));

    public View.OnClickListener clickListener;
    public View.OnClickListener buttonClickListener;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener downloadClickListener;
    public final ObservableField<View.OnClickListener> imageClickListener = new ObservableField<>();

    public final ObservableInt tintState = new ObservableInt(1);

    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    public final TagViewModel chargeIconMark = new TagViewModel();

    /**
     * Updated only by payStatusListener; onStart4 returns it to STATE_UNINIT.
     */
    public PayStatus payStatus = PayStatus.STATE_UNINIT;

    /**
     * Defaults to a no-op reporter so click paths can call it without null checks; setClickHandler
     * is marked NonNull to keep that true.
     */
    protected StyleReporter clickHandler = new EmptyStyleReporter();

    // 付费状态变化时更新播放按钮状态
    private PayStatusListener payStatusListener = status -> {
        payStatus = status;
        // The play button stays enabled for every status except STATE_OTHER_PAY_TYPE and
        // STATE_ERROR, including STATE_UNINIT.
        isPrimaryEnabled.set(status != PayStatus.STATE_OTHER_PAY_TYPE && status != PayStatus.STATE_ERROR);
    };

    public AlbumItemViewModel(@NonNull AppBaseActivity activity) {
        super(activity);
        // With no fragment, onDownloadClick opens the download screen through an Intent on the
        // activity instead.
        this.fragment = null;
    }

    public AlbumItemViewModel(@NonNull RadioBaseFragment fragment) {
        super((AppBaseActivity) fragment.getActivity());
        this.fragment = fragment;
    }

    /**
     * A null style resets the item to its empty state. Otherwise each optional part is either
     * bound or reset, so the title, tag and button fields never keep a previous item's values.
     */
    public void bindStyle(@Nullable PictureLeftTextRightStyle data) {
        if (data == null) {
            resetAll();
            return;
        }

        // The list and action are stored as references to the style's own objects and are read
        // again at click time.
        buttonList = data.vecButton;
        action = data.stAction;
        pictureUrl.set(ResourceUtils.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));

        tintState.set(data.isTinted);

        titleRightIconUrl.set(data.strTitleRightIconUrl);

        if (data.stTitleData != null) {
            title.set(data.stTitleData.strText);
        } else {
            // A missing title clears the text to null, whereas resetAll uses an empty string.
            title.set(null);
        }

        desc.set(data.strDesc);
        if (data.stDescLowerLeftData != null) {
            descLowerLeft.update(data.stDescLowerLeftData.iType, data.stDescLowerLeftData.strText);
        } else {
            descLowerLeft.reset();
        }

        if (data.stDescLowerMiddleData != null) {
            descLowerMiddle.update(data.stDescLowerMiddleData.iType, data.stDescLowerMiddleData.strText);
        } else {
            descLowerMiddle.reset();
        }

        if (data.stDescLowerRightData != null) {
            descLowerRight.update(data.stDescLowerRightData.iType, data.stDescLowerRightData.strText);
        } else {
            descLowerRight.reset();
        }

        // hasPrimaryButton depends only on whether a type-9 button exists, a separate lookup from
        // primaryButton below, so the two can disagree.
        Button button = CommonViewUtils.findButtonByType(buttonList, 9);
        if (button != null) {
            hasPrimaryButton.set(true);
        } else {
            hasPrimaryButton.set(false);
        }

        primaryButton = CommonViewUtils.findPlayableButton(buttonList);
        secondaryButton = CommonViewUtils.findBroadcastButton(buttonList);
        // This overwrites any value payStatusListener set earlier, so binding re-enables the play
        // button whenever a playable button is found.
        isPrimaryEnabled.set(primaryButton != null);
        isSecondaryEnabled.set(secondaryButton != null);

        // data is known non-null here, which bindBottomIcons needs because it reads vecBottomIcon
        // without a check.
        bindBottomIcons(data);

        bindChargeIcon(data.chargeIcon);
    }

    /*
     * 绑定样式尾部的图标条目
     */
    public void bindBottomIcons(PictureLeftTextRightStyle mData) {
        // A null or empty icon list hides the row and drops the adapter; a non-empty one reuses
        // the existing adapter and replaces its items, so rebinding does not create a new adapter
        // each time.
        hasBottomIcon.set(!ResourceUtils.isCollectionEmpty((Collection) mData.vecBottomIcon));
        if (hasBottomIcon.get()) {
            if (bottomIconList.get() == null) {
                bottomIconList.set(new RadioTextTagAdapter());
            }
            Objects.requireNonNull(bottomIconList.get()).setItems(mData.vecBottomIcon);
        } else {
            bottomIconList.set(null);
        }
    }

    public void bindChargeIcon(@Nullable AlbumChargeStatusIcon data) {
        // The flag handed to bind is computed from the current pictureWidth, so changing
        // pictureWidth after binding does not affect the mark until the next call.
        boolean shouldShowImageMark = RoundTextMark.isTextWithinLimit(pictureWidth.get());
        chargeIconMark.bind(data, shouldShowImageMark);
    }

    /**
     * Clears click state, buttons, pay status and layout flags back to their initial values but
     * leaves text fields, the long-click listener and imageClickListener untouched; resetAll adds
     * the text reset.
     */
    @Deprecated
    public void onStart4() {
        buttonList = null;
        action = null;
        payStatus = PayStatus.STATE_UNINIT;
        primaryButton = null;
        secondaryButton = null;
        clickListener = null;
        downloadClickListener = null;
        buttonClickListener = null;
        gravity.set(Gravity.CENTER);
        isSecondaryEnabled.set(false);
        isChargeVisible.set(false);

        isPictureVisible.set(true);
        subtitle.set(null);

        // Paddings are read from resources again, undoing values set by a subclass or caller
        // through the public fields.
        paddingLeft.set(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_padding_left));
        paddingRight.set(ResourceUtils.getDimensionPixelSize2(R.dimen.pic_l_text_r_padding_right));
        hasBottomIcon.set(false);
    }

    /**
     * Full reset used when bindStyle receives null; bindChargeIcon(null) clears the charge mark.
     */
    private void resetAll() {
        onStart4();
        pictureUrl.set("");
        title.set("");
        titleLines.set(1);
        desc.set("");
        descLowerLeft.reset();
        descLowerMiddle.reset();
        descLowerRight.reset();
        titleRightIconUrl.set("");
        hasPrimaryButton.set(false);
        isSecondaryVisible.set(false);
        isPrimaryEnabled.set(true);
        bindChargeIcon(null);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    /**
     * Sets the text and a badge width from its length: one character gives 15dp, two give 22dp,
     * three or more give 27dp, so "VIP" maps to 27dp; null or empty sets the width to 0.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle.set(subtitle);

        if (!TextUtils.isEmpty(subtitle)) {
            int width;

            switch (subtitle.length()) {
                case 1:
                    width = 15;
                    break;
                case 2:
                    width = 22;
                    break;
                default:
                    width = 27;
                    break;
            }

            subtitleWidth.set(DisplayUtils.dpToPx(width));
        } else {
            subtitleWidth.set(0);
        }
    }

    public void onPrimaryClick(final View view) {
        // The report is sent before any branch, so it fires even when a listener takes the click
        // or no action exists.
        ReportUtils2.report("32", "15");

        // A click listener replaces all default handling below.
        if (clickListener != null) {
            clickListener.onClick(view);
            return;
        }

        // In kid mode a row click plays directly when a playable button was bound; otherwise it
        // falls through to the action.
        if (KidModeManager.INSTANCE.isInKidMode()) {
            if (handlePrimaryButton()) {
                return;
            }
        }

        // Without an action the click does nothing beyond the earlier report and a log line.
        if (action != null) {
            AppRuntime.getInstance().getFileManager().handleAction(getContext(), action);
            clickHandler.appendClickParam();
        } else {
            Logger3.info("StylePictureLeftTextRightVM", "stAciton maybe null!");
        }
    }

    /*
     * 如果设置了长按的回调，就会走到这个回调中
     */
    public boolean onLongClick(View v) {
        // Returns false without a listener, so the view treats the long press as unhandled.
        return longClickListener != null ? longClickListener.onLongClick(v) : false;
    }

    public void onButtonClick(View v) {
        if (buttonClickListener != null) {
            buttonClickListener.onClick(v);
            return;
        }
        // Without a button listener the play button is tried first; only when none was bound does
        // the click go through onPrimaryClick, which reports and may hand it to clickListener.
        if (handlePrimaryButton()) {
            return;
        }

        onPrimaryClick(v);
    }

    /*
     * 处理播放按钮操作
     */
    private boolean handlePrimaryButton() {
        if (primaryButton != null) {
            PlayButtonUtils.launchPlayer(primaryButton);
            clickHandler.reportButtonClick(primaryButton);
            return true;
        }
        return false;
    }

    public void onDownloadClick(View view) {
        if (downloadClickListener != null) {
            downloadClickListener.onClick(view);
            return;
        }
        // buttonList is null before the first bind or after onStart4, so the tap is ignored then.
        if (buttonList == null) {
            Logger3.info("StylePictureLeftTextRightVM", "buttonList is null,Click is not responsed");
            return;
        }

        // Uses the same type-9 button as hasPrimaryButton; a missing button or item id leaves
        // nothing to download.
        Button button = CommonViewUtils.findButtonByType(buttonList, 9);
        if (button == null || TextUtils.isEmpty(button.strItemId)) {
            return;
        }

        // Only the id and source info are carried into the Album passed to the download screen
        // under KEY_ALBUM.
        Album album = new Album();
        album.albumID = button.strItemId ;
        album.sourceInfo = button.strSourceInfo;
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_ALBUM", album);
            fragment.startFragment(AlbumDownloadFragment.class, bundle);
        } else {
            // The container activity receives the fragment class name under INTENT_FRAGMENT
            // together with the album.
            Intent intent = new Intent(activity, AlbumDownloadActivity.class);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDownloadFragment.class.getName());
            intent.putExtra("KEY_ALBUM", album);
            activity.startActivity(intent);
        }
    }

    /*
     * 所有子类都必须重载此方法
     */
    public void onMoreClick(View view) {
        final String msg = "Unsupport click the more btn, in parent class!";
        throw new UnsupportedOperationException(msg);
    }

    /*
     * 所有子类都必须重载此方法
     */
    public void onUnlikeClick(View view) {
        final String msg = "Unsupport click the unlike btn, in parent class!";
        throw new UnsupportedOperationException(msg);
    }


    public PayStatus getPayStatus() {
        return payStatus;
    }

    public void setClickHandler(@NonNull StyleReporter clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * An empty title yields ""; a title without subtitle yields just the title; with both, they
     * fill the formatted accessibility string in title, subtitle order.
     */
    public static String buildAccessibilityDesc(CharSequence title, CharSequence subTitle) {
        return TextUtils.isEmpty(title) ? "" :
                TextUtils.isEmpty(subTitle) ? title.toString() :
                        ResourceUtils.getFormattedString(R.string.accessibility_album_title_with_score_desc,
                                new Object[]{title.toString(), subTitle.toString()});
    }
}
