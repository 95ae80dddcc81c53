/*
 * Opens and reads an HTTP resource through a series of candidate IP addresses, moving to another
 * one whenever a connection, response or read fails. A selector chosen by the URL's service type
 * supplies the best unused address; without a selector, only the URL's own host is tried. Each
 * failure adds the address to usedIps and reports it to the selector. The next attempt rebuilds
 * the request from the original start plus bytesRead, so a new address resumes where the last one
 * stopped. When candidates run out, the source either throws or, if retryWhenExhausted is set,
 * waits two seconds, clears the used list and starts over until closed.
 */
package zalrenix;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.mediasource.datasource.IHttpDataSource;
import com.tencent.component.report.RadioKeyData;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpHost;

public class IpRetryDataSource implements IHttpDataSource {

    private static final String TAG = DataSourceUtils.buildSourceTag("IPRetryDataSource");
    /**
     * Starts true; open sets it false and close sets it true, which ends both retry loops at their
     * next check.
     */
    private final AtomicBoolean closed = new AtomicBoolean(true);
    /**
     * Addresses already tried for this request; cleared at open and before each restart after
     * exhaustion.
     */
    private final ArrayList<IpSpeedStruct> usedIps = new ArrayList<>();
    private IHttpDataSource upstream;
    private DataSpec dataSpec;
    private IpSpeedService ipSelector;
    private String url;
    private long bytesRead;
    /**
     * When true, running out of addresses waits and restarts instead of throwing.
     */
    private boolean retryWhenExhausted = false;
    /**
     * Service type used when the URL yields a negative one.
     */
    private int fallbackId = -1;
    private RequestConfig proxyConfig;
    /**
     * The address in use, shared by open, read and reportBadIp.
     */
    private RetryTarget currentTarget;
    /**
     * Passed to the selector with each lookup and replaced by the structFinger of the address it
     * returns; it starts as the selector's IP count, or 0 without a selector.
     */
    private int fingerprint;


