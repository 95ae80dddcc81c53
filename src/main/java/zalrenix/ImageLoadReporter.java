/*
 * Handles finished image loads. It logs a warning for each request that reports itself finished,
 * and sends every tenth ready or succeeded request as a ReportEvent with a command name, a result
 * code and a detail text. An AtomicInteger shares the counter across threads, and the detail text
 * reuses one StringBuilder per thread.
 */
package zalrenix;

import android.util.Log;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.cache.image.ImageDecodeException;

import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoadReporter implements ImageLoader2.LoadListener {
    private final AtomicInteger reportCounter = new AtomicInteger(0);

    private boolean shouldReport() {
        // Counts 1 to 9 return false; the tenth resets the counter to 0 and returns true. Only
        // requests that pass the checks in onRequestFinished are counted.
        if (reportCounter.incrementAndGet() >= 10) {
            reportCounter.set(0);
            return true;
        }

        return false;
    }

    @Override
    public void onRequestFinished(ImageRequest request) {
        if (request == null || request.isCancelled()) {
            return;
        }

        logFailure(request);

        // Requests that are neither ready nor succeeded are logged but never counted or reported.
        if (!request.isReady() && !request.isSucceeded()) {
            return;
        }

        if (shouldReport()) {
            ReportEvent event = new ReportEvent();
            event.extras.putString("comm_id", getCmdName());
            event.extras.putInt("result_code", getErrorCode(request));
            event.extras.putString("detail", buildDetail(request));
            event.extras.putInt("time_cost", 0);

            AppContext.getInstance().getLogReporter().report(event, null);
        }
    }

    private static String imageDecodeCmd = null;

    private static String getCmdName() {
        // The name is built on first use and cached in a static field.
        if (imageDecodeCmd == null) {
            imageDecodeCmd = TransferRequest.getCmdPrefix() + "imageDecode";
        }
        return imageDecodeCmd;
    }

    private static int getErrorCode(ImageRequest request) {
        if (request.isReady()) return 0;

        int errorCode = -1;
        Throwable error = request.getError();
        String exceptionName;
        // Only a request whose address is not a URL and which failed with ImageDecodeException
        // gets the "Local" prefix, e.g. "LocalImageDecodeException". The code is that name's
        // hashCode, or -1 when there is no error.
        if (UrlUtils.isUrl(request.getUrl()) || error == null || !(error instanceof ImageDecodeException)) {
            exceptionName = getExceptionName(error);
        } else {
            exceptionName = "Local" + getExceptionName(error);
        }
        if (exceptionName != null) {
            errorCode = exceptionName.hashCode();
        }

        return errorCode;
    }

    private static ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return createBuilder();
        }

        protected StringBuilder createBuilder() {
            return new StringBuilder();
        }
    };

    private static String buildDetail(ImageRequest request) {
        StringBuilder builder = builders.get();

        builder.append("url:").append(request.getUrl()).append(',')
                .append("cacheKey:").append(request.getCacheKey()).append(',')
                .append("exceptionName:").append(getExceptionName(request.getError())).append(',')
                .append("exceptionDetail:").append(getExceptionDetail(request.getError()));

        String detail = builder.toString();
        // Clearing the builder after copying its text leaves it empty for this thread's next call.
        builder.delete(0, builder.length());

        return detail;
    }

    private static String getExceptionName(Throwable error) {
        return error == null ? null : error.getClass().getSimpleName();
    }

    private static String getExceptionDetail(Throwable error) {
        return error == null ? null : Log.getStackTraceString(error);
    }

    private static void logFailure(ImageRequest request) {
        if (request.isFinished()) {
            Logger3.warn("ImageLoadReporter", "fail to load image: "
                    + request.getUrl() + ", cacheKey=" + request.getCacheKey()
                    + ", reason=" + request.getErrorCode(), request.getError());
        }
    }
}
