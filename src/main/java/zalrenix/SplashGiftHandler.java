/*
 * Feeds gift lists from splash responses into GiftDownloadManager.
 */
package zalrenix;

import EVBEBEX.GetSplashScreenRsp;

public class SplashGiftHandler
        implements SplashScreenRequester.SplashDataListener
{
    public void onSplashDataLoaded(GetSplashScreenRsp rsp)
    {
        if ((rsp == null) || (rsp.giftAnimation == null))
        {
            return;
        }
        // Off mobile data the loaded list is predownloaded; on mobile it is only stored. Refreshed
        // lists always go to preDownload, which still requires Wi-Fi.
        if (!NetworkUtil.isMobile()) {
            GiftDownloadManager.getInstance().preDownload(rsp.giftAnimation.gifts);
            return;
        }
        GiftDownloadManager.getInstance().setGiftResources(rsp.giftAnimation.gifts);
    }

    public void onSplashDataRefreshed(GetSplashScreenRsp rsp)
    {
        if ((rsp == null) || (rsp.giftAnimation == null)) {
            return;
        }
        GiftDownloadManager.getInstance().preDownload(rsp.giftAnimation.gifts);
    }
}
