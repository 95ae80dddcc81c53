/*
 * Opens the comment page as a reply to a given comment on a show. renderView decodes both the show
 * and the comment from the bundle. A click first passes the login check, then opens
 * RadioCommentFragment with both re-encoded, or warns that sharing is not supported when either
 * one is missing.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.danmu.RadioCommentFragment;

public class ShareCommentTag extends MoreItemViewHolder
{
    private ShowInfo showInfo;
    private ShowComment comment;

    public ShareCommentTag(Context context)
    {
        super(context);
    }

    @Override
    public void performItemClick(View view)
    {
        AppBaseActivity activity = getActivity();
        if (activity == null)
        {
            // Without an activity, nothing is reported either.
            Logger3.error("ReplyCommentViewHolder", "activity is null");
        }
        else
        {
            if (RadioUtil.startActivityWithLoginCheck(activity))
            {
                if (comment != null && showInfo != null)
                {
                    Bundle args = new Bundle();
                    args.putByteArray("SHOW_INFO", WupCodec.encode(showInfo));
                    args.putByteArray("REPLY_COMMENT_STRUCT", WupCodec.encode(comment));
                    activity.startFragment(RadioCommentFragment.class, args);
                }
                else
                {
                    BannerTips.showWarningTip(context, R.string.share_not_support);
                    Logger3.error("ReplyCommentViewHolder", "commentdata is null");
                }
            }
            // This report runs whenever an activity exists, whether or not the login check passed
            // or the page opened.
            DoReportV2Record record = ReportRecordFactory2.buildRecord("339", "1");
            BizReportManager.getInstance().reportV2(record);
        }
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);

        if (params != null)
        {
            // Each decode runs on whatever the bundle holds under its key. A null result for
            // either one makes the click show the warning.
            showInfo = WupCodec.decode(ShowInfo.class, params.getByteArray("key_extra_show_info"));
            comment = WupCodec.decode(ShowComment.class, params.getByteArray("key_extra_comment"));
        }
        else
        {
            Logger3.error("ReplyCommentViewHolder", "showinfo is null or showComment is null");
        }
    }
}
