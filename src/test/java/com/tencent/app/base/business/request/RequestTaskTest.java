package com.tencent.app.base.business.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.network.NetworkRequest;
import com.tencent.app.network.NetworkResponse;
import com.tencent.component.thread.WorkerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import EVBEBEX.GetServerTimeRsp;
import EVBEBEX.GetServerTimeReq;
import zalrenix.BizResultListener;

/**
 * The transport's answer to a RequestTask becomes a RequestResult, goes to the service callback on
 * the task's pool and reaches the BizResultListener, as AlbumDetailService and the other services
 * forward it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class RequestTaskTest {

    /** What the services do in onTaskDone: put the decoded response into the result, send it on. */
    static final WorkerTask.Callback<RequestResult> SERVICE = (task, result) -> {
        if (result.getSucceed()) {
            result.setData(result.getResponse().getBusiRsp());
        }
        ((RequestTask) task).sendBizResult(result);
    };

    static final class Listener implements BizResultListener {
        final List<BizResult> results = new CopyOnWriteArrayList<>();
        final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onBizResult(BizResult result) {
            results.add(result);
            latch.countDown();
        }
    }

    /** The app starts once a process, so one test method covers both answers. */
    @Test
    public void responsesReachListener() throws Exception {
        succeededResponseReachesListenerWithData();
        failedResponseReachesListenerWithItsCode();
    }

    private void succeededResponseReachesListenerWithData() throws Exception {
        Listener listener = new Listener();
        NetworkRequest request = new NetworkRequest(new GetServerTimeReq());
        RequestTask task = new RequestTask(5001, request, listener, true);
        task.execute(SERVICE);

        GetServerTimeRsp rsp = new GetServerTimeRsp(1.0, 2.0, 3.0);
        NetworkResponse response = new NetworkResponse(0, "ok");
        response.setData(rsp);
        task.onNetworkSucceed(request, response);
        // a one-shot task finishes once; a second answer is dropped
        task.onNetworkSucceed(request, response);

        assertTrue(listener.latch.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(1, listener.results.size());
        RequestResult result = (RequestResult) listener.results.get(0);
        assertEquals(5001, result.getId());
        assertTrue(result.getSucceed());
        assertEquals(0, result.getResultCode());
        assertEquals("ok", result.getResultMsg());
        assertSame(rsp, result.getData());
        assertSame(request, result.getRequest());
    }

    private void failedResponseReachesListenerWithItsCode() throws Exception {
        Listener listener = new Listener();
        NetworkRequest request = new NetworkRequest(new GetServerTimeReq());
        RequestTask task = new RequestTask(5002, request, listener, true);
        task.execute(SERVICE);

        task.onNetworkFailed(request, new NetworkResponse(-54, "account changed"));

        assertTrue(listener.latch.await(5, TimeUnit.SECONDS));
        BizResult result = listener.results.get(0);
        assertEquals(5002, result.getId());
        assertFalse(result.getSucceed());
        assertEquals(-54, result.getResultCode());
        assertEquals("account changed", result.getResultMsg());
        assertNull(result.getData());
    }
}
