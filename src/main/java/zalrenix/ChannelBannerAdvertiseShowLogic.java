/*
 * Keeps one banner advert across channel detail responses and splices it into the banner row.
 * modifyBannerData finds the first row with display style 1. If the held advert is missing or used
 * up, it picks a new one from that row's items without inserting anything on that call. Otherwise
 * it inserts the held advert as the row's second item. A newly picked advert therefore first
 * appears in the next response.
 */
package zalrenix;

import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.GetChannelDetailRsp;
import EVBEBEX.MultiPictureStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ChannelBannerAdvertiseShowLogic
{
  private MultiPictureStyle bannerAdvert;

  /**
   * Counts as exhausted when no advert is held or either counter has reached its maximum. For
   * example, clickCount 3 with maxClickCount 3 is exhausted, and a maximum of 0 is exhausted from
   * the start.
   */
  public boolean isAdvertExhausted()
  {
    boolean exhausted;
    if ((bannerAdvert == null) || (bannerAdvert.stAdvert == null) || (bannerAdvert.stAdvert.clickCount >= bannerAdvert.stAdvert.maxClickCount) || (bannerAdvert.stAdvert.exposeCount >= bannerAdvert.stAdvert.maxExposeCount))
    {
      exhausted = true;
      return exhausted;
    }
    exhausted = false;
    return exhausted;
  }

  public void modifyBannerData(@Nullable GetChannelDetailRsp rsp)
  {
    if ((rsp == null) || (rsp.stChannelDetail == null))
    {
      return;
    }
    ArrayList<CommonRowStruct> rows = rsp.stChannelDetail.vecCommonRow;
    if (RadioUtil.isCollectionEmpty(rows))
    {
      return;
    }
    // 只处理第一个 iDisplayStyle 为 1 的行
    for (CommonRowStruct row : rows)
    {
      // Only the first row with style 1 is handled, because the method returns after it even when
      // that row's items are empty.
      if (row.iDisplayStyle == 1)
      {
        if (!RadioUtil.isCollectionEmpty(row.vecCommonItem)) {
          applyAdvertToBanner(row.vecCommonItem);
        }
        return;
      }
    }
  }

  private void applyAdvertToBanner(@NonNull List<CommonItemStruct> items)
  {
    // This branch only chooses an advert and does not insert it. When several items qualify, the
    // last one wins. When none qualify, bannerAdvert stays null and the next call searches again.
    if (isAdvertExhausted())
    {
      // 重新从列表中选出广告（取最后一个符合条件的）
      this.bannerAdvert = null;
      for (CommonItemStruct item : items)
      {
        MultiPictureStyle multiPicture = item.stMultiPicture;
        if ((multiPicture != null) && (multiPicture.type == 1) && (multiPicture.stAdvert != null)) {
          this.bannerAdvert = multiPicture;
        }
      }
    }
    else if (items.size() > 1)
    {
      // Needs at least two items, so a one-item row is left alone. Insertion at index 1 changes
      // the response's own list in place, e.g. [A, B] becomes [A, ad, B].
      CommonItemStruct advertItem = new CommonItemStruct();
      advertItem.stMultiPicture = this.bannerAdvert;
      items.add(1, advertItem);
      Logger3.info("ChannelBannerAdvertiseShowLogic", "modifyBannerData: insert advertise at position 1");
    }
  }
}
