/*
 * Copies a native library out of the app's installed APK files into a given file. execute finds
 * the entry through findLibraryEntry, which scans the base APK and any split APKs for
 * lib/<abi>/<name>, trying the ABIs in the order given. It then makes up to five copy attempts,
 * each checking that the bytes written equal the resulting file size. On success the file becomes
 * readable and executable by all users. The archive holding the entry is closed at the end in
 * every case, and a library that cannot be found surfaces as a MissingLibraryException.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.getkeepsafe.relinker.MissingLibraryException;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LibraryExtractor implements DownloadUtils3.Downloader2 {
    /**
     * Pairs the found entry with its still-open ZipFile, since reading the entry needs the archive
     * open; execute closes it.
     */
    static class LibraryEntry {
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public LibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }

    }

    /**
     * Lists the base APK first, then any split APKs the platform reports; for example, two splits
     * yield three paths.
     */
    private String[] getApkPaths(Context context) {
        String[] apkPaths;

        ApplicationInfo applicationInfo = context.getApplicationInfo();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && applicationInfo.splitSourceDirs != null && applicationInfo.splitSourceDirs.length != 0) {
            apkPaths = new String[applicationInfo.splitSourceDirs.length + 1];
            apkPaths[0] = applicationInfo.sourceDir;
            System.arraycopy(applicationInfo.splitSourceDirs, 0, apkPaths, 1, applicationInfo.splitSourceDirs.length);
        } else {
            apkPaths = new String[]{applicationInfo.sourceDir};
        }

        return apkPaths;
    }

    /**
     * Returns the first match across APKs and ABIs and leaves that archive open for the caller.
     * Archives without a match are closed, and null means no APK holds the library.
     */
    private LibraryEntry findLibraryEntry(Context context, String[] abis, String mappedLibName, ExtractLogger logger) {
        ZipFile zipFile = null;
        String[] apkPaths = getApkPaths(context);
        int retry = 0;

        for (String apkPath : apkPaths) {
            // First, try to open the APK file
            zipFile = null;
            retry = 0;
            // Up to five open attempts. If all of them fail, zipFile stays null and this APK is
            // skipped.
            while (retry++ < 5) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) {
                    // Try again...
                }
            }

            // Now, if we managed to open it, begin our search for the library
            if (zipFile != null) {
                // Try to find the specified library!
                retry = 0;
                while (retry++ < 5) {
                    for (String abi : abis) {
                        // For example, with abis {"arm64-v8a", "armeabi-v7a"} and the name
                        // libfoo.so, lib/arm64-v8a/libfoo.so is tried first.
                        String libraryPath = "lib" + File.separatorChar + abi + File.separatorChar + mappedLibName;

                        logger.log("Looking for %s in APK %s...", libraryPath, apkPath);

                        ZipEntry libEntry = zipFile.getEntry(libraryPath);
                        if (libEntry != null) {
                            return new LibraryEntry(zipFile, libEntry);
                        }
                    }
                }

                // Close the file ourselves, since we won't use it
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    @Override
    public void execute(Context context, String[] abis, String sourceLibName, File destinationFile, ExtractLogger logger) {
        // Try to find it!
        LibraryEntry libraryEntry = null;

        try {
            libraryEntry = findLibraryEntry(context, abis, sourceLibName, logger);

            if (libraryEntry == null) {
                // Thrown inside the try, so the finally block still runs, with nothing to close.
                throw new MissingLibraryException(sourceLibName, abis, new String[0]);
            }

            // Now, we can try and extract it!
            // We'll retry a few times
            int retry = 0;
            while (retry++ < 5) {
                logger.log("Found %s! Extracting...", sourceLibName);
                InputStream libStream = null;
                FileOutputStream fileStream = null;

                try {
                    // Create it, if we have to
                    if (!destinationFile.exists()) {
                        // A failed create uses up one of the five attempts.
                        if (!destinationFile.createNewFile()) {
                            continue;
                        }
                    }

                    libStream = libraryEntry.zipFile.getInputStream(libraryEntry.zipEntry);
                    // Opening the output stream truncates any earlier partial copy, so each
                    // attempt starts from an empty file.
                    fileStream = new FileOutputStream(destinationFile);

                    // Pipe
                    long bytesWritten = copyStream(libStream, fileStream);
                    // Forces the data to disk before the size check, so the file length reflects
                    // what was written.
                    fileStream.getFD().sync();

                    // Check if we managed to copy it all
                    long outputFileSize = destinationFile.length();
                    // A short file counts as a failed attempt and the copy is redone.
                    if (bytesWritten != outputFileSize) {
                        continue;
                    }

                    break;
                } catch (FileNotFoundException e) {
                    // Keep trying
                } catch (IOException e) {
                    // Keep trying
                } finally {
                    // Close all our streams
                    closeQuietly(libStream);
                    closeQuietly(fileStream);
                }
            }

            // Did we manage to fully extract it? The counter only goes past 5 when every attempt failed
            if (retry > 5) {
                logger.log("FATAL! Couldn't extract the library from the APK!");
                return;
            }

            // Finally, give the file the proper permissions
            destinationFile.setReadable(true, false);
            // Like the read permission set just above, execute permission goes to every user
            // because ownerOnly is false. Write permission stays with the owner, the default of
            // one-argument setWritable.
            destinationFile.setExecutable(true, false);
            destinationFile.setWritable(true);
        } finally {
            // And make sure we close the zip file
            try {
                if (libraryEntry != null && libraryEntry.zipFile != null) {
                    libraryEntry.zipFile.close();
                }
            } catch (IOException ignored) { }
        }
    }

    /**
     * Copies in 4096-byte chunks until the end of the stream and returns the byte count; an empty
     * input gives 0.
     */
    private long copyStream(InputStream from, OutputStream to) throws IOException {
        long total = 0;
        byte[] buffer = new byte[4096];
        int count = 0;

        while ((count = from.read(buffer)) != -1) {
            to.write(buffer, 0, count);
            total += count;
        }

        to.flush();
        return total;
    }

    /**
     * Ignores null and swallows close errors, so cleanup inside finally blocks cannot throw.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) { }
    }
}
