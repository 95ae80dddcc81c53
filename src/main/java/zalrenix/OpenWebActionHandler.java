/*
 * Opens the URL given in the url extra through the file manager's openUrl.
 */
package zalrenix;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class OpenWebActionHandler implements RadioIntentHandler.ActionDelegate
{

    public OpenWebActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        String url = intent.getStringExtra("url");
        // A missing or empty url extra is logged as an error and the request ends without opening
        // anything; any non-empty string is passed on as is.
        if (TextUtils.isEmpty(url))
        {
            Logger3.error("RadioIntentHandler", "performAction openweb url empty");
            return;
        } else
        {
            RadioContext.getInstance().getFileManager().openUrl(appbaseactivity, url);
            return;
        }
    }
}
