package zalrenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import EVBEBEX.Album;
import EVBEBEX.BuyItemByCurrencyReq;
import EVBEBEX.Category;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumRsp;
import EVBEBEX.GetAppVersionRsp;
import EVBEBEX.ItemStatusByCurrency;
import EVBEBEX.ModifyTeenModePinAndSetStatusRsp;
import EVBEBEX.PayParam;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.Pivot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Request and response structs go through WupCodec and read back equal; bytes lacking a required tag decode to null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WupCodecTest {

    @Test
    public void requestWithNestedListMapAndStructsRoundTrips() {
        CommonInfo common = new CommonInfo();
        common.cookie = "page=2";
        common.mapExt = new HashMap<>();
        common.mapExt.put("k", "v");
        ItemStatusByCurrency item = new ItemStatusByCurrency();
        item.albumID = "a1";
        item.showID = "s1";
        item.itemPrice = 30;
        ArrayList<ItemStatusByCurrency> items = new ArrayList<>();
        items.add(item);
        PayParam pay = new PayParam();
        pay.openid = "open";
        pay.platform = 1;
        Map<String, Integer> autoRepurchase = new HashMap<>();
        autoRepurchase.put("a1", 1);
        BuyItemByCurrencyReq req = new BuyItemByCurrencyReq(common, items, 2, pay, autoRepurchase, "src", 0, "c9", "");

        byte[] bytes = WupCodec.encode(req);
        BuyItemByCurrencyReq back = WupCodec.decode(BuyItemByCurrencyReq.class, bytes);

        assertEquals("page=2", back.commonInfo.cookie);
        assertEquals("v", back.commonInfo.mapExt.get("k"));
        assertEquals(1, back.itemList.size());
        assertEquals("s1", back.itemList.get(0).showID);
        assertEquals(30, back.itemList.get(0).itemPrice);
        assertEquals(2, back.purchaseNum);
        assertEquals("open", back.payParam.openid);
        assertEquals(1, back.payParam.platform);
        assertEquals(Integer.valueOf(1), back.albumAutoRepurchase.get("a1"));
        assertEquals("c9", back.couponID);
        assertArrayEquals(bytes, WupCodec.encode(back));
    }

    @Test
    public void responseWithNestedListMapAndStructsRoundTrips() {
        PictureURL url = new PictureURL("http://img.example/1.jpg", 120, 90, (byte) 2, new Pivot(), null);
        url.pivot.xCoord = 10;
        url.pivot.yCoord = 20;
        Album album = new Album("a1", "专辑", "desc");
        album.cover = new Picture();
        album.cover.urls = new HashMap<>();
        album.cover.urls.put((byte) 3, url);
        album.vecCate = new ArrayList<>();
        Category category = new Category();
        category.categoryName = "音乐";
        album.vecCate.add(category);
        album.mapIconUrl = new HashMap<>();
        album.mapIconUrl.put(1, url);
        album.lPlayNum = 1L << 40;
        album.score = 4.5;
        album.playRate = 0.25F;
        album.isCollected = (byte) -1;
        GetAlbumRsp rsp = new GetAlbumRsp();
        rsp.commonInfo = new CommonInfo();
        rsp.commonInfo.hasMore = 1;
        rsp.album = album;

        byte[] bytes = WupCodec.encode(rsp);
        GetAlbumRsp back = WupCodec.decode(GetAlbumRsp.class, bytes);

        assertEquals(1, back.commonInfo.hasMore);
        assertEquals("专辑", back.album.name);
        PictureURL cover = back.album.cover.urls.get((byte) 3);
        assertEquals("http://img.example/1.jpg", cover.url);
        assertEquals(90, cover.height);
        assertEquals(20, cover.pivot.yCoord);
        assertNull(cover.ext);
        assertEquals("音乐", back.album.vecCate.get(0).categoryName);
        assertEquals(10, back.album.mapIconUrl.get(1).pivot.xCoord);
        assertEquals(1L << 40, back.album.lPlayNum);
        assertEquals(4.5, back.album.score, 0);
        assertEquals(0.25F, back.album.playRate, 0);
        assertEquals(-1, back.album.isCollected);
        assertEquals(-1, back.album.sortedMethod);
        assertArrayEquals(bytes, WupCodec.encode(back));
    }

    @Test
    public void bytesWithoutRequiredFieldDecodeToNull() {
        GetAppVersionRsp full = new GetAppVersionRsp(new CommonInfo(), 0, 2);
        assertEquals(2, WupCodec.decode(GetAppVersionRsp.class, WupCodec.encode(full)).type);

        // Only tag 0 (a CommonInfo); GetAppVersionRsp reads tags 1 and 2 as required.
        byte[] lacking = WupCodec.encode(new ModifyTeenModePinAndSetStatusRsp(new CommonInfo()));
        assertNull(WupCodec.decode(GetAppVersionRsp.class, lacking));
    }
}
