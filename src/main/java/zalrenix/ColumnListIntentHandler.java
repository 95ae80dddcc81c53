/*
 * Routes a column link by its numeric "t" style: style 3 opens an album list fragment and style 4
 * an anchor list fragment, each given the "sid" column id and the "n" title. Any other style,
 * including a missing or non-numeric one, opens nothing at all.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.anchor.ui.AnchorListFragment;
import com.tencent.radio.discovery.ui.AlbumListFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class ColumnListIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        Bundle bundle = new Bundle();
        int style = 0;
        try
        {
            // Integer.parseInt throws NumberFormatException on null as well as on text like "x". A
            // missing "t" therefore lands in the catch, style stays 0, and the switch takes the
            // default branch.
            style = Integer.parseInt(intent.getStringExtra("t"));
        }
        catch (NumberFormatException e)
        {
            Logger3.info("RadioIntentHandler", "sp numberFormatError, " + intent.getStringExtra("t"));
        }

        final String sp_id = intent.getStringExtra("sid");
        String title = intent.getStringExtra("n");

        switch (style)
        {
            case 3:
                // Only the album list receives a source marker and the style itself; the anchor
                // list gets just the title and column id.
                bundle.putInt("KEY_SOURCE", 1);
                bundle.putString("KEY_COLUMN_ID", sp_id);
                bundle.putInt("KEY_COLUMN_STYLE", style);
                bundle.putString("KEY_TITLE", title);
                activity.startFragment(AlbumListFragment.class, bundle);
                break;
            case 4:
                bundle.putString("KEY_TITLE", title);
                bundle.putString("KEY_COLUMN_ID", sp_id);
                activity.startFragment(AnchorListFragment.class, bundle);
                break;
            default:
                break;
        }
    }
}
