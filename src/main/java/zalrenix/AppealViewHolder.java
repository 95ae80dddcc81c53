/*
 * Reads a show ID from the bundle given to renderView and, when the item is clicked with a
 * non-empty ID, asks the AlbumSelector service to appeal that show, passing this holder along,
 * then sends a report. A click before renderView, or after a null bundle, does nothing.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

public class AppealViewHolder extends MoreItemViewHolder
{
    private String showId; // 被申诉的节目的ID

    public AppealViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        if (extraData == null)
        {
            Logger3.error("more.AppealViewHolder", "renderView() error, bundle is null");
            return;
        }

        // A missing key leaves showId null, which the click handler treats like an empty ID.
        showId = extraData.getString("key_extra_show_id");
    }

    @Override
    public void performItemClick(View view)
    {
        if (!TextUtils.isEmpty(showId))
        {
            final AlbumSelector manager = RadioContext.getInstance().getService(AlbumSelector.class);
            if (manager != null)
            {
                manager.appealShow2(showId, this);
            }
            ReportUtils2.report("1212", "8");
        }
    }
}
