/*
 * Opens the show whose id renderView read from the bundle, by starting a global dialog activity
 * from the application, and then reports the click.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * 根据 fakeID 打开对应的节目
 */
public class OpenShowByIdViewHolder extends MoreItemViewHolder
{
    private String showId;

    public OpenShowByIdViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        // Read without a null check, so renderView needs a non-null bundle.
        showId = params.getString("key_extra_fake_show_id");
    }

    @Override
    public void performItemClick(View view)
    {
        // An empty or missing id drops the click without reporting it.
        if (TextUtils.isEmpty(showId)) {
            return;
        }
        Intent intent = UgcProfileUtils.createGlobalDialogIntent(null, true, showId, null);
        RadioContext.getInstance().getApplication().startActivity(intent);

        ReportUtils2.report("1212", "6");
    }
}
