/*
 * Reads a byte range of a local file for one DataSpec. With a RandomAccessFile injected through
 * the constructor it seeks in and reads that file, whose length is read once up front; without
 * one, each open opens the URI path read-only. open computes the bytes left, read caps each read
 * to them, and the transfer listener hears of start, bytes and end.
 */
package zalrenix;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LocalFileDataSource implements DataSource3 {

    private final TransferListener2<? super LocalFileDataSource> listener;
    private RandomAccessFile file;
    private Uri uri;
    private long bytesRemaining;
    private boolean opened;
    /**
     * Supplied by the factory and shared by every source it creates; close never closes it, so its
     * owner must.
     */
    private RandomAccessFile injectedFile;
    /**
     * Stays -1 when the injected file's length could not be read.
     */
    private long fileLength = -1L;

    LocalFileDataSource(RandomAccessFile file, TransferListener2<? super LocalFileDataSource> listener) {
        this.injectedFile = file;
        this.listener = listener;

        if (file != null) {
            try {
                // Read only once, so later growth of an injected file is not seen by open.
                fileLength = file.length();
            } catch (IOException ignored) {
            }
        }
    }

    public LocalFileDataSource() {
        this(null, null);
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSource.FileDataSourceException {
        try {
            this.uri = dataSpec.uri;

            // The file opened here is owned by this source and closed by close.
            if (injectedFile == null) {
                this.file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
                fileLength = this.file.length();
                this.file.seek(dataSpec.position);
            } else {
                this.injectedFile.seek(dataSpec.position);
            }

            // With an open length the rest of the file is used, e.g. a 10000-byte file from
            // position 4000 leaves 6000; a position past the end, or an injected file whose length
            // stayed -1, gives a negative count and EOFException.
            this.bytesRemaining = dataSpec.length == -1L ? fileLength - dataSpec.position : dataSpec.length;
            if (this.bytesRemaining < 0L) {
                throw new EOFException();
            }
        } catch (IOException e) {
            // Every IOException, including that EOFException, reaches the caller as
            // FileDataSourceException.
            throw new FileDataSource.FileDataSourceException(e);
        }

        this.opened = true;
        if (this.listener != null) {
            this.listener.onTransferStart(this, dataSpec);
        }

        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSource.FileDataSourceException {
        // A zero-length request returns 0 even when nothing is left; -1 marks the end only for
        // nonzero requests.
        if (readLength == 0) {
            return 0;
        } else if (this.bytesRemaining == 0L) {
            return -1;
        } else {
            int bytesRead = 0;
            try {
                // With neither file set, as when read runs before open without an injected file,
                // the result is 0.
                if (injectedFile != null) {
                    bytesRead = this.injectedFile.read(buffer, offset, (int) Math.min(this.bytesRemaining, (long) readLength));
                } else if (file != null) {
                    bytesRead = this.file.read(buffer, offset, (int) Math.min(this.bytesRemaining, (long) readLength));
                }
            } catch (IOException e) {
                throw new FileDataSource.FileDataSourceException(e);
            }

            // Only positive counts reduce bytesRemaining and reach the listener.
            if (bytesRead > 0) {
                this.bytesRemaining -= (long) bytesRead;
                if (this.listener != null) {
                    this.listener.onBytesTransferred(this, bytesRead);
                }
            }

            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public void close() throws FileDataSource.FileDataSourceException {
        // Only the file opened here is closed; the end callback fires only after a successful
        // open.
        this.uri = null;

        try {
            if (this.file != null)
                this.file.close();
        } catch (IOException e) {
            throw new FileDataSource.FileDataSourceException(e);
        } finally {
            this.file = null;
            if (this.opened) {
                this.opened = false;
                if (this.listener != null) {
                    this.listener.onTransferEnd(this);
                }
            }
        }
    }

    /**
     * Every source from this factory shares the one RandomAccessFile and so its file pointer.
     */
    public static class Factory implements DataSource3.Factory
    {
        private RandomAccessFile file;
        private TransferListener2<? super LocalFileDataSource> listener;

        public Factory(RandomAccessFile file, TransferListener2<? super LocalFileDataSource> listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public DataSource3 createDataSource() {
            return createFileDataSource();
        }

        public LocalFileDataSource createFileDataSource() {
            return new LocalFileDataSource(file, listener);
        }

    }

}
