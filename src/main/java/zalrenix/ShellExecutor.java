package zalrenix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * 执行一条 shell 命令并取其标准输出；超时或失败返回 null
 */
public final class ShellExecutor {
    private ShellExecutor() {
    }

    public static String execute(String command, long timeoutMillis) {
        Process process = null;
        try {
            process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            final Process started = process;
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final IOException[] readError = new IOException[1];
            Thread reader = new Thread(() -> {
                try (InputStream in = started.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    readError[0] = e;
                }
            });
            reader.start();
            if (!process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS)) {
                Logger3.warn("ShellExecutor", "timeout: " + command);
                return null;
            }
            reader.join();
            if (readError[0] != null) {
                throw readError[0];
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            Logger3.warn("ShellExecutor", "execute fail: " + command, e);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
