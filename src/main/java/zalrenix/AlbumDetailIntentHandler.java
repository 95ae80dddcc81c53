/*
 * Turns an incoming intent carrying an album id into a launch of the album detail screen, opening
 * the tab chosen by the optional "jumpTabType" extra. The album id and source info go into an
 * Album, which is encoded with WupCodec and sent along with a pending tab-jump action. After the
 * screen starts, any "chargeuid" extra is taken off the incoming intent and handed to
 * ChargeUidFromH5Helper one second later on the main thread.
 */
package zalrenix;

import EVBEBEX.Album;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class AlbumDetailIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull final AppBaseActivity activity, @NonNull Intent intent)
    {
        Album album = new Album();
        album.albumID = intent.getStringExtra("albumid");
        album.sourceInfo = RadioIntentHandler.getSourceInfo(intent);
        // 跳转页
        int jumpPosition = 2;
        String strJumpPosition = intent.getStringExtra("jumpTabType");
        if (!TextUtils.isEmpty(strJumpPosition))
        {
            try
            {
                // A value that is not a number, such as "abc", is logged and the default of 2 is
                // kept, while "1" gives tab 1.
                jumpPosition = Integer.parseInt(strJumpPosition);
            }
            catch (NumberFormatException e)
            {
                Logger3.error("AlbumDetailActionDispatcher", "performAction() with error, jumpTabType= " + strJumpPosition);
            }
        }

        Intent gotoAlbumDetail = new Intent(activity, AlbumDetailActivity.class);
        gotoAlbumDetail.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment.class.getName());
        // Only albumID and sourceInfo are set on the encoded album, so every other field keeps its
        // constructor default.
        gotoAlbumDetail.putExtra("KEY_ALBUM", WupCodec.encode(album));
        gotoAlbumDetail.putExtra("KEY_PENDING_ACTION", AlbumDetailFragment.PendingAction.JUMP_TAB);
        gotoAlbumDetail.putExtra("PARAM_JUMP_TAB_TYPE", jumpPosition);

        activity.startActivity(gotoAlbumDetail);

        // The value is captured in a final local and then removed from the incoming intent. The
        // delayed task uses the captured copy, and later reads of that intent no longer see the
        // extra.
        final String chargeUid = intent.getStringExtra("chargeuid");
        intent.removeExtra("chargeuid");
        // The one-second delay runs the helper after startActivity has been issued. chargeUid is
        // null when the extra was absent.
        MainThreadUtils.postDelayedToMain(new Runnable()
        {
            @Override
            public void run()
            {
                ChargeUidFromH5Helper.handleChargeUid(activity, chargeUid);
            }
        }, 1000L);
    }
}
