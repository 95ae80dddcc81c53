/*
 * Starts deleting a user-made show. renderView reads the show ID, the source album ID, a FakeShow
 * and an album-detail flag from the bundle. A click with a non-empty show ID starts a global
 * dialog intent built by UgcProfileUtils from the application context, then sends one of two
 * reports, chosen by the flag.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.radio.ugc.model.FakeShow;

public class DeleteUgcViewHolder extends MoreItemViewHolder
{
    private String showId; // 要删除的Ugc ID
    private String albumId; // 来自的专辑
    private FakeShow fakeShow; // fake show
    private boolean fromAlbumDetail; // 是否来自专辑详情页

    public DeleteUgcViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        if (extraData == null)
        {
            Logger3.error("more.DeleteUgcViewHolder", "renderView() error, bundle is null");
            return;
        }

        showId = extraData.getString("key_extra_show_id");
        albumId = extraData.getString("key_extra_album_id");
        fakeShow = (FakeShow) extraData.getSerializable("key_extra_fake_show_info");
        // getBoolean returns false when the key is missing, so such items take the ReportUtils2
        // path.
        fromAlbumDetail = extraData.getBoolean("key_extra_from_album_detail");
    }

    @Override
    public void performItemClick(View view)
    {
        if (!TextUtils.isEmpty(showId))
        {
            // 1、显示弹窗
            Intent intent = UgcProfileUtils.createGlobalDialogIntent(fakeShow, false, showId, albumId);
            RadioContext.getInstance().getAppContext().startActivity(intent);

            // 2、上报日志
            if (fromAlbumDetail)
            {
                // The album detail page reports through StatReporter and every other entry point
                // through ReportUtils2, so one click produces exactly one report.
                StatReporter.report("6");
            }
            else
            {
                ReportUtils2.report("1212", "6");
            }

        }
    }
}
