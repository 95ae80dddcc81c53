/*
 * Builds and drives the header of a broadcast detail screen: a blurred cover, a small cover, the
 * title, play count, the show on air now, a collect toggle and three day tabs. initView2 must run
 * first, because it looks up every view that createView, bindBroadcastInfo and the click handlers
 * later use. bindBroadcastInfo stores the info and renders it. Collect clicks go through
 * FollowService, which reports back through onResult with this holder as the listener. The shared
 * collected flag and the text of collectText are kept in step by setCollected, whether the change
 * comes from a click result or from an EventBus event. The constructor registers with EventBus, so
 * events can arrive before any view exists.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.cover.CoverContainer;

import vapor.event.Subscribe;

public class BroadcastDetailHeaderViewHolder extends BaseViewHolder implements View.OnClickListener
{
    /**
     * Resolved once, when the class is first loaded, so RadioContext must already hold a context
     * by then; the same pixel size is used for the width and the height of the small cover.
     */
    private static final int smallCoverSize = RadioContext.getInstance().getContext().getResources()
            .getDimensionPixelSize(R.dimen.album_detail_header_small_cover_length);

    private Activity activity;

    RelativeLayout rootLayout;
    CoverContainer coverContainer;
    AsyncImageView coverImage;

    AsyncImageView smallCover;
    TextView titleText;
    TextView playCountText;
    ImageView playButton;
    TextView playingLabel;
    TextView playingNameText;
    TextView collectText;

    View tabLayout;
    RelativeLayout yesterdayTab;
    TextView yesterdayText;
    View yesterdayLine;
    RelativeLayout todayTab;
    TextView todayText;
    View todayLine;
    RelativeLayout tomorrowTab;
    TextView tomorrowText;
    View tomorrowLine;

    /**
     * Kept after bindBroadcastInfo so that onEventCollectBroadcast can compare broadcast ids; it
     * stays null until a non-null info is bound.
     */
    private BroadcastInfo broadcastInfo;
    /**
     * Holds the view id of one of the three tab RelativeLayouts; onClick compares clicked view ids
     * against it.
     */
    private int selectedTabId; // 当前选中的 tab 条目的id
    private TabSelectListener tabListener;

    /**
     * Mirrors the collect state shown on collectText; the click listener reads it to choose
     * between collect and uncollect.
     */
    private boolean collected;

    public BroadcastDetailHeaderViewHolder(BizContainerFragment host)
    {
        super(host);
        activity = host.getActivity();
        // Registered here, before any view is looked up, so setCollected guards against a null
        // collectText.
        EventBus.getInstance().registerWeak(this);
    }

    /**
     * Must be called before createView or bindBroadcastInfo; each helper fills its group of fields
     * from the same root layout.
     */
    public void initView2(View rootView)
    {
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.broadcast_detail_header_root);
        initCoverViews(rootLayout);
        initInfoViews(rootLayout);
        initTabViews(rootLayout);

        Logger3.debug("broadcast.BroadcastDetailHeaderViewHolder", "initView() is executing");
    }

    private void initCoverViews(RelativeLayout rootLayout)
    {
        coverContainer = (CoverContainer) rootLayout.findViewById(R.id.cover_container);

        // The cover view is created in code rather than taken from the layout, then handed to the
        // CoverContainer, which places it.
        coverImage = new AsyncImageView(rootLayout.getContext());
        ViewGroup.LayoutParams coverImageLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverImage.setLayoutParams(coverImageLayoutParams);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);

        Drawable defaultDrawable = RadioContext.getInstance().getImageManager().loadDrawable(R.drawable
                .bg_defaultdiagram_cover, null).getDrawable();

        coverImage.setImageDrawable(defaultDrawable);
        // Images loaded later into the cover go through BlurTransformation; until one arrives, the
        // default drawable set above is shown, with the colour resource as the loading
        // placeholder.
        coverImage.getDisplayOptions().setPlaceholderResource(R.color.radio_B2).setProcessor(new BlurTransformation());
        coverContainer.setCoverView(coverImage);
        coverContainer.setGravity(Gravity.BOTTOM);

        // The height is the screen width times the factor, rounded; for example, a width of 1080
        // gives 1080 × 0.5999999940395355 ≈ 647.99, which rounds to 648.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(), (int) Math
                .round(DisplayUtils.getScreenWidth() * 0.5999999940395355));
        coverContainer.setLayoutParams(params);
        coverContainer.setOffset(0, 0);
    }

    private void initInfoViews(RelativeLayout rootLayout)
    {
        smallCover = (AsyncImageView) rootLayout.findViewById(R.id.radio_broadcast_detail_small_cover);
        // Asks the image loader to size the thumbnail to the square dimension resolved in
        // smallCoverSize.
        smallCover.getDisplayOptions().setSize(smallCoverSize, smallCoverSize);

        titleText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_title);
        playCountText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_play_count);
        playButton = (ImageView) rootLayout.findViewById(R.id.radio_broadcast_detail_play_btn);
        playingLabel = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_playing);
        playingNameText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_playing_name);
        collectText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_collect);
    }

    private void initTabViews(RelativeLayout rootLayout)
    {
        tabLayout = rootLayout.findViewById(R.id.radio_broadcast_detail_tab);

        yesterdayTab = (RelativeLayout) rootLayout.findViewById(R.id.radio_broadcast_detail_tab_yesterday);
        yesterdayText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_tab_yesterday_text);
        yesterdayLine = rootLayout.findViewById(R.id.radio_broadcast_detail_tab_yesterday_line);

        todayTab = (RelativeLayout) rootLayout.findViewById(R.id.radio_broadcast_detail_tab_today);
        todayText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_tab_today_text);
        todayLine = rootLayout.findViewById(R.id.radio_broadcast_detail_tab_today_line);

        tomorrowTab = (RelativeLayout) rootLayout.findViewById(R.id.radio_broadcast_detail_tab_tomorrow);
        tomorrowText = (TextView) rootLayout.findViewById(R.id.radio_broadcast_detail_tab_tomorrow_text);
        tomorrowLine = rootLayout.findViewById(R.id.radio_broadcast_detail_tab_tomorrow_line);

        // Today is the starting selection, so a first click on the today tab is ignored by
        // onClick.
        selectedTabId = R.id.radio_broadcast_detail_tab_today;
        // All three tabs share this holder's onClick; the play and collect buttons use their own
        // anonymous listeners, so only tab clicks reach it.
        yesterdayTab.setOnClickListener(this);
        todayTab.setOnClickListener(this);
        tomorrowTab.setOnClickListener(this);
    }

    @Override
    public View createView()
    {
        // Returns null if initView2 has not run yet.
        return rootLayout;
    }

    private void setTabSelected(Pair<TextView, View> selectedTab)
    {
        // A null pair comes from getTabPair for an id that is not one of the three tabs, and then
        // nothing is restyled.
        if (selectedTab != null)
        {
            if (selectedTab.first != null && selectedTab.second != null)
            {
                // The chosen tab gets the skinT1 theme colour and its underline; updateTabStyles
                // dims the other two tabs.
                selectedTab.first.setTextColor(ThemeUtils.getThemeColor(getContext(), R.attr.skinT1));
                selectedTab.second.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the two tabs that are not selected to skinT3 and hides their underlines; an id outside
     * the three cases changes nothing.
     */
    private void updateTabStyles(int selectedTabId)
    {
        switch (selectedTabId)
        {
            case R.id.radio_broadcast_detail_tab_yesterday:
                tomorrowText.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.skinT3));
                tomorrowLine.setVisibility(View.GONE);
                todayText.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.skinT3));
                todayLine.setVisibility(View.GONE);
                break;
            case R.id.radio_broadcast_detail_tab_today:
                tomorrowText.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.skinT3));
                tomorrowLine.setVisibility(View.GONE);
                yesterdayText.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.skinT3));
                yesterdayLine.setVisibility(View.GONE);
                break;
            case R.id.radio_broadcast_detail_tab_tomorrow:
                yesterdayText.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.skinT3));
                yesterdayLine.setVisibility(View.GONE);
                todayText.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.skinT3));
                todayLine.setVisibility(View.GONE);
                break;
        }
    }

    public void bindBroadcastInfo(BroadcastInfo broadcastInfo)
    {
        // A null info is logged and ignored, which leaves the previously stored info and the
        // rendered views unchanged.
        if (broadcastInfo == null)
        {
            Logger3.error("broadcast.BroadcastDetailHeaderViewHolder", "broadcastInfo is null");
            return;
        }

        this.broadcastInfo = broadcastInfo;
        renderInfo2(broadcastInfo);
    }

    /**
     * Fills every header view from the info; the on-air show is worked out once, at bind time,
     * against the server clock.
     */
    private void renderInfo2(BroadcastInfo broadcastInfo)
    {
        Logger3.debug("broadcast.BroadcastDetailHeaderViewHolder", "renderInfo() for headerView");

        smallCover.loadImage(RadioUtil.getPictureUrlByType(broadcastInfo.cover,
                ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));

        // name
        titleText.setText(broadcastInfo.name);

        // heat
        RadioUtil.setDurationText(playCountText, broadcastInfo.lPlayNum);

        // play button
        bindPlayButton(broadcastInfo);

        // program playing now
        BroadcastShow playingShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
        // With no show on air, the label switches to the none-playing string and the name is
        // cleared, so no stale show name stays on screen.
        if (playingShow != null)
        {
            playingLabel.setText(RadioUtil.getString(R.string.radio_broadcast_detail_playing));
            playingNameText.setText(playingShow.showName);
        }
        else
        {
            playingLabel.setText(RadioUtil.getString(R.string.radio_broadcast_detail_none_playing));
            playingNameText.setText("");
        }

        // collect button
        bindCollectButton(broadcastInfo);
    }

    /**
     * Updates only the show name; the playing label keeps whatever renderInfo2 last set, and a
     * null show is ignored.
     */
    public void setPlayingShow(BroadcastShow show)
    {
        if (show != null)
        {
            playingNameText.setText(show.showName);
        }
    }

    private void bindCollectButton(final BroadcastInfo info)
    {
        // Only a value of exactly 1 counts as collected; any other value shows the uncollected
        // state.
        collected = (info.isCollected == 1);
        setCollected(collected);

        collectText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LegacyLogger.debug("broadcast.BroadcastDetailHeaderViewHolder", "onClick collection, collected=" + collected);
                // Without a network the click only shows a tip, and neither the flag nor the
                // button changes.
                if (!NetworkUtils2.isNetworkAvailable(host.getActivity()))
                {
                    BannerTips.showInfoTip(host.getActivity(), RadioUtil.getString(R.string.common_network_unavailable));
                    return;
                }

                // If no FollowService is registered the click does nothing.
                FollowService pService = getCollectionService();
                if (pService != null)
                {
                    boolean success;
                    // The current flag picks the request: a collected broadcast is uncollected,
                    // otherwise it is collected; this holder is passed as the result listener.
                    if (collected)
                    {
                        success = pService.uncollectBroadcast(host.getActivity(), null,
                                info, BroadcastDetailHeaderViewHolder.this, null);
                    }
                    else
                    {
                        success = pService.collectBroadcast(host.getActivity(), null,
                                info, BroadcastDetailHeaderViewHolder.this, null);
                    }
                    if (success)
                    {
                        // The button stays disabled until handleCollectResult re-enables it, which
                        // blocks a second request while one is pending.
                        collectText.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Also called from handleCollectResult and the EventBus handler; the flag is always stored,
     * but the text and selected state are updated only once collectText exists.
     */
    public void setCollected(boolean collected)
    {
        this.collected = collected;
        if (collectText != null)
        {
            if (collected)
            {
                collectText.setText(RadioUtil.getString(R.string.album_detail_collected));
            }
            else
            {
                collectText.setText(RadioUtil.getString(R.string.album_detail_collect));
            }
            collectText.setSelected(this.collected);
        }
    }

    /**
     * The on-air check runs at click time rather than at bind time, so a header bound before a
     * show starts can still play once the show is live.
     */
    private void bindPlayButton(final BroadcastInfo broadcastInfo)
    {
        playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (BroadcastTiming.findLiveBroadcastShow2(broadcastInfo) == null)
                {
                    BannerTips.showInfoTip(host.getActivity(), RadioUtil.getString(R.string.radio_broadcast_no_playing_show));
                    return;
                }

                BroadcastUtils.playLiveAndOpenBroadcast(host, broadcastInfo);
            }
        });
    }

    /**
     * Looked up again on every call; the result can be null, and the collect click checks for
     * that.
     */
    private static FollowService getCollectionService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    /**
     * Returns the tab container view, which is null until initView2 has run.
     */
    public View isHostAlive()
    {
        return tabLayout;
    }

    /**
     * A click on the tab that is already selected is ignored; otherwise the new tab is
     * highlighted, the others are dimmed, and then the listener is notified.
     */
    @Override
    public void onClick(View v)
    {
        // tab click
        if (selectedTabId != v.getId())
        {
            selectedTabId = v.getId();
            setTabSelected(getTabPair(selectedTabId));
            updateTabStyles(selectedTabId);

            // Only one listener is held; setTabListener replaces it, and null turns notification
            // off.
            if (tabListener != null)
            {
                tabListener.onTabSelected(v);
            }
        }
    }

    /**
     * Maps a tab id to its text and underline views; any other id yields null, which
     * setTabSelected treats as a no-op.
     */
    private Pair<TextView, View> getTabPair(int tabId)
    {
        Pair<TextView, View> pair = null;
        switch (tabId)
        {
            case R.id.radio_broadcast_detail_tab_yesterday:
                pair = new Pair<TextView, View>(yesterdayText, yesterdayLine);
                break;
            case R.id.radio_broadcast_detail_tab_today:
                pair = new Pair<TextView, View>(todayText, todayLine);
                break;
            case R.id.radio_broadcast_detail_tab_tomorrow:
                pair = new Pair<TextView, View>(tomorrowText, tomorrowLine);
                break;
        }
        return pair;
    }

    // 设置tab click listener
    public void setTabListener(TabSelectListener listener)
    {
        tabListener = listener;
    }

    /**
     * Receives the clicked tab RelativeLayout, so implementers can tell the day apart by its id.
     */
    public interface TabSelectListener
    {
        void onTabSelected(View view);
    }

    @Override
    public void onResult(BizResult result)
    {
        // Only result id 3005 is routed to handleCollectResult; every other id is only logged.
        switch (result.getId())
        {
            case 3005:
                handleCollectResult(result);
                break;
            default:
                LegacyLogger.warn("broadcast.BroadcastDetailHeaderViewHolder", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void handleCollectResult(BizResult result)
    {
        // Re-enabled first, on both paths, to undo the disable done when the request was sent.
        collectText.setEnabled(true);
        if (!result.getSucceed())
        {
            LegacyLogger.error("broadcast.BroadcastDetailHeaderViewHolder", "onDoCollect() failed, errorCode=" + result.getResultCode()
                    + " errorMsg=" + result.getResultMsg());
            // On failure the flag is left as it was and the server message is shown for 1000 ms.
            BannerTips.showTip(activity, 2, result.getResultMsg(), 1000);
        }
        else
        {
            // On success the new state is taken from the result's "KEY_IS_TICKED" entry rather
            // than by flipping the old flag.
            collected = (Boolean) result.get("KEY_IS_TICKED");
            setCollected(collected);

            if (collected)
            {
                BannerTips.showTip(activity, 0,
                        RadioUtil.getString(R.string.already_collect),
                        1000);
            }
            else
            {
                BannerTips.showTip(activity, 0,
                        RadioUtil.getString(R.string.already_undo_collect),
                        1000);
            }
        }
    }

    @Subscribe
    public void onEventCollectBroadcast(RadioEventModels.BroadcastHolder.BroadcastData event)
    {
        // Ids are compared with TextUtils.equals, so a null id on either side matches only another
        // null id.
        String broadcastId = (event.broadcast != null ? event.broadcast.broadcastId : null);
        if(broadcastInfo != null && TextUtils.equals(broadcastId, broadcastInfo.broadcastId))
        {
            // Only the flag and the text change here; the enabled state of collectText is left to
            // handleCollectResult.
            setCollected(event.enabled);
        }
    }
}
