package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.radio.StartChain;
import com.tencent.wns.ipc.RemoteData;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import EVBEBEX.ColumnItem;
import EVBEBEX.GetChannelNewTabRsp;
import EVBEBEX.GetMoreRecommendRsp;

/**
 * The discovery service's requests go RequestTask → TransferManager → WnsTransferAgent → WnsClient →
 * the WNS service stand-in → the backend stand-in, and the answers computed from the backend's data
 * file come back to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class ChannelTabRequesterTest {

    static final class Listener implements BizResultListener {
        final BlockingQueue<BizResult> results = new LinkedBlockingQueue<>();

        @Override
        public void onBizResult(BizResult result) {
            results.add(result);
        }

        BizResult next() throws InterruptedException {
            BizResult result = results.poll(10, TimeUnit.SECONDS);
            assertNotNull("no answer", result);
            return result;
        }
    }

    private final Listener listener = new Listener();
    private final ChannelTabRequester requester = new ChannelTabRequester();

    /**
     * The app starts once a process, so one test method covers both answers.
     */
    @Test
    public void tabsAndPagesComeFromTheBackend() throws Exception {
        signInAnonymously();
        discoveryTabsComeFromTheBackendData();
        anotherPageOrColumnGivesOtherAlbums();
    }

    private void signInAnonymously() throws Exception {
        // what WnsLoginAgent does for an anonymous login: a ping, answered with a uid from the backend
        BlockingQueue<String> uid = new LinkedBlockingQueue<>();
        AppWnsManager.getInstance().getClient().sendPing(new RemoteCallbacks.BCallback() {
            @Override
            public void handleResponse(RemoteData.a req, RemoteData.b rsp) {
                uid.add(rsp.c().n().b);
            }
        }, null);
        String id = uid.poll(10, TimeUnit.SECONDS);
        assertNotNull(id);
        AccountManager accounts = AppContext.getInstance().createAccountManager();
        accounts.addAccount(new AppAccount(id, "anonymous"));
        accounts.activateAccount(id);
    }

    private void discoveryTabsComeFromTheBackendData() throws Exception {
        requester.requestTabs(null, listener);
        BizResult result = listener.next();

        assertEquals(1010, result.getId());
        assertTrue(result.getSucceed());
        GetChannelNewTabRsp rsp = (GetChannelNewTabRsp) result.getData();
        JSONArray tabs = StartChain.backendData().getJSONArray("tabs");
        assertEquals(tabs.length(), rsp.tabList.size());
        for (int i = 0; i < tabs.length(); i++) {
            assertEquals(tabs.getJSONObject(i).getString("id"), rsp.tabList.get(i).tabId);
            assertEquals(tabs.getJSONObject(i).getString("name"), rsp.tabList.get(i).tabName);
        }
    }

    private void anotherPageOrColumnGivesOtherAlbums() throws Exception {
        requester.requestColumnAlbumList("100", 1, null, listener);
        GetMoreRecommendRsp first = (GetMoreRecommendRsp) listener.next().getData();
        assertEquals(1, first.commonInfo.hasMore);

        requester.requestColumnAlbumList("100", 1, first.commonInfo, listener);
        GetMoreRecommendRsp second = (GetMoreRecommendRsp) listener.next().getData();
        assertFalse(second.itemList.isEmpty());
        Set<String> firstIds = ids(first);
        for (ColumnItem item : second.itemList) {
            assertFalse(firstIds.contains(item.id));
        }

        requester.requestColumnAlbumList("400", 1, null, listener);
        GetMoreRecommendRsp other = (GetMoreRecommendRsp) listener.next().getData();
        for (ColumnItem item : other.itemList) {
            assertFalse(firstIds.contains(item.id));
        }
    }

    private static Set<String> ids(GetMoreRecommendRsp rsp) {
        Set<String> ids = new HashSet<>();
        for (ColumnItem item : rsp.itemList) {
            ids.add(item.id);
        }
        return ids;
    }
}
