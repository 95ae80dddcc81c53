package zalrenix;

import android.content.pm.Signature;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads the signer certificates of an APK (v1 jar signature) without the package manager.
 */
public final class ApkSignatureReader {
    /** check every entry: they must all carry the same signers */
    public static final int DEFAULT_FLAGS = 0;
    /** read the signers of AndroidManifest.xml only */
    public static final int FLAG_MANIFEST_ONLY = 1;

    private ApkSignatureReader() {
    }

    /**
     * @return the signatures, or null when the archive is unsigned, unreadable or its entries
     * disagree.
     */
    public static Signature[] readSignatures(String archivePath, int flags) {
        byte[] buffer = new byte[8192];
        try (JarFile jar = new JarFile(archivePath)) {
            Certificate[] certs = null;
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.startsWith("META-INF/")) {
                    continue;
                }
                if ((flags & FLAG_MANIFEST_ONLY) != 0 && !"AndroidManifest.xml".equals(name)) {
                    continue;
                }
                // certificates are known only after the entry has been read to its end
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) != -1) {
                    }
                }
                Certificate[] entryCerts = entry.getCertificates();
                if (entryCerts == null || entryCerts.length == 0) {
                    return null;
                }
                if (certs == null) {
                    certs = entryCerts;
                } else if (!sameSet(certs, entryCerts)) {
                    return null;
                }
            }
            if (certs == null) {
                return null;
            }
            Signature[] signatures = new Signature[certs.length];
            for (int i = 0; i < certs.length; i++) {
                signatures[i] = new Signature(certs[i].getEncoded());
            }
            return signatures;
        } catch (Exception e) {
            Logger3.warn("ApkSignatureReader", "fail to read signatures of " + archivePath, e);
            return null;
        }
    }

    private static boolean sameSet(Certificate[] a, Certificate[] b) {
        return new LinkedHashSet<Object>(java.util.Arrays.asList(a)).equals(new LinkedHashSet<Object>(java.util.Arrays.asList(b)));
    }
}
