// Stand-in for Tinker's ShareFileLockHelper (Tencent, not served): an exclusive file lock, released on close.
package com.tencent.tinker.loader.shareutil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public class ShareFileLockHelper implements Closeable {
    private final FileOutputStream out;
    private final FileLock lock;

    private ShareFileLockHelper(File lockFile) throws IOException {
        out = new FileOutputStream(lockFile);
        try {
            lock = out.getChannel().lock();
        } catch (IOException e) {
            out.close();
            throw e;
        }
    }

    public static ShareFileLockHelper a(File lockFile) throws IOException {
        return new ShareFileLockHelper(lockFile);
    }

    @Override
    public void close() throws IOException {
        try {
            lock.release();
        } finally {
            out.close();
        }
    }
}
