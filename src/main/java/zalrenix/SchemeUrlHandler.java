/*
 * Handles scheme links on top of the web-URL handler. onReceive adds a theme query parameter to
 * the intent's data, runs the hivoice action itself when the link's path names it, and otherwise
 * leaves the themed intent to the superclass. onBeforeOpenUrl turns the backAction and showNavBar
 * query values into boolean bundle flags.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class SchemeUrlHandler extends WebUrlIntentHandler
{

    public SchemeUrlHandler()
    {
    }

    // Returns the path of the given URL without its leading slash.
    private String addAccountParams(String dataString)
    {
        if (TextUtils.isEmpty(dataString))
        {
            dataString = null;
        } else
        {
            String path = Uri.parse(dataString).getPath();
            dataString = path;
            if (!TextUtils.isEmpty(path))
            {
                dataString = path;
                if (path.startsWith("/"))
                {
                    dataString = path.substring(1);
                }
            }
        }
        return dataString;
    }

    /**
     * Adds theme=black when the theme id is theme_dark, else theme=white, after splitting off any
     * #fragment so the parameter lands in the query. For example, "a?x=1#top" becomes
     * "a?x=1&theme=white#top", and "a" becomes "a?theme=white".
     */
    private Uri appendThemeParam(Uri uri)
    {
        if (uri == null)
        {
            uri = null;
        } else
        {
            String url = uri.toString();
            if (url != null && !TextUtils.isEmpty(url))
            {
                String theme;
                if (TextUtils.equals(ThemeManager.getInstance().getThemeId(), "theme_dark"))
                {
                    theme = "black";
                } else
                {
                    theme = "white";
                }
                String fragment = "";
                int hashIndex = url.indexOf('#');
                if (hashIndex >= 0)
                {
                    fragment = url.substring(hashIndex);
                    url = url.substring(0, hashIndex);
                }
                String themedUrl;
                if (url.contains("?"))
                {
                    if (url.endsWith("&"))
                    {
                        themedUrl = (new StringBuilder()).append(url).append("theme=").append(theme).toString();
                    } else
                    {
                        themedUrl = (new StringBuilder()).append(url).append("&theme=").append(theme).toString();
                    }
                } else
                {
                    themedUrl = (new StringBuilder()).append(url).append("?theme=").append(theme).toString();
                }
                uri = Uri.parse(themedUrl + fragment);
            }
        }
        return uri;
    }

    private boolean tryHandleHiVoice(Context context, Intent intent)
    {
        boolean handled = false;
        // The raw data string, already themed by onReceive, is stored under a fixed extra key
        // before the action runs; the context must be an AppBaseActivity for the cast to succeed.
        RadioIntentHandler.Action action = RadioIntentHandler.Action.get(addAccountParams(intent.getDataString()));
        if (action == RadioIntentHandler.Action.hivoice)
        {
            intent.putExtra("Original43545Schema2387593", intent.getDataString());
            action.performAction((AppBaseActivity)context, intent);
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onBeforeOpenUrl(@NonNull String url, @NonNull Bundle bundle)
    {
        // Query values are copied into the bundle first so the checks below can read them.
        // backAction=back sets the home-as-up flag true and any other present value sets it false;
        // showNavBar=0 hides the toolbar and other values show it. Absent keys set nothing.
        UrlUtils.putQueryParams(url, bundle);
        if (bundle.containsKey("backAction"))
        {
            if (TextUtils.equals(bundle.getString("backAction"), "back"))
            {
                bundle.putBoolean("KEY_HOMEASUP_NAV_WEBVIEW", true);
            } else
            {
                bundle.putBoolean("KEY_HOMEASUP_NAV_WEBVIEW", false);
            }
        }
        if (bundle.containsKey("showNavBar"))
        {
            if (TextUtils.equals(bundle.getString("showNavBar"), "0"))
            {
                bundle.putBoolean("KEY_SHOW_TOOLBAR", false);
                return;
            } else
            {
                bundle.putBoolean("KEY_SHOW_TOOLBAR", true);
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public boolean onReceive(Context context, Intent intent)
    {
        intent.setData(appendThemeParam(intent.getData()));
        // super.onReceive runs only when the hivoice path did not handle the intent.
        return tryHandleHiVoice(context, intent) || super.onReceive(context, intent);
    }
}
