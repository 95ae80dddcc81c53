/*
 * Republishes a show from the FakeShow object that renderView stored, by handing it to the
 * AlbumSelector service.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.radio.ugc.model.FakeShow;

/**
 * 根据 FakeShow 重新发布节目
 */
public class FakeShowViewHolder2 extends MoreItemViewHolder
{
    private FakeShow fakeShow;

    public FakeShowViewHolder2(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        // Read without a null check, so renderView needs a non-null bundle.
        fakeShow  = (FakeShow)params.getSerializable("key_extra_fake_show_info");
    }

    @Override
    public void performItemClick(View view)
    {
        // A missing FakeShow or an empty fakeID drops the click without reporting it.
        if(fakeShow == null || TextUtils.isEmpty(fakeShow.fakeID)){
            return;
        }

        // Without the service the republish is skipped, but the report below still runs.
        AlbumSelector selector = (AlbumSelector)RadioContext.getInstance().getAccountService(AlbumSelector.class);
        if (selector != null) {
            selector.redoPublishFromFakeShow2(fakeShow,false);
        }

        ReportUtils2.report("1212", "7");
    }
}