    private IpRetryDataSource(@NonNull IHttpDataSource upstream, boolean retryWhenExhausted,
            RequestConfig proxyConfig, int fallbackId) {
        this.upstream = upstream;
        this.retryWhenExhausted = retryWhenExhausted;
        this.proxyConfig = proxyConfig;
        this.fallbackId = fallbackId;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        this.dataSpec = dataSpec;
        url = dataSpec.uri.toString();
        // The selector can be null, which switches selectNextTarget to the single-host path.
        this.ipSelector = IpdcManager.getInstance().getManager(resolveCarrier(url));

        long result = -1;
        bytesRead = 0;
        usedIps.clear();
        closed.set(false);
        fingerprint = ipSelector != null ? ipSelector.getIpCount() : 0;

        IpRetryDataSource.RetryTarget target = null;
        // Loops until an address opens, an error is rethrown, or close is called.
        while (!closed.get()) {
            target = selectNextTarget();
            currentTarget = target;
            if (target != null) {
                try {
                    if (closed.get()) {
                        break;
                    }
                    DataSpec specNew = rebuildDataSpec(target);
                    Logger3.debug(TAG, "rebuildDataSpec at open, " + DataSourceUtils
                            .describeSpec(specNew)
                            + ", "
                            + target.ip.toString());
                    // On success upstream's length is returned at once; result stays -1 and is
                    // returned only when the loop ends some other way.
                    return upstream.open(specNew);
                } catch (GlobalTimeOutException | HttpForbiddenException e) {
                    Logger3.debug(TAG, "open catch, " + e.toString());
                    recordFailure(target, true);
                    DataSourceUtils.safeClose(upstream);
                    throw e;
                } catch (ConnectionInvalidException | HttpDataSource.InvalidResponseCodeException e) {
                    Logger3.debug(TAG, "open catch, " + e.toString());
                    recordFailure(target, true);
                    DataSourceUtils.safeClose(upstream);
                } catch (HttpDataSource.InvalidContentTypeException e) {
                    Logger3.verbose(TAG, "open catch, " + e.toString());
                    reportBadIp();
                    recordFailure(target, true);
                    DataSourceUtils.safeClose(upstream);
                } catch (IOException e) {
                    Logger3.verbose(TAG, "open catch, " + e.toString());
                    recordFailure(target, true);
                    DataSourceUtils.safeClose(upstream);
                }
            } else {
                // No address is left: either restart the same candidates after a two-second wait,
                // or stop.
                if (retryWhenExhausted) {
                    resetUsedIps();
                    waitAndReset();
                } else {
                    break;
                }
            }
        }

        // Getting here with no target and no retry means every address failed.
        if (!retryWhenExhausted && target == null) {
            throw new HttpDataSource.HttpDataSourceException("all ip used at open", dataSpec,
                    HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        // Starts from the address that open succeeded with, so a healthy stream is read without
        // choosing again.
        IpRetryDataSource.RetryTarget target = currentTarget;
        while (true) {
            if (target != null) {
                // A close during reading marks the address used, drops the connection and ends
                // with -1.
                if (closed.get()) {
                    recordFailure(target, true);
                    DataSourceUtils.safeClose(upstream);
                    break;
                }
                try {
                    try {
                        // After an address switch upstream is closed, so it is reopened at the
                        // resume point. Example: a request from 0 with 8192 bytes already read
                        // reopens at 8192, with its length reduced by 8192 unless it is -1.
                        if (upstream.isClosed()) {
                            DataSpec spec = rebuildDataSpec(target);
                            Logger3.debug(TAG, "rebuildDataSpec at read, " + DataSourceUtils.describeSpec(spec)
                                    + ", "
                                    + target.ip.toString());
                            // An open that reports -1 counts as a read failure for this address.
                            if (upstream.open(spec) == -1) {
                                throw new EOFException("read open dataSource fail");
                            }
                        }
                        int result = upstream.read(buffer, offset, length);
                        // Only positive counts advance bytesRead; a -1 from upstream is returned
                        // as the end of data.
                        if (result > 0) {
                            bytesRead += result;
                        }
                        return result;
                    } catch (ConnectionInvalidException | HttpDataSource.InvalidResponseCodeException | GlobalTimeOutException e) {
                        Logger3.debug(TAG, "read catch, " + e.getClass().getSimpleName());
                        if (e instanceof GlobalTimeOutException) {
                            throw e;
                        }
                    } catch (HttpDataSource.InvalidContentTypeException e) {
                        Logger3.verbose(TAG, "read catch, " + e.toString());
                        reportBadIp();
                    } catch (IOException e) {
                        Logger3.verbose(TAG, "read catch, " + e.toString());
                    }
                } catch (Throwable e) {
                    // any failure marks the ip as used and drops the connection before rethrowing
                    recordFailure(target, true);
                    DataSourceUtils.safeClose(upstream);
                    throw e;
                }
                // Caught failures reach this point: the address is marked used and the connection
                // closed, so the next pass reopens on another address.
                recordFailure(target, true);
                DataSourceUtils.safeClose(upstream);

            } else {
                if (retryWhenExhausted) {
                    resetUsedIps();
                    waitAndReset();
                } else {
                    break;
                }
            }
            // The next address comes from the selector, which now sees the updated used list.
            target = selectNextTarget();
            currentTarget = target;
            if (closed.get()) {
                break;
            }
        }


        // Same exhaustion rule as open, reported as a read failure.
        if (!retryWhenExhausted && target == null) {
            throw new HttpDataSource.HttpDataSourceException("all ip used  at read", dataSpec,
                    HttpDataSource.HttpDataSourceException.TYPE_READ);
        }
        // Reached after close, or when retryWhenExhausted is set and the loop ends.
        return -1;
    }

    private void resetUsedIps() {
        usedIps.clear();
    }

    /**
     * Sleeps two seconds and charges that time to the shared retry budget in proxyConfig. On
     * interruption the budget is not charged; the interrupt flag is restored and closed is set, so
     * the calling loop stops.
     */
    private void waitAndReset() {
        try {
            Thread.sleep(2000);
            proxyConfig.consumeRetry(2000);
        } catch (InterruptedException e) {
            Logger3.debug(TAG, "resetUsedList", e);
            Thread.currentThread().interrupt();
            closed.set(true);
        }
    }

    @Override
    public void close() {
        closed.set(true);
        DataSourceUtils.safeClose(upstream);
    }

    /**
     * Builds the request for an address with the same key, flags and absolute position, starting
     * at the original position plus bytesRead, and with the length reduced by bytesRead unless it
     * is -1. Host headers are set to the address's host, or cleared when it has none, so they do
     * not carry over from an earlier address.
     */
    private DataSpec rebuildDataSpec(IpRetryDataSource.RetryTarget target)
            throws HttpDataSource.HttpDataSourceException {
        long startPosition = dataSpec.position;
        long position = startPosition + bytesRead;
        long length = (dataSpec.length == -1) ? (-1) : (dataSpec.length - bytesRead);
        Uri uri = Uri.parse(target.url);
        if (target.ip.host != null) {
            upstream.setRequestProperty("host", target.ip.host);
            upstream.setRequestProperty("x-online-host", target.ip.host);
        } else {
            upstream.clearRequestProperty("host");
            upstream.clearRequestProperty("x-online-host");
        }

        // A negative start, or a bounded length that is used up, throws instead of opening an
        // empty range.
        if (position < 0 || (length <= 0 && length != -1)) {
            throw new HttpDataSource.HttpDataSourceException(dataSpec,
                    HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        }
        DataSpec newSpec = new DataSpec(uri, dataSpec.absoluteStreamPosition, position, length, dataSpec.key,
                dataSpec.flags);
        return newSpec;

    }

    /**
     * Chooses the next address and prepares the shared request config for it.
     */
    private IpRetryDataSource.RetryTarget selectNextTarget() {
        IpSpeedStruct ipSpeedStruct = null;
        if (ipSelector != null) {
            // The selector gets a copy of the used list, not the list itself.
            List<IpSpeedStruct> usedList = new ArrayList<>(usedIps.size());
            usedList.addAll(usedIps);
            ipSpeedStruct = ipSelector.getBestIp(url, fingerprint, usedList);
        } else {
            // Without a selector, the URL's own host is offered only while the used list is empty,
            // and it is added at once, so any later call returns null until the list is cleared.
            if (usedIps.isEmpty()) {
                ipSpeedStruct = IpSpeedStruct.parse(url);
                if (usedIps.contains(ipSpeedStruct)) {
                    ipSpeedStruct = null;
                } else {
                    usedIps.add(ipSpeedStruct);
                }
            }
        }
        if (ipSpeedStruct == null) {
            Logger3.warn(TAG, "get ipSpeedStruct null, fingerPrint = " + fingerprint);
            return null;
        }
        // The returned structFinger becomes the fingerprint for the next lookup.
        fingerprint = ipSpeedStruct.structFinger;
        IpRetryDataSource.RetryTarget target = new IpRetryDataSource.RetryTarget();
        // The URL is rewritten for this address by a parser chosen with the same service type.
        target.url = UrlParser.UrlParserFactory.getParser(resolveCarrier(url))
                .rewriteUrl(ipSpeedStruct, url);
        target.ip = ipSpeedStruct;
        // The address's proxy headers are added to the shared config.
        if (ipSpeedStruct.proxyHeaders != null && !ipSpeedStruct.proxyHeaders.isEmpty()) {
            proxyConfig.putHeaders(ipSpeedStruct.proxyHeaders);
        }

        // An HTTP proxy is set only when a host and a non-zero port are both given, and is cleared
        // otherwise so it does not carry over.
        if (ipSpeedStruct.proxy != null && ipSpeedStruct.proxyPort != 0) {
            proxyConfig.setProxy(new HttpHost(ipSpeedStruct.proxy, ipSpeedStruct.proxyPort));
        } else {
            proxyConfig.setProxy((HttpHost) null);
        }

        // A reverse proxy overrides any HTTP proxy: the host in the URL is replaced, and key
        // parameters from RadioKeyData are appended. When RadioKeyData is unavailable, only an
        // error is logged and target.url keeps the rewritten URL from above.
        if (ipSpeedStruct.reverseProxy != null) {
            proxyConfig.setProxy((HttpHost) null);
            String urlWithReverseProxy = UrlUtils
                    .replaceHost(target.url, ipSpeedStruct.reverseProxy);
            RadioKeyData radioKeyData = ServiceAccessHelper.getInstance().getRadioKeyData();
            if (radioKeyData != null) {
                target.url = UrlUtils
                        .appendVkey(urlWithReverseProxy, radioKeyData.mRadioKey, radioKeyData.mUid);
            } else {
                Logger3.error(TAG, "can not get RadioKeyData");
            }
        }
        return target;
    }

    /**
     * Every caller passes badStatus true. The address joins usedIps, and the result is reported to
     * the selector under the address's own structFinger.
     */
    private void recordFailure(IpRetryDataSource.RetryTarget currentTarget, boolean badStatus) {
        if (currentTarget != null && currentTarget.ip != null) {
            usedIps.add(currentTarget.ip);
            if (ipSelector != null) {
                ipSelector.updateSpeed(currentTarget.ip.structFinger, url, currentTarget.ip,  badStatus);
            }
        }
    }

    /**
     * Uses currentTarget, which is the address from the latest selection.
     */
    private void reportBadIp() {
        if (ipSelector != null && currentTarget != null) {
            ipSelector.addIpSpeed(currentTarget.ip);
        }
    }

    private int resolveCarrier(String url) {
        int carrier = IpdcUtil.parseServiceType(url);
        if (carrier < 0) {
            carrier = fallbackId;
        }
        return carrier;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        upstream.setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        upstream.clearRequestProperty(name);
    }

    @Override
    public Uri getUri() {
        return dataSpec != null ? dataSpec.uri : null;
    }

    @Override
    public boolean isClosed() {
        return closed.get();
    }


    /**
     * Each source wraps a new upstream from upstreamFactory and receives this factory's
     * RequestConfig object, so proxy and header changes made by one source apply to that shared
     * object.
     */
    public static class Factory extends IHttpDataSource.Factory {

        private IHttpDataSource.Factory upstreamFactory;
        private boolean retryWhenExhausted = false;
        private RequestConfig proxyConfig;
        private int fallbackId;

        @Override
        public IHttpDataSource createHttpDataSource(HttpDataSource.RequestProperties requestProperties) {
            return buildDataSource(requestProperties);
        }

        @Override
        public IHttpDataSource createIHttpDataSource(HttpDataSource.RequestProperties requestProperties) {
            return buildDataSource(requestProperties);
        }

        public Factory(IHttpDataSource.Factory upstreamFactory, boolean retryWhenExhausted,
                RequestConfig proxyConfig, int fallbackId) {
            this.upstreamFactory = upstreamFactory;
            this.retryWhenExhausted = retryWhenExhausted;
            this.proxyConfig = proxyConfig;
            this.fallbackId = fallbackId;
        }

        protected IpRetryDataSource buildDataSource(HttpDataSource.RequestProperties requestProperties) {
            IHttpDataSource iHttpDataSource = upstreamFactory.createIHttpDataSource(requestProperties);
            return new IpRetryDataSource(iHttpDataSource, retryWhenExhausted, proxyConfig,
                    fallbackId);
        }

    }

    /**
     * Pairs an address with the URL rewritten for it.
     */
    static class RetryTarget {

        String url;
        IpSpeedStruct ip;

        private RetryTarget() {
        }
    }
}
