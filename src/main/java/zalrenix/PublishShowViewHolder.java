/*
 * Opens the publish page with the same bundle renderView received. The click is reported under a
 * different event depending on the from-album-detail flag in that bundle.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.ugc.publish.ui.PublishShowFragment;

/**
 * 上传节目
 */
public class PublishShowViewHolder extends MoreItemViewHolder
{
    private Bundle pageArgs;
    private boolean fromAlbumDetail;

    public PublishShowViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        // Only the reference is kept, so PublishShowFragment receives the very bundle the panel
        // passed in.
        pageArgs = params;
        // params is dereferenced here, so a null bundle fails.
        fromAlbumDetail = params.getBoolean("key_extra_from_album_detail");
    }

    @Override
    public void performItemClick(View view)
    {
        AppBaseActivity activity = getActivity();
        if (activity != null)
        {

            activity.startFragment(PublishShowFragment.class, pageArgs);

            // 上报小无线
            if (fromAlbumDetail)
            {
                // 专辑详情页上传节目小无线，值为5
                StatReporter.report("5");

            }
            else
            {
                ReportUtils2.report("1212", "5");
            }
        }
    }
}
