/*
 * Static helpers shared by the data source classes: log tags, quiet closing and deleting, URL and
 * query parsing, HTTP Content-Range parsing, little-endian byte decoding, progress and socket
 * address lookup. The only state is a process-wide counter that hands out ids. The header parsers
 * return null or -1 when the response, header or value is missing.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.common.Range;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

// 数据源工具
public final class DataSourceUtils {

    /**
     * Shared by all callers; addAndGet keeps ids unique across threads, and the first id handed
     * out is 1.
     */
    private static AtomicInteger idGenerator = new AtomicInteger(0);

    public static String buildSourceTag(String name) {
        return "DataSource-" + name;
    }

    public static String describeSpec(DataSpec dataSpec) {
        return "[" + dataSpec.absoluteStreamPosition + ", " + dataSpec.position + ", " + dataSpec.length + "]";
    }

    /**
     * 安全的关闭数据源
     *
     * @param source 数据源
     */
    public static void safeClose(DataSource3 source) {
        try {
            // Any throwable from close, not just IOException, is logged at verbose level and
            // swallowed.
            source.close();
        } catch (Throwable e) {
            Logger3.verbose("DataSource", "safeClose, " + e.toString());
        }
    }

    /**
     * 从url萃取出文件名
     */
    public static String extractFileName(@NonNull String url) {
        // 过滤掉参数，获取文件名
        int queryIndex = url.indexOf("?");
        // A URL with no query string is returned whole, without stripping the path or the
        // extension.
        if (queryIndex == -1) {
            return url;
        }
        url = url.substring(0, queryIndex);

        int slashIndex = url.lastIndexOf("/");
        if (slashIndex == -1) {
            return url;
        }
        // Keeps only the last path segment: /a/b/song.m4a?x=1 becomes song.m4a here and song after
        // the extension is cut.
        url = url.substring(slashIndex + 1);

        int dotIndex = url.lastIndexOf(".");
        if (dotIndex == -1) {
            return url;
        }
        url = url.substring(0, dotIndex);

        return url;
    }

    public static String getLastPathSegment(@NonNull String url) {
        int slashIndex = url.lastIndexOf("/");
        if (slashIndex == -1) {
            return url;
        }
        // The result keeps the leading slash, so /a/b.mp3 gives /b.mp3.
        return url.substring(slashIndex);
    }

    /**
     * 小端字节转int
     */
    public static int bytesToInt(byte[] b, int start, int length) {
        // Reads length bytes from start as little-endian: the last byte is shifted in first, so
        // bytes 0x01 0x02 give 0x0201, which is 513. A null or empty array gives 0.
        int charValue = 0;
        if (b != null && b.length != 0) {
            for (int i = length - 1; i >= 0; i--) {
                charValue <<= 8;
                charValue += (b[i + start] & 0x00FF);
            }
        }
        return charValue;
    }

    /**
     * 把请求头连成字符串
     *
     * @param prefix 前缀，比如url
     * @param headers 请求头
     */
    public static String headersToString(String prefix, Header[] headers) {
        // Produces prefix { name=value, ... } with null headers skipped, or null when there are no
        // headers.
        if (headers != null && headers.length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(" { ");
            for (Header header : headers) {
                if(header != null){
                    sb.append(header.getName()).append("=").append(header.getValue()).append(", ");
                }
            }
            sb.append(" }");
            return sb.toString();
        }
        return null;
    }

    /**
     * 解析参数
     *
     * @param url    来源
     * @param params 结果
     */
    public static void parseQueryParams(@NonNull String url, @NonNull Map<String, String> params) {
        int start = url.indexOf('?');
        if (start < 0) {
            return;
        }

        // Pairs are split on &, and a key without = maps to an empty value. Keys are decoded and
        // trimmed, values are only decoded, and a repeated key keeps its last value.
        String query = url.substring(start + 1);
        StringTokenizer st = new StringTokenizer(query, "&");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            int pos = token.indexOf('=');
            if (pos < 0) {
                params.put(urlDecode(token).trim(), "");
            } else {
                String name = urlDecode(token.substring(0, pos)).trim();
                String value = urlDecode(token.substring(pos + 1));
                params.put(name, value);
            }
        }
    }

    private static String urlDecode(String str) {
        String decoded = null;
        try {
            // Decodes percent escapes, and + as a space, using UTF-8; the result is null if the
            // encoding is unsupported.
            decoded = URLDecoder.decode(str, "UTF8");
        } catch (UnsupportedEncodingException e) {
        }
        return decoded;
    }

    /**
     * 解析ContentRange，格式如下
     * Content-Range: bytes 2097152-5687479/12738000
     *
     * @param request 请求对象
     * @return ContentRange，解析失败为null
     */
    public static Range parseContentRange(HttpResponse request) {
        if (request == null) {
            return null;
        }

        Range range = null;
        // Only a 206 response is parsed; any other status yields null.
        if (request.getStatusLine().getStatusCode() == 206) {
            Header contentRangeHeader = request.getFirstHeader("Content-Range");
            if (contentRangeHeader == null) {
                return null;
            }
            String contentRangeStr = contentRangeHeader.getValue();
            if (TextUtils.isEmpty(contentRangeStr)) {
                return null;
            }

            // For bytes 2097152-5687479/12738000 the lower bound is the text between "bytes " and
            // the dash (2097152), and the upper bound is the text between the dash and the slash
            // (5687479); the total is ignored. Any parse failure, including numbers beyond int
            // range, gives null.
            int bytesIndex = contentRangeStr.indexOf("bytes ");
            int divide = contentRangeStr.indexOf("-");
            int end = contentRangeStr.indexOf("/");
            try {
                range = new Range();
                range.lower = Integer.parseInt(contentRangeStr.substring(bytesIndex + 6, divide));
                range.upper = Integer.parseInt(contentRangeStr.substring(divide + 1, end));
            } catch (Exception e) {
                Logger3.error("DataSource", "parseContentRange " + e.getMessage());
                range = null;
            }
        }
        return range;
    }

    /**
     * 解析总长度
     *
     * @param request 请求对象
     * @return 总长度，解析失败为-1
     */
    public static long parseTotalLength(HttpResponse request) {
        if (request == null) {
            return -1L;
        }

        long length = -1L;
        // Only a 206 response counts: for bytes 0-99/12738000 the result is 12738000, and
        // unparsable text leaves -1.
        if (request.getStatusLine().getStatusCode() == 206) {
            Header contentRangeHeader = request.getFirstHeader("Content-Range");
            if (contentRangeHeader == null) {
                return -1L;
            }
            String contentRangeStr = contentRangeHeader.getValue();
            if (TextUtils.isEmpty(contentRangeStr)) {
                return -1L;
            }

            int start = contentRangeStr.indexOf("/") + 1;
            try {
                length = Long.parseLong(contentRangeStr.substring(start));
            } catch (Exception e) {
            }
        }
        return length;
    }

    /**
     * 计算下载进度
     *
     * @param totalSize 总量
     * @param download  已下载多少
     * @return 进度值
     */
    public static float calcProgress(long totalSize, long download) {
        // A zero total returns 0 instead of dividing; 250 of 1000 gives 0.25.
        if (totalSize == 0L) {
            return 0.0f;
        }

        return 1.0f * download / totalSize;
    }

    public static String getSocketAddress(HttpContext context, boolean remote) {
        String netAddress = null;
        if (context != null) {
            // Looks up an InetAddress under the remote or local key and returns its text form; a
            // null context or a missing attribute gives null.
            String key = (remote ? "socket.remote.address" : "socket.local.address");
            InetAddress address = (InetAddress) context.getAttribute(key);
            netAddress = (address == null ? null : address.getHostAddress());
        }
        return netAddress;
    }

    /**
     * 安全删除文件，先rename，再删除
     *
     * @param path   文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFileByPath(@NonNull String path) {
        return safeDelete(new File(path));
    }

    public static boolean safeDelete(@NonNull File oldFile) {
        // A file that does not exist counts as deleted.
        if (!oldFile.exists()) {
            Logger3.debug("DataSource", "safeDelete, file isn't exists");
            return true;
        }

        // Renames the file to its path plus the current millis, then deletes it; if the rename
        // fails, the original file is deleted directly.
        File newFile = new File(oldFile.getAbsolutePath() + System.currentTimeMillis());
        if (!oldFile.renameTo(newFile)) {
            Logger3.warn("DataSource", "safeDelete rename fail, " + oldFile.getAbsolutePath());
        }

        boolean result;
        if (newFile.exists()) {
            result = newFile.delete();
        } else {
            result = oldFile.delete();
        }
        return result;
    }

    public static int nextId() {
        return idGenerator.addAndGet(1);
    }

}
