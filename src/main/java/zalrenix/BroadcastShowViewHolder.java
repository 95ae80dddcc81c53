/*
 * Builds one list row for a broadcast show and rebinds it to any show, choosing between a live, a
 * replay and a bookable presentation. bindShowByType stores the show, the channel info and the
 * show list, sets the title and highlight, then dispatches on the caller's type; type 2 lets the
 * show's timing status decide. A replay row whose show has no url fetches it through
 * BroadcastDetailService and passes this holder as the callback. onResult routes result id 19006
 * to handleShowResult, which fills in the url and starts playback. requestedShow carries the
 * tapped show across that request, while broadcastInfo and showList are read from the latest bind.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.GetBroadcastShowRsp;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.liveroom.widget.BroadcastBookButton;

import java.util.ArrayList;

/**
 * 根据数据类型使用不同的View Holder：直播、回听、可预定
 */
public class BroadcastShowViewHolder extends BizResultHandler {
    private static final String TAG = "broadcast.ShowViewHolderForBroadcast";

    /**
     * Fixed row height of 60dp, converted to pixels once when the class loads and applied on every
     * bind.
     */
    private static final int listItemHeight = DisplayUtils.dpToPx(60.0F);

    private View itemView;
    private View bgView;

    private TextView titleView;
    private TextView timeView;
    private TextView playView;
    private BroadcastBookButton bookButton;

    private BroadcastInfo broadcastInfo;
    private BroadcastShow broadcastShow;
    private ArrayList<BroadcastShow> showList;
    /**
     * The show whose replay url is being fetched. It is set on tap just before the request and
     * read in handleShowResult, so it can differ from broadcastShow if the row was rebound
     * meanwhile.
     */
    private BroadcastShow requestedShow;

    public BroadcastShowViewHolder(BizContainerFragment host) {
        super(host);

        // Views are inflated once, here, so createView always returns the same itemView and each
        // bind only updates it.
        initViews();
    }

    protected void initViews() {
        // Inflating with a null parent means no layout params come from a parent, which is why
        // bindShowByType sets AbsListView params itself.
        itemView = LayoutInflater.from(host.getContext()).
                inflate(R.layout.radio_broadcast_detail_show_item, null, false);

        bgView = itemView.findViewById(R.id.radio_broadcast_detail_show_item_bg);
        titleView = (TextView) itemView.findViewById(R.id.radio_broadcast_detail_show_item_title);
        timeView = (TextView) itemView.findViewById(R.id.radio_broadcast_detail_show_item_time);
        playView = (TextView) itemView.findViewById(R.id.radio_broadcast_detail_show_item_play);
        bookButton = (BroadcastBookButton) itemView.findViewById(R.id.radio_broadcast_detail_show_item_book);
    }

    @Override
    public View createView() {
        return itemView;
    }

