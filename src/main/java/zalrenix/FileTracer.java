package zalrenix;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends log lines to one file; Config names the file and whether tracing is on.
 */
public class FileTracer {
    public static class Config {
        public volatile File file;
        public volatile boolean enabled = true;

        public Config(File file) {
            this.file = file;
        }
    }

    private final Config config;
    private Writer writer;
    private File openFile;

    public FileTracer(Config config) {
        this.config = config;
    }

    public synchronized void trace(String line) {
        File file = config.file;
        if (!config.enabled || file == null) {
            return;
        }
        try {
            if (writer == null || !file.equals(openFile)) {
                close();
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                writer = new FileWriter(file, true);
                openFile = file;
            }
            writer.write(line);
            writer.write('\n');
            writer.flush();
        } catch (IOException ignored) {
        }
    }

    public synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }
}
