/*
 * Opens a feedback form about one comment. renderView decodes the comment from the bundle's byte
 * array and reads a feedback type that defaults to -1. Each click that finds an activity first
 * sends a report. Then, if the comment has an ID and a type was given, it passes both to
 * AiSeeH5Manager's comment feedback page; otherwise it shows a failure tip.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowComment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

import java.util.HashMap;
import java.util.Map;

public class CommentReportViewHolder extends MoreItemViewHolder
{
    /**
     * -1 means no type was supplied, and a click with this value shows the failure tip instead of
     * opening the form.
     */
    private int feedbackType = -1; // 反馈类型
    private ShowComment comment = null; // app业务给的评论结构体

    public CommentReportViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void performItemClick(View view)
    {
        AppBaseActivity activity = getActivity();
        if (activity == null)
        {
            Logger3.warn("CommentReportViewHolder", "activity is null");
            return;
        }

        // The report is sent on every click that has an activity, even when the checks below stop
        // the form from opening.
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord("339", "3");
        BizReportManager.getInstance().reportV2(doReportV2Record);

        if (null == comment ||
                TextUtils.isEmpty(comment.commentID) ||
                feedbackType == -1)
        {
            BannerTips.showWarningTip(activity, RadioUtil.getString3(R.string.feedback_comment_failed));
            return;
        }

        Logger3.info("CommentReportViewHolder", "startFeedBack,feedbackType:" + feedbackType);
        Map<String, String> ext = new HashMap<>();
        // The keys of the extras map are the values of string resources, so the form receives the
        // comment ID and the type under those names.
        ext.put(RadioUtil.getString3(R.string.aisee_comment_id), comment.commentID);
        ext.put(RadioUtil.getString3(R.string.aisee_feedback_type), String.valueOf(feedbackType));
        // 打开反馈填单
        AiSeeH5Manager.getInstance().gotoSpecificClassificationFeedback(activity, AiSeeH5Manager.commentServiceId, ext);
    }

    @Override
    public void renderView(int layoutId, Bundle data)
    {
        super.renderView(layoutId, data);
        if (data != null)
        {
            comment = WupCodec.decode(ShowComment.class, data.getByteArray("key_extra_comment"));
            // A bundle without this key keeps the -1 default, so a later click fails the type
            // check.
            feedbackType = data.getInt("key_extra_feedback_type", -1);
        }
        else
        {
            Logger3.error("CommentReportViewHolder", "bundle is null");
        }
    }
}