    /**
     * 更新状态，并绑定View
     */
    public void bindShowByType(BroadcastShow broadcastShow, BroadcastInfo broadcastInfo,
                               ArrayList<BroadcastShow> showList, int type) {
        // Returns before touching any view, so a recycled row given bad data keeps showing its
        // previous show.
        if (broadcastShow == null || broadcastInfo == null || TextUtils.isEmpty(broadcastInfo.broadcastId)) {
            Logger3.debug(TAG, "data is null");
            return;
        }

        this.broadcastShow = broadcastShow;
        this.broadcastInfo = broadcastInfo;
        this.showList = showList;

        titleView.setText(broadcastShow.showName);
        updateHighlight(broadcastInfo, broadcastShow);
        // Type 1 always renders as a replay and type 3 as bookable, while type 2 defers to
        // bindShow. Any other value leaves the time text, buttons and click listener from the
        // previous bind.
        switch (type) {
            case 1:
                bindReplay(broadcastShow, broadcastInfo, showList);
                break;

            case 2:
                bindShow(broadcastShow, broadcastInfo, showList);
                break;

            case 3:
                bindBookable(broadcastShow, broadcastInfo.broadcastId);
                break;

            default:
                break;
        }

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listItemHeight);
        itemView.setLayoutParams(lp);
    }

    /**
     * The highlight depends only on whether this show is the one now playing, whatever the type.
     */
    private void updateHighlight(BroadcastInfo broadcastInfo, BroadcastShow broadcastShow) {
        if (BroadcastUtils.isPlayingBroadcastShow(broadcastInfo, broadcastShow)) {
            applyHighlightStyle();
        } else {
            applyNormalStyle();
        }
    }

    private void applyNormalStyle() {
        titleView.setTextColor(ThemeUtils.getSkinColor(getContext(), R.attr.skinT2));
        // Resource id 0 removes the background, which clears a highlight drawable left on a
        // recycled row.
        bgView.setBackgroundResource(0);
    }

    protected void applyHighlightStyle() {
        titleView.setTextColor(ThemeUtils.getSkinColor(getContext(), R.attr.skinT1));
        bgView.setBackgroundResource(R.drawable.line_high_light);
    }

    private void bindShow(BroadcastShow show, final BroadcastInfo broadcastInfo, final ArrayList<BroadcastShow> showList) {
        // Status 1 binds as playing, 2 as replay and 3 as bookable; any other status leaves the
        // time text, buttons and listeners as they were.
        int broadcastStatus = BroadcastTiming.getBroadcastStatus(show);
        switch (broadcastStatus) {
            case 1:
                bindPlaying(show, broadcastInfo);
                break;

            case 2:
                bindReplay(show, broadcastInfo, showList);
                break;

            case 3:
                bindBookable(show, broadcastInfo.broadcastId);
                break;

            default:
                break;
        }
    }

    private void bindPlaying(BroadcastShow broadcastShow, final BroadcastInfo broadcastInfo) {
        String timeText = getAppResources().getString(
                R.string.radio_broadcast_playing,
                DateUtils2.formatTime(RadioUtil.secondsToMillis(broadcastShow.startTime)),
                DateUtils2.formatTime(RadioUtil.secondsToMillis(broadcastShow.endTime)));
        timeView.setText(timeText);
        playView.setVisibility(View.VISIBLE);
        // Hiding the book button and dropping its listener keeps a recycled row from showing or
        // reacting to a bookable show's button.
        bookButton.setVisibility(View.GONE);
        bookButton.setOnClickListener(null);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the show that is already playing does nothing; otherwise live playback
                // starts and the broadcast page opens.
                if (!BroadcastUtils.isPlayingBroadcastShow(broadcastInfo, broadcastShow)) {
                    BroadcastUtils.playLiveAndOpenBroadcast(host, broadcastInfo);
                }
            }
        });
    }

    private void bindBookable(BroadcastShow broadcastShow, String broadcastId) {
        String timeText = getAppResources().getString(
                R.string.radio_broadcast_play,
                DateUtils2.formatTime(RadioUtil.secondsToMillis(broadcastShow.startTime)),
                DateUtils2.formatTime(RadioUtil.secondsToMillis(broadcastShow.endTime)));
        timeView.setText(timeText);
        playView.setVisibility(View.GONE);
        bookButton.setVisibility(View.VISIBLE);
        bookButton.bindBroadcastShow(broadcastShow, broadcastId, 0);
        // The row itself is made inert, so only the book button reacts on a bookable show.
        itemView.setOnClickListener(null);
    }

    private void bindReplay(BroadcastShow broadcastShow, final BroadcastInfo broadcastInfo,
                            final ArrayList<BroadcastShow> showList) {
        String timeText = getAppResources().getString(
                R.string.radio_broadcast_replay,
                DateUtils2.formatTime(RadioUtil.secondsToMillis(broadcastShow.startTime)),
                DateUtils2.formatTime(RadioUtil.secondsToMillis(broadcastShow.endTime)));
        timeView.setText(timeText);
        playView.setVisibility(View.GONE);
        bookButton.setVisibility(View.GONE);
        bookButton.setOnClickListener(null);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BroadcastUtils.isPlayingBroadcastShow(broadcastInfo, broadcastShow)) {
                    // With no url yet, the url is requested and playback waits for onResult; if
                    // the service is not available, the tap does nothing.
                    if (TextUtils.isEmpty(broadcastShow.url)) {
                        BroadcastDetailService service = RadioContext.getInstance().getServiceOf(BroadcastDetailService.class);
                        if (service != null) {
                            requestedShow = broadcastShow;
                            service.getBroadcastShow(broadcastShow.showId, null,
                                    broadcastShow.sourceInfo, BroadcastShowViewHolder.this);
                        }
                    } else {
                        BroadcastUtils.playDemandAndOpenBroadcast(host, broadcastInfo, showList, broadcastShow);
                    }
                }
            }
        });
    }

    public static Resources getAppResources() {
        return RadioContext.getInstance().getApplication().getResources();
    }

    @Override
    public void onResult(BizResult result) {
        // Only id 19006, the show request made on a replay tap, is handled; any other id is logged
        // and ignored.
        switch (result.getId()) {
            case 19006:
                handleShowResult(result);
                break;

            default:
                Logger3.warn(TAG, "onBusinessResultImpl() unhandle id=" + result.getId());
        }
    }

    private void handleShowResult(BizResult result) {
        GetBroadcastShowRsp rsp = (GetBroadcastShowRsp) result.getData();
        // A missing response, show or url counts as failure: the result message is shown as a tip
        // and nothing plays.
        if (rsp == null || rsp.broadcastShow == null || TextUtils.isEmpty(rsp.broadcastShow.url)) {
            Logger3.warn(TAG, "onGetBroadcastShow() failed, errorCode=" + result.getResultCode() +
                    " errorMsg=" + result.getResultMsg());
            BannerTips.showInfoTip(host.getActivity(), result.getResultMsg());
            return;
        }

        // Writes the url into the show that was tapped (the row may have been rebound to another
        // show while the request was pending), so a later tap plays directly without fetching
        // again.
        requestedShow.url = rsp.broadcastShow.url;
        BroadcastUtils.playDemandAndOpenBroadcast(host, broadcastInfo, showList, requestedShow);
    }
}
