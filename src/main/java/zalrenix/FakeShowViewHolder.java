/*
 * Reads a FakeShow from the render bundle and, on click, asks the AlbumSelector service to publish
 * it again, passing false as the second argument. The click does nothing unless the FakeShow has a
 * non-empty fakeID and the service is available.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.radio.ugc.model.FakeShow;

public class FakeShowViewHolder extends MoreItemViewHolder
{
    private FakeShow fakeShow;

    public FakeShowViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        // Unlike the other holders, this one reads the bundle without a null check.
        fakeShow = (FakeShow) extraData.getSerializable("key_extra_fake_show_info");
    }

    @Override
    public void performItemClick(View view)
    {
        if (fakeShow != null && !TextUtils.isEmpty(fakeShow.fakeID))
        {
            // 重做发布
            final AlbumSelector manager = RadioContext.getInstance().getService(AlbumSelector.class);
            if (manager != null)
            {
                manager.redoPublishFromFakeShow2(fakeShow, false);
            }
        }
    }
}
