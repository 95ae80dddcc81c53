/*
 * Supplies the printers used by the tracers, plus a shared low-priority background looper and
 * handler. The looper and handler are created lazily, with the handler bound to the looper, and
 * isTracerThread compares against the looper's thread. The printers write to a file, to logcat
 * through Logger3, to several printers at once or into a string builder. ClosablePrinter lets
 * callers close any of them the same way.
 */
package zalrenix;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Printer;
import android.util.StringBuilderPrinter;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public abstract class TraceUtils
{
    private static LazySingleton<Looper, Void> tracerLooper;
    private static LazySingleton<Handler, Void> tracerHandler;

    static
    {
        // create starts a thread named Tracer and returns its looper, which getLooper and the
        // handler below both use.
        tracerLooper = new LazySingleton()
        {
            @Override
            protected Object create(Object paramObject)
            {
                return createLooper((Void) paramObject);
            }

            protected Looper createLooper(Void paramVoid)
            {
                TracerThread localTracerThread = new TracerThread("Tracer");
                localTracerThread.start();
                return localTracerThread.getLooper();
            }
        };
        tracerHandler = new LazySingleton()
        {
            @Override
            protected Object create(Object paramObject)
            {
                return createHandler((Void) paramObject);
            }

            protected Handler createHandler(Void paramVoid)
            {
                // Messages posted to this handler run on the tracer thread.
                return new Handler(TraceUtils.getLooper());
            }
        };
    }

    protected static String getDebugFile(Context paramContext, String paramString)
    {
        // Resolves the external storage path for debug/<name>, for example debug/crash for the
        // name crash.
        return StorageUtils.getExternalDirPath(paramContext, "debug" + File.separator + paramString, true);
    }

    protected static Looper getLooper()
    {
        return tracerLooper.get(null);
    }

    protected static Handler getHandler()
    {
        return tracerHandler.get(null);
    }

    protected static boolean isTracerThread()
    {
        // Compares the calling thread with the thread behind the shared looper.
        return Thread.currentThread() == getLooper().getThread();
    }

    public static class FilePrinter
        implements TraceUtils.ClosablePrinter
    {
        private final File file;
        private final boolean append;
        /**
         * Created on the first println; stays null if opening fails.
         */
        private volatile Writer writer;

        public FilePrinter(File paramFile)
        {
            this(paramFile, false);
        }

        /**
         * false truncates the file when it is opened; true appends to it.
         */
        public FilePrinter(File paramFile, boolean paramBoolean)
        {
            Preconditions2.checkArgument(paramFile != null);
            this.file = paramFile;
            this.append = paramBoolean;
        }

        public void close()
        {
            // Passing false means closing never creates the file; a printer that never printed has
            // nothing to close.
            Writer localWriter = openWriter(false);
            if (localWriter != null)
                try
                {
                    localWriter.close();
                    return;
                }
                catch (IOException localIOException)
                {
                }
        }

        public void println(String paramString)
        {
            // A failed open leaves the writer null, so the text is dropped and the next println
            // tries to open it again.
            Writer localWriter = openWriter(true);
            if (localWriter != null)
                try
                {
                    localWriter.write(paramString);
                    // Examples: abc is written as abc plus a newline, abc\n is written as is, and
                    // an empty string writes only a newline.
                    int i = paramString.length();
                    int j = i - 1;
                    // Only append a newline when the text does not already end with one
                    if ((i > 0) && (paramString.charAt(j) == '\n'))
                        return;
                    localWriter.write(10);
                }
                catch (IOException localIOException)
                {
                }
        }

        // Lazily opens the writer only when asked to create it
        private Writer openWriter(boolean paramBoolean)
        {
            // Double-checked under the instance lock so concurrent printlns open the file only
            // once; output is buffered and reaches the file when the buffer fills or on close.
            if ((this.writer == null) && (paramBoolean))
            {
                synchronized (this)
                {
                    if (this.writer == null)
                    {
                        try
                        {
                            this.writer = new BufferedWriter(new FileWriter(this.file, this.append));
                        }
                        catch (IOException localIOException)
                        {
                        }
                    }
                }
            }
            return this.writer;
        }
    }

    public static class LogcatPrinter
        implements TraceUtils.ClosablePrinter
    {
        private final int priority;
        private final String tag;

        public LogcatPrinter(int paramInt, String paramString)
        {
            this.priority = paramInt;
            this.tag = paramString;
        }

        public void close()
        {
            // Closing flushes Logger3 rather than anything owned by this printer.
            Logger3.flush();
        }

        public void println(String paramString)
        {
            // Each line goes to Logger3 with the fixed priority and tag given at construction.
            Logger3.println(this.priority, this.tag, paramString);
        }
    }

    public static class MultiPrinter
        implements Printer
    {
        private final Printer[] printers;

        public MultiPrinter(Printer... paramArrayOfPrinter)
        {
            this.printers = paramArrayOfPrinter;
        }

        public void println(String paramString)
        {
            // Prints to each printer in array order; null slots are skipped.
            for (Printer localPrinter : this.printers)
            {
                if (localPrinter != null)
                    localPrinter.println(paramString);
            }
        }
    }

    public static class StringPrinter extends StringBuilderPrinter
    {
        /**
         * The same builder the parent prints into, so toString returns all text printed so far.
         */
        private final StringBuilder builder;

        public StringPrinter()
        {
            this(new StringBuilder());
        }

        public StringPrinter(StringBuilder paramStringBuilder)
        {
            super(paramStringBuilder);
            this.builder = paramStringBuilder;
        }

        public String toString()
        {
            return this.builder.toString();
        }
    }

    static final class TracerThread extends HandlerThread
    {
        public TracerThread(String paramString)
        {
            // 19 is the lowest thread priority
            super(paramString, 19);
        }
    }

    /**
     * Lets a single loop close file and logcat printers alike.
     */
    public static abstract interface ClosablePrinter
        extends Printer, Closeable
    {
    }

    public static abstract interface Consumer<T>
    {
        public abstract void accept(T paramT);
    }

    public static abstract interface Predicate<T>
    {
        public abstract boolean test(T paramT);
    }
}
