/*
 * Shows one non-gift danmu comment at a time as an inflated item view with avatar, text and a tap
 * action. addDanmuItem turns away null items, gift items and input while the danmu is off. It
 * stores an accepted item in danmuItem and asks the base view to update, and bindView then styles
 * the item view from that stored item. Each new item replaces the previous one, so bindView reads
 * the latest accepted item. The right margin computed in the constructors is applied to every item
 * view that createItemView inflates.
 */
package com.tencent.radio.danmu.view;

import EVBEBEX.ShowComment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.widget.ShareImageView;
import com.tencent.radio.playback.ui.PlayerViewWrapper;

import zalrenix.AppContext;
import zalrenix.AppRuntime;
import zalrenix.DanmuItem;
import zalrenix.DanmuLikeManager;
import zalrenix.DanmuUtils;
import zalrenix.IDanmuView;
import zalrenix.ImageOptions;
import zalrenix.PlayerManager;
import zalrenix.PlayerPage;
import zalrenix.RadioUtil;
import zalrenix.ReportDispatcher;
import zalrenix.ReportFactory;
import zalrenix.DisplayUtils;
import zalrenix.ShareClickHandler;
import zalrenix.ThemeUtils;

public class CommentDanmuView extends BaseDanmuView implements IDanmuView
{
    private DanmuItem danmuItem = null;
    private DanmuLikeManager danmuLikeManager;
    private int rightMargin = 0;

    public CommentDanmuView(Context context)
    {
        super(context);
        initRightMargin();
    }

    public CommentDanmuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initRightMargin();
    }

    public CommentDanmuView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initRightMargin();
    }

    @Override
    View createItemView()
    {
        // Inflated without attaching, so the returned view is not yet a child of this view; the
        // cast below needs content_layout's layout params to be MarginLayoutParams, or a
        // ClassCastException is thrown.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.danmaku_content_item_view, this, false);
        View layout = view.findViewById(R.id.content_layout);
        ((ViewGroup.MarginLayoutParams)layout.getLayoutParams()).rightMargin = rightMargin;
        return view;
    }

    private void initRightMargin()
    {
        if (!isInEditMode())
        {
            // The right margin is 15% of the screen width, for example 162 px on a 1080 px wide
            // screen. It is skipped in edit mode, so the layout preview does not call DisplayUtils
            // and the margin stays 0.
            rightMargin = (int)(DisplayUtils.getScreenWidth() * 0.15);
        }
    }

    @Override
    public boolean addDanmuItem(final DanmuItem danmuItem)
    {
        // Returning false means the item was not taken: the input is null, or the danmu is
        // switched off, since isDanmuEnabled reads the inherited visible flag.
        if (danmuItem == null || !isDanmuEnabled())
        {
            return false;
        }

        // gift items are shown by the gift view
        if (DanmuUtils.isValid(danmuItem))
        {
            return false;

        }
        // Only the latest item is kept; an earlier item that has not been bound yet is
        // overwritten, not queued.
        this.danmuItem = danmuItem;
        updateView();
        return true;
    }

    @Override
    public void setIsDanmuVisible(boolean visible)
    {
        setIsDanmuViewVisible(visible);
    }

    public boolean isDanmuEnabled()
    {
        return visible;
    }

    @Override
    public void reset()
    {
        clearView();
    }

    @Override
    public int getType()
    {
        return 1;
    }

    @Override
    void onShow()
    {
    }

    @Override
    void onHide()
    {
    }

    public void setDanmuLikeManager(DanmuLikeManager danmuLikeManager)
    {
        this.danmuLikeManager = danmuLikeManager;
    }

    @Override
    int getAnimationLeftOrRight()
    {
        return 0;
    }

    @Override
    void bindView(final View view)
    {
        // Nothing is bound until an item with content has been accepted, so the view keeps its
        // inflated defaults.
        if (danmuItem == null || danmuItem.content == null)
        {
            return;
        }
        // 样式
        View contentLayout = view.findViewById(R.id.content_layout);

        TextView contentText = (TextView)view.findViewById(R.id.danmu_content_textview);
        boolean isSelf = false;
        // isSelf stays false for logged-out users; when logged in, TextUtils.equals compares the
        // sender id with the account uid and counts two nulls as equal.
        if (AppContext.getInstance().getUserManager().isLogin())
        {
            String danmuId = danmuItem.getSenderId();
            String selfId = AppRuntime.getInstance().getAccount().getUid();
            isSelf = TextUtils.equals(danmuId, selfId);
        }
        // Stored on the item because the click handler below reads isSelf back to stop users
        // liking their own comment.
        danmuItem.setSelf(isSelf);

        final ShowComment comment = danmuItem.content;
        // Type 888 and the user's own comments share the theme's skinT1 colour; every other
        // comment uses text_primary.
        if (888 == comment.type || isSelf)
        {
            int color = ThemeUtils.getThemeColor(getContext(), R.attr.skinT1);
            contentText.setTextColor(color);
        }
        else
        {
            int color = RadioUtil.getColor(R.color.text_primary);
            contentText.setTextColor(color);
        }
        contentText.setText(comment.text);

        AsyncImageView headImage = (AsyncImageView)view.findViewById(R.id.danmu_head_image);
        int avatarSize = RadioUtil.getDimensionPixelSize(R.dimen.comment_avatar_size);
        ImageOptions options = new ImageOptions();
        // The avatar is clipped to a square whose sides are both comment_avatar_size, with
        // danmu_avatar_default set as the default image.
        headImage.getAsyncOptions().setClipSize(avatarSize, avatarSize).setPreProcessor(new ImageOptions())
                .setProcessor(options).setDefaultImage(R.drawable.danmu_avatar_default);
        if (comment.owner != null)
        {
            headImage.setAsyncImage(RadioUtil.getImageUrl(comment.owner.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }
        else
        {
            headImage.setAsyncImage((String)null);
        }
        // Type 999 comments show no avatar.
        headImage.setVisibility(comment.type == 999 ? View.GONE : View.VISIBLE);

        // The tap action is chosen by the comment captured at bind time: type 999 reports event
        // 1200/27 and expands the player, type 888 forwards a click to the current player page's
        // share image, and any other type opens the like UI.
        contentLayout.setOnClickListener(
                (v) -> {
                    if (999 == comment.type)
                    {
                        ReportDispatcher.getInstance().report(ReportFactory.build("1200", "27"));
                        PlayerManager.getInstance().setExpanded(true);
                    }
                    else if (888 == comment.type)
                    {
                        PlayerPage page = PlayerViewWrapper.getInstance().getPanel().getCurrentPage();
                        // Only a page that implements ShareClickHandler and has a non-null share
                        // image reacts; otherwise the tap does nothing.
                        if (page instanceof ShareClickHandler)
                        {
                            ShareClickHandler holder = (ShareClickHandler)page;
                            ShareImageView share = holder.getShareImage();
                            if (share != null)
                            {
                                holder.onClick(share);
                            }
                        }
                    }
                    else
                    {
                        // Own comments cannot be liked, and nothing happens until
                        // setDanmuLikeManager has supplied a manager; the like UI is anchored on
                        // the bound item view.
                        if (!danmuItem.isSelf() && danmuLikeManager != null)
                        {
                            danmuLikeManager.showLike(view, comment);
                        }
                    }
                }
        );
    }
}
