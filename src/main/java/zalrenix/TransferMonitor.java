package zalrenix;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.app.network.transfer.TransferResponse;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches every transfer of the primary manager and reports each finished command with its result
 * code and time cost, through the same report channel as the image load reports.
 */
public class TransferMonitor implements TransferListener {
    private final ConcurrentHashMap<Long, Long> startTimes = new ConcurrentHashMap<>();

    @Override
    public void onTransferStarted(TransferRequest request) {
        if (request != null) {
            startTimes.put(request.getId(), System.currentTimeMillis());
        }
    }

    @Override
    public void onTransferFinished(TransferRequest request, TransferResponse response) {
        if (request == null || response == null) {
            return;
        }
        Long start = startTimes.remove(request.getId());
        ReportEvent event = new ReportEvent();
        event.extras.putString("comm_id", request.getCmd());
        event.extras.putInt("result_code", response.getResultCode());
        event.extras.putInt("time_cost", start == null ? 0 : (int) (System.currentTimeMillis() - start));
        event.extras.putString("detail", response.getResultMsg());
        AppContext.getInstance().getLogReporter().report(event, null);
    }
}
