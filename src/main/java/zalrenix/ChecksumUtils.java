/*
 * Keeps an MD5 digest of a file as text in a hidden sidecar file next to it. verify can only
 * succeed after writeChecksum has recorded a digest for that file.
 */
package zalrenix;

import java.io.File;

final class ChecksumUtils {

    /**
     * Returns true only when a stored digest exists and equals a fresh MD5 of the file. A null
     * file or a missing sidecar gives false.
     */
    static boolean verify(File file) {
        boolean correct = false;
        if (file != null) {
            final File checksumFile = checksumFile(file);
            final String checksum = readChecksum(checksumFile);
            if (checksum != null) {
                final String cs = computeChecksum(file);
                correct = checksum.equals(cs);
            }
        }
        return correct;
    }

    static void writeChecksum(File file) {
        if (file != null) {
            final String cs = computeChecksum(file);
            if (cs != null) {
                FileUtils.writeText(checksumFile(file), cs);
            }
        }
    }

    private static File checksumFile(File file) {
        // The sidecar sits in the same directory, e.g. /x/a.apk gives /x/.a.apk.checksum.
        String name = "." + file.getName() + ".checksum";
        return new File(file.getParent(), name);
    }

    private static String readChecksum(File file) {
        return FileUtils.readText(file);
    }

    private static String computeChecksum(File file) {
        return FileUtils.md5(file);
    }
}
