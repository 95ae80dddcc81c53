/*
 * Lets the user pick a moment in a show and share a link to it. A click builds an action sheet
 * around a data-bound layout driven by MarkingTimeViewModel. The view model calls back
 * onPositionChanged with the chosen position, which builds share data with that position appended
 * to each URL, closes the sheet and hands the bundle to the ShareDialog set through setListener.
 * Releasing the view model is tied to the sheet's content view leaving its window.
 */
package zalrenix;

import EVBEBEX.OutShare;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.share.BizOutShare;

public class MarkingTimeViewHolder extends MoreItemViewHolder implements MarkingTimeViewModel.PlayPositionListener
{
    private ShareDialog listener;
    private ShowInfo showInfo;
    private BaseActionSheet dialog;
    private MarkingTimeViewModel presenter;
    private View.OnLayoutChangeListener layoutListener;
    private int fromPage;

    public MarkingTimeViewHolder(Context context, int pageSource)
    {
        super(context);
        // pageSource is a base-class field, and buildShareInfo passes it into BizOutShare.
        this.pageSource = pageSource;
    }

    public void releaseViewModel()
    {
        if (presenter != null)
        {
            presenter.release();
        }
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        showInfo = WupCodec.decode(ShowInfo.class, params.getByteArray("key_extra_show_info"));
        // Decides which exposure event reportExposure sends: 2 and 1 each get their own event, and
        // any other value gets the first one.
        fromPage = params.getInt("FROM_PAGE_SOURCE");
    }

    @Override
    public void performItemClick(View view)
    {
        AppBaseActivity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        dialog = new BaseActionSheet(activity);
        // Each click makes a fresh sheet and view model, replacing the fields left by the previous
        // click.
        presenter = new MarkingTimeViewModel(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final PlayerControlBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.radio_marking_time, null, false);
        binding.setPlayerViewModel(presenter);
        presenter.bindLyricView(binding.lyricView);
        presenter.setData(showInfo);
        View rootView = binding.getRoot();
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {}

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                // Detaching the content view from its window releases whichever view model the
                // field holds at that moment.
                releaseViewModel();
            }
        });

        dialog.setContentView(rootView);
        presenter.setPositionListener(this);
        // Adding the listener and showing the sheet are posted to the main thread, so
        // performItemClick returns before the sheet appears.
        MainThreadUtils.postToMain(() -> {
            layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                int width = right - left;
                // Fires once the seek bar has a non-zero width that differs from its previous
                // width, for example going from 0 to 720 pixels. It then removes itself, so the
                // view model receives the width only once.
                if (width != 0 && oldRight - oldLeft != width)
                {
                    presenter.setViewWidth(width);
                    binding.seekBar.removeOnLayoutChangeListener(layoutListener);
                }
            };
            binding.seekBar.addOnLayoutChangeListener(layoutListener);
            dialog.showInActivity(activity);
        });
        reportExposure();
    }

    private void reportExposure()
    {
        //上报
        if (fromPage == 2)
        {
            ReportHelper.reportThirdEvent();
        }
        else if (fromPage == 1)
        {
            ReportHelper.reportSecondEvent();
        }
        else
        {
            ReportHelper.reportFirstEvent();
        }
        ReportUtil.reportClickWithShow("10186", "8", showInfo.show);
    }

    public void setListener(ShareDialog listener)
    {
        this.listener = listener;
    }

    @Override
    public void onPositionChanged(int position)
    {
        BizOutShare shareInfo = buildShareInfo(position);
        if (shareInfo == null || context == null)
        {
            BannerTips.showInfoTip(context, R.string.error_default_tip);
            return;
        }
        Bundle bundle = new Bundle();
        if (showInfo != null)
        {
            bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
            bundle.putParcelable("key_out_share", shareInfo);
            if (RadioUtil.hasShow(showInfo) && !TextUtils.isEmpty(showInfo.show.showID))
            {
                bundle.putString("key_extra_show_id", showInfo.show.showID);
            }
            // Clearing the dismiss listener first keeps any listener set on the sheet from running
            // on this dismiss.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            listener.show(bundle);
            ReportHelper.reportFourthEvent();
        }
    }

    /**
     * Returns null without a show. The show's own OutShare object is copied before it is changed,
     * so the show keeps its original URLs.
     */
    private BizOutShare buildShareInfo(int position)
    {
        if (!RadioUtil.hasShow(showInfo))
        {
            return null;
        }
        Show show = showInfo.show;
        OutShare outShare = show.share;
        if (outShare != null)
        {
            outShare = WupCodec.decode(OutShare.class, WupCodec.encode(outShare));
            outShare.title = show.name;
            outShare.summary = RadioUtil.getFormattedString(R.string.radio_marking_time_summary, TimeFormatUtils.formatDurationText(position));
            // With position 90, each URL gains the suffix &mt=90, and the summary carries the
            // formatted duration.
            outShare.wxURL = outShare.wxURL + "&mt=" + position;
            outShare.qqURL = outShare.qqURL + "&mt=" + position;
            outShare.dataUrl = outShare.dataUrl + "&mt=" + position;
        }
        // A show without share data still yields a BizOutShare, built around a null OutShare.
        BizOutShare result = new BizOutShare(outShare, 1, pageSource, show.showID, show.sourceInfo);
        return result;
    }
}
