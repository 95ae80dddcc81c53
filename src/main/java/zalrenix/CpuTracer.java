/*
 * Samples per-thread CPU usage by running top once per call. It parses top's text table into
 * records and sends matching rows to a debug toast, logcat, a dated file in the cache directory
 * and registered listeners. readTopSnapshot does the parsing for two callers: dump, which prints
 * to a caller's Printer, and the periodic path. On that path DumpHandler, on the TraceUtils
 * looper, calls sampleAndReport and then re-posts message 0 after intervalMillis. Column positions
 * learned from the first header are kept in columnNames for the tracer's lifetime, and
 * ListenerRegistration writes to the listener map that each sample reads.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;
import android.util.StringBuilderPrinter;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CpuTracer extends TimedFileCache {
    /**
     * Delegates to the lazily created cache below, whose create builds a tracer from the given
     * context.
     */
    public static CpuTracer getInstance(Context context) {
        return INSTANCE_CACHE.get(context);
    }

    /** One thread line of top's output. */
    public static final class CpuRecord {
        /**
         * Fields keep their Java defaults (0 or null) when top prints no matching column; PID and
         * TID get -1, the fallback passed to NumberParser, when the token isn't a number.
         */
        public int pid;
        public int tid;
        /**
         * A fraction when top prints a percent sign ("15%" becomes 0.15), otherwise the printed
         * number as is; -1 when the token can't be parsed.
         */
        public float cpuPercent;
        public String threadName;
        public String processName;
        /**
         * Kept verbatim so toString, and so every printed, logged or toasted line, reproduces
         * top's own row.
         */
        private final String rawLine;

        CpuRecord(String line) {
            super();
            this.rawLine = line;
        }

        @Override
        public String toString() {
            return rawLine;
        }
    }

    /**
     * A pid of -1 matches every process. The threshold uses the same scale as cpuPercent and its
     * lower bound is inclusive, so for "15%" (0.15) a 0.10 filter passes and a 0.20 filter does
     * not.
     */
    public static class CpuThresholdFilter implements Predicate<CpuRecord> {
        private final int pid;
        private final float minCpuPercent;

        public CpuThresholdFilter(int pid, float minCpuPercent) {
            this.pid = pid;
            this.minCpuPercent = minCpuPercent;
        }

        @Override
        public boolean test(CpuRecord record) {
            return (pid == -1 || pid == record.pid) && minCpuPercent <= record.cpuPercent;
        }
    }

    /**
     * headerLines keeps everything up to and including the column line, in top's order; records
     * keeps only rows that passed isValidRecord.
     */
    static final class CpuSnapshot {
        final List<String> headerLines = new ArrayList<String>();
        final List<CpuRecord> records = new ArrayList<CpuRecord>();
    }

    /**
     * Handles messages on the looper supplied by TraceUtils. Message 0 samples and then re-posts
     * itself, so each delay counts from the end of the previous sample; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    final class DumpHandler extends Handler {
        DumpHandler() {
            super(TraceUtils.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    sampleAndReport();
                    scheduleNext();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Asks top for one iteration (-n 1) of per-thread (-t) rows sorted by cpu (-s cpu), with 20
     * passed after -m.
     */
    private static final String[] TOP_COMMAND;
    private static final LazySingleton<CpuTracer, Context> INSTANCE_CACHE;
    static {
        int cpuPercent = 20;
        TOP_COMMAND = new String[] {"top", "-t", "-s", "cpu", "-n", Integer.toString(1), "-m", Integer.toString(cpuPercent)};
        INSTANCE_CACHE = new LazySingleton<CpuTracer, Context>() {
            @Override
            protected CpuTracer create(Context context) {
                return new CpuTracer(context);
            }
        };
    }

    private final DumpHandler handler;
    /**
     * Maps column position to the upper-cased header name; it is filled from the first header line
     * parsed and reused for every later snapshot without being read again.
     */
    private final HashMap<Integer, String> columnNames;
    private final AtomicBoolean running;
    /**
     * Delay between samples in milliseconds: one sample every 30 seconds plus the time each sample
     * takes.
     */
    private long intervalMillis;
    /**
     * Index 0 feeds the debug toast, 1 logcat and 2 the daily file; each entry is tested
     * separately against every record.
     */
    private final Predicate<CpuRecord>[] filters;
    /**
     * Maps each listener to its filter, where a null filter delivers every record; package-visible
     * so ListenerRegistration can insert entries.
     */
    final HashMap<Consumer<CpuRecord>, Predicate<CpuRecord>> listeners;

    private CpuTracer(Context context) {
        super(context, "CPUTracer", "cpu");

        handler = new DumpHandler();
        columnNames = new HashMap<Integer, String>();
        running = new AtomicBoolean(false);
        intervalMillis = 30000L;

        // All three accept only this process's threads: at least 0.20 (20% when top prints a
        // percent sign) for the toast, and 0.10 for logcat and for the file.
        filters = new Predicate[] {
                new CpuThresholdFilter(android.os.Process.myPid(), 0.20f),
                new CpuThresholdFilter(android.os.Process.myPid(), 0.10f),
                new CpuThresholdFilter(android.os.Process.myPid(), 0.10f),
        };

        listeners = new HashMap<Consumer<CpuRecord>, Predicate<CpuRecord>>();
    }

    /**
     * Runs top synchronously on the calling thread, prints all header lines, then only the records
     * the predicate accepts; a null predicate prints every record.
     */
    public void dump(Predicate<CpuRecord> predicate, Printer printer) {
        CpuSnapshot snapshot = readTopSnapshot();
        for (String line : snapshot.headerLines) {
            printer.println(line);
        }
        for (CpuRecord record : snapshot.records) {
            if (predicate == null || predicate.test(record)) {
                printer.println(record.toString());
            }
        }
    }

    private void scheduleNext() {
        handler.sendEmptyMessageDelayed(0, intervalMillis);
    }

    private void sampleAndReport() {
        CpuSnapshot snapshot = readTopSnapshot();

        // Stay null outside debuggable builds, and printLine ignores null printers, so the toast
        // branch does nothing there.
        StringBuilder sb = null;
        StringBuilderPrinter sbp = null;

        // in debuggable builds, collect matching lines for a toast
        if (DebugState.isDebuggable(getContext())) {
            sb = new StringBuilder();
            sbp = new StringBuilderPrinter(sb);
        }

        // lines reported to the log
        LogcatPrinter lcp = new LogcatPrinter(Log.WARN, "CPUTracer");

        // should we write cpu details to log file?
        File cacheFile = getCacheFile(DateFormatter.format("yyyy-MM-dd") + ".txt");
        // A null cache file gives a null printer, which printLine skips, so file output is off
        // when no cache path exists.
        FilePrinter fp = cacheFile != null ? new FilePrinter(cacheFile, true) : null;

        try {
            int lcpCpuRecords = 0;
            int fpCpuRecords = 0;
            for (CpuRecord record : snapshot.records) {
                String line = record.toString();
                if (filters[0].test(record)) {
                    printLine(sbp, line);
                }
                if (filters[1].test(record)) {
                    // The post-increment makes the headline and header lines print once, before
                    // the first matching record, and only if some record matches.
                    if (lcpCpuRecords++ == 0) {
                        printLine(lcp, "cpu issues occur in " + getContext().getPackageName());
                        for (String thead : snapshot.headerLines) {
                            printLine(lcp, thead);
                        }
                    }
                    printLine(lcp, line);
                }
                if (filters[2].test(record)) {
                    if (fpCpuRecords++ == 0) {
                        // Every sample appends to the same dated file, so a blank line and a
                        // timestamp separate runs before that run's header.
                        printLine(fp, "\n");
                        printLine(fp, DateFormatter.format());
                        for (String thead : snapshot.headerLines) {
                            printLine(fp, thead);
                        }
                    }
                    printLine(fp, line);
                }
            }
        } finally {
            // Closing in finally releases both printers even when a filter or printer throws.
            IoUtils.closeQuietly(lcp);
            IoUtils.closeQuietly(fp);
        }

        // Shown only when at least one record passed filters[0]; otherwise sb is null or empty.
        if (sb != null && sb.length() > 0) {
            ToastUtils.showToast(getContext(), "cpu issues occur in " + getContext().getPackageName() + "\n\n" + sb.toString(), Toast.LENGTH_LONG);
        }

        // notify listeners
        if (!listeners.isEmpty()) {
            // Every record is offered to every listener after all printing is done; a listener
            // whose filter rejects a record just skips it.
            for (CpuRecord record : snapshot.records) {
                for (Map.Entry<Consumer<CpuRecord>, Predicate<CpuRecord>> entry : listeners.entrySet()) {
                    if (entry.getValue() != null && !entry.getValue().test(record)) {
                        continue;
                    }
                    entry.getKey().accept(record);
                }
            }
        }
    }

    /**
     * Reads top's output line by line. Example: for "User 5%", "", "PID TID CPU% ..." and rows,
     * the blank still counts, so the header sits at index 2. The first line goes to headerLines,
     * the blank is skipped, the column line is added, and later rows become records. An
     * IOException is logged and whatever was parsed so far is returned.
     */
    private CpuSnapshot readTopSnapshot() {
        CpuSnapshot snapshot = new CpuSnapshot();
        Process proc = null;
        BufferedReader br = null;
        try {
            String line;
            proc = Runtime.getRuntime().exec(TOP_COMMAND);
            br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            int index = -1;
            int headerIndex = -1;
            while ((line = br.readLine()) != null) {
                index++;
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // The first line containing PID is taken as the column header; any lines before it
                // are summary text.
                if (headerIndex == -1 && line.contains("PID")) {
                    headerIndex = index;
                }
                if (headerIndex == -1 || index <= headerIndex) {
                    snapshot.headerLines.add(line);
                }
                if (headerIndex == -1) {
                    continue;
                }
                StringTokenizer st = new StringTokenizer(line, " ");
                if (index == headerIndex) {
                    // Column names are learned only once; a header line met after that is skipped
                    // and the first mapping stays.
                    if (!columnNames.isEmpty()) {
                        continue;
                    }
                    int colIndex = 0;
                    while (st.hasMoreTokens()) {
                        columnNames.put(colIndex++, st.nextToken().toUpperCase(Locale.getDefault()));
                    }
                } else if (index > headerIndex) {
                    // Without a column mapping no row can be interpreted, so reading stops.
                    if (columnNames.isEmpty()) {
                        break;
                    }
                    CpuRecord rec = new CpuRecord(line);
                    int colIndex = 0;
                    while (st.hasMoreTokens()) {
                        // Tokens are matched to headers by position; a token past the last known
                        // column has no name and is skipped, like an unrecognized column.
                        colIndex++;
                        String colName = columnNames.get(colIndex - 1);
                        String token = st.nextToken();
                        if (colName == null) {
                            continue;
                        }
                        if ("PID".equals(colName)) {
                            rec.pid = NumberParser.parseInt(token, -1);
                        } else if ("TID".equals(colName)) {
                            rec.tid = NumberParser.parseInt(token, -1);
                        } else if ("CPU%".equals(colName)) {
                            rec.cpuPercent = parsePercent(token, -1.0f);
                        } else if ("PROC".equals(colName)) {
                            rec.processName = token;
                        } else if ("THREAD".equals(colName)) {
                            rec.threadName = token;
                        }
                    }
                    if (isValidRecord(rec)) {
                        snapshot.records.add(rec);
                    }
                }
            }
        } catch (IOException ex) {
            Logger3.info("CPUTracer", "fail to dump cpu: " + ex.getMessage());
        } finally {
            if (proc != null) {
                try {
                    // The process is destroyed even after a failure, and any error from destroy is
                    // swallowed.
                    proc.destroy();
                } catch (Throwable ex) {
                    // ignored
                }
            }
            IoUtils.closeQuietly(br);
        }
        return snapshot;
    }

    /**
     * Keeps a row unless PID or TID fell back to -1; a table without those columns leaves them at
     * 0, and the row still passes.
     */
    private boolean isValidRecord(CpuRecord rec) {
        return rec.pid != -1 && rec.tid != -1;
    }

    /**
     * Ignores null printers, so optional outputs can be passed in without checks.
     */
    private static void printLine(Printer printer, String line) {
        if (printer != null) {
            printer.println(line);
        }
    }

    /**
     * A trailing % is stripped and the value divided by 100: "12.5%" gives 0.125 while "12.5"
     * gives 12.5. Empty, null or unparsable input returns defValue.
     */
    private static float parsePercent(String percent, float defValue) {
        float res = defValue;
        if (!TextUtils.isEmpty(percent)) {
            float scale = 1.0f;
            if (percent.charAt(percent.length() - 1) == '%') {
                percent = percent.substring(0, percent.length() - 1);
                scale = 100.0f;
            }
            try {
                res = Float.parseFloat(percent) / scale;
            } catch (NumberFormatException ex) {
                // ignore
            }
        }
        return res;
    }
}
