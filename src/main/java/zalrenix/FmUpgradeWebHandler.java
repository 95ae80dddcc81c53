/*
 * Opens a fixed upgrade web page with the toolbar hidden, handing a VIEW intent to the download
 * manager's dispatch rather than starting an activity directly. The incoming intent's extras are
 * not read.
 */
package zalrenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FmUpgradeWebHandler implements RadioIntentHandler.ActionDelegate
{

    public FmUpgradeWebHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        Uri uri;
        try
        {
            // Decoding a constant that has no percent escapes leaves it unchanged, and Java always
            // supports UTF-8, so the catch branch that sets uri to null is not expected to run.
            uri = Uri.parse(URLDecoder.decode("https://radio.example/fm/upgrade?showNavBar=0", "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            Logger3.error("RadioIntentHandler", e.getMessage());
            uri = null;
        }
        if (uri != null)
        {
            Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_SHOW_TOOLBAR", false);
            viewIntent.putExtras(bundle);
            AppContext.getInstance().getDownloadManager().dispatch(appbaseactivity, viewIntent);
        }
    }
}
