/*
 * Reports rank event 24 when a banner is clicked and event 26 when it is exposed, using the
 * banner's id as the item id. A null or empty bizId skips the report in both cases.
 */
package zalrenix;

import EVBEBEX.Banner;

import android.text.TextUtils;
import android.view.View;

public class RankBannerHandler extends DiscoveryBannerViewHolder
{
    public RankBannerHandler(BizContainerFragment f, int w, int h, View parent)
    {
        super(f, w, h, parent);
    }

    @Override
    protected void onBannerClicked(String bizId, Banner item)
    {
        if (!TextUtils.isEmpty(bizId))
        {
            RankReportHelper.reportEvent24(String.valueOf(item.id));
        }
    }

    @Override
    protected void onBannerExposed(String bizId, Banner item)
    {
        if (!TextUtils.isEmpty(bizId))
        {
            RankReportHelper.reportEvent26(String.valueOf(item.id));
        }
    }
}
