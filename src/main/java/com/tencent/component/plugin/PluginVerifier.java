/*
 * Checks plugin metadata against the host app before a plugin is installed or updated. verify
 * rejects missing ids, compares the plugin's signature set with the host's installed-package
 * signatures and with signatures read from the host's APK file, and enforces the plugin's min and
 * max framework version against the host version code. verifyUpdate requires a new non-built-in
 * plugin to carry the same signature set as the one it replaces. Host package info and archive
 * signatures are loaded lazily once and cached in volatile fields behind double-checked locking.
 * One process-wide instance is handed out by getInstance.
 */
package com.tencent.component.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import zalrenix.ApkSignatureReader;
import zalrenix.Logger;

import java.util.HashSet;

/**
 * 签名和framework版本验证类。
 */
public class PluginVerifier {

    public static class VerifyException extends Exception {

        public VerifyException(String message) {
            super(message);
        }

    }

    /**
     * The application context, not the caller's, so the shared instance holds no shorter-lived
     * context.
     */
    private final Context appContext;

    /**
     * 父程序压缩包的签名
     */
    private volatile Signature[] signatures;
    /**
     * Fetched with signature data on first use; stays null and is retried if the lookup fails.
     */
    private volatile PackageInfo packageInfo;

    private static volatile PluginVerifier instance;

    private PluginVerifier(Context hostContext) {
        appContext = hostContext.getApplicationContext();
    }

    /**
     * 检查签名文件和引擎兼容性
     *
     * @throws VerifyException 签名文件或引擎兼容性不满足抛出异常
     */
    public void verify(PluginInfo info) throws VerifyException {
        // Equivalent to verify(info, false): signatures are checked unless the plugin is built in.
        verify(info, false);
    }

    /**
     * 检查签名文件和引擎兼容性，checkFrameworkVersion为true时跳过签名检查
     */
    public void verify(PluginInfo info, boolean checkFrameworkVersion) throws VerifyException {
        if (info == null ) {
            throw new VerifyException("invalid parameter: null");
        }

        if (TextUtils.isEmpty(info.targetPlugin)) {
            throw new VerifyException("plugin " + info + " has invalid target plugin: " + info.targetPlugin);
        }

        if (TextUtils.isEmpty(info.pluginId)) {
            throw new VerifyException("plugin " + info + " has invalid id: " + info.pluginId);
        }

        // Passing true, or a built-in plugin, skips only the signature part; the version range
        // check below always runs.
        boolean checkSignatures = !checkFrameworkVersion && !info.isBuiltIn();

        if (checkSignatures) {
            // Null plugin signatures are rejected in every build mode, unlike a mismatch, which
            // debug builds only log.
            if (info.signatures == null) {
                throw new VerifyException("plugin " + info + " has inconsistent signatures");
            }

            // 与核心父程序和核心压缩包的签名不相等
            if (compareSignatures(info.signatures, getPlatformSignatures()) != 0
                    && compareSignatures(info.signatures, getArchiveSignatures()) != 0) {
                // 在 Debug模式下，签名不一致只打印警告
                // 在 Release模式下，签名不一致抛出异常
                if (PluginConfig.isRelease(appContext)) {
                    // Reached only when the plugin matches neither the installed host signatures
                    // nor the host archive signatures.
                    throw new VerifyException("plugin " + info + " has mismatched signatures against platform,\n plugin("
                            + signaturesToString(info.signatures) + ")\n platform(" + signaturesToString(getPlatformSignatures()) + ")\n platformArchive("
                            + signaturesToString(getArchiveSignatures()) + ")");
                } else {
                    Logger.warn("PluginVerifier", "plugin " + info + " has mismatched signatures against platform");
                }
            }
        }

        // 获取当前引擎core版本
        int currentFrameworkVersion = getFrameworkVersion();
        // A bound of zero or less is disabled. Example: min 100, max 0, current 90 throws, while
        // current 150 passes.
        int minGitCoreRevisionNumber = info.minFrameworkVersion;
        int maxGitCoreRevisionNumber = info.maxFrameworkVersion;

        // 当前版本不在插件要求的范围内将抛出异常
        if ((minGitCoreRevisionNumber > 0 && minGitCoreRevisionNumber > currentFrameworkVersion) ||
                (maxGitCoreRevisionNumber > 0 && maxGitCoreRevisionNumber < currentFrameworkVersion)) {
            throw new VerifyException("plugin " + info + " require framework version: (min:" + minGitCoreRevisionNumber
                    + ", max:" + maxGitCoreRevisionNumber + "), current is " + currentFrameworkVersion);
        }
    }

    public void verifyUpdate(PluginInfo p1, PluginInfo p2) throws VerifyException {
        // When this reports true, updates are accepted without any checks.
        if (PluginConfig.isHostDebuggable(appContext)) {
            return;
        }
        if (p1 == null || p2 == null) {
            throw new VerifyException("invalid parameter: " + p1 + " " + p2);
        }
        // A built-in replacement is accepted without a signature comparison.
        if (!p2.isBuiltIn()) {
            Signature[] signatures1;
            Signature[] signatures2;
            // A downloaded p1, or a built-in p1 with its own signatures, is the only reference;
            // otherwise the host's two signature sets stand in for it.
            if (!p1.isBuiltIn() || p1.signatures != null) {
                signatures1 = p1.signatures;
                signatures2 = null;
            } else {
                signatures1 = getPlatformSignatures();
                signatures2 = getArchiveSignatures();
            }
            // A null signatures2 makes the second comparison return -2 or -3, never 0, so only the
            // first set can match in that case.
            boolean sigEqual = compareSignatures(signatures1, p2.signatures) == 0
                    || compareSignatures(signatures2, p2.signatures) == 0;
            if (!sigEqual) {
                throw new VerifyException("plugin " + p2 + " has mismatched signatures against original one " + p1
                        + ",\n current(" + signaturesToString(p2.signatures) + ")\n previous(" + signaturesToString(signatures1)
                        + ")\n alternate(" + signaturesToString(signatures2) + ")");
            }
        }
    }

    /**
     * 获取父程序的版本
     */
    private int getFrameworkVersion() {
        // Stays 0 when package info is unavailable, so any positive minimum then fails verify.
        int currentFrameworkVersion = 0;
        PackageInfo pi = getHostPackageInfo();
        if (pi != null) {
            currentFrameworkVersion = pi.versionCode;
        }
        return currentFrameworkVersion;
    }

    /**
     * 获取父程序的签名
     *
     * @return 父程序的签名
     */
    private Signature[] getPlatformSignatures() {
        Signature[] platformSignatures = null;
        PackageInfo pi = getHostPackageInfo();
        if (pi != null) {
            platformSignatures = pi.signatures;
        }
        return platformSignatures;
    }

    /**
     * 获取父程序压缩包的签名
     *
     * @return 父程序压缩包的签名
     */
    @SuppressLint("InlinedApi")
    private Signature[] getArchiveSignatures() {
        // Unlocked fast path; the volatile write below makes a cached array visible to other
        // threads.
        if (signatures != null)
            return signatures;

        synchronized (this) {
            if (signatures != null)
                return signatures;

            try {
                String archivePath = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    archivePath = appContext.getPackageCodePath();
                } else {
                    PackageInfo pi = getHostPackageInfo();
                    if (pi != null && pi.applicationInfo != null) {
                        archivePath = pi.applicationInfo.sourceDir;
                    }
                }
                // Any failure is swallowed and leaves signatures null, so the next call tries the
                // read again.
                if (archivePath != null)
                    signatures = ApkSignatureReader.readSignatures(archivePath, ApkSignatureReader.DEFAULT_FLAGS);
            } catch (Throwable t) {
            }
        }

        return signatures;
    }

    private PackageInfo getHostPackageInfo() {
        if (packageInfo != null)
            return packageInfo;

        synchronized (this) {
            if (packageInfo != null)
                return packageInfo;

            try {
                // GET_SIGNATURES is needed for pi.signatures to be filled in for
                // getPlatformSignatures.
                packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            } catch (Throwable t) {
            }
        }

        return packageInfo;
    }

    /**
     * 比较两个签名文件是否相同
     *
     * @return 是否相同, 0:相同, 1:不相同, -1:s1为空, -2:s2为空, -3:s1和s2都为空
     */
    private static int compareSignatures(Signature[] s1, Signature[] s2) {
        // Only two non-null arrays can give 0; a null on either side always counts as a mismatch.
        if (s1 == null) {
            return s2 == null ? -3 : -1;
        }

        if (s2 == null) {
            return -2;
        }

        // Sets ignore order and duplicates: [A, A, B] against [B, A] gives 0, while [A] against
        // [A, B] gives 1.
        HashSet<Signature> set1 = new HashSet<Signature>();
        for (Signature sig : s1) {
            set1.add(sig);
        }

        HashSet<Signature> set2 = new HashSet<Signature>();
        for (Signature sig : s2) {
            set2.add(sig);
        }

        // 两个签名集合完全相同时才认为相同
        return set1.equals(set2) ? 0 : 1;
    }

    private static String signaturesToString(Signature[] signatures) {
        // Null for a missing or empty array; otherwise each non-null signature's char string, each
        // followed by a space.
        if (signatures == null || signatures.length == 0)
            return null;
        StringBuilder result = new StringBuilder();
        for (Signature signature : signatures) {
            if (signature != null) {
                result.append(signature.toCharsString()).append(' ');
            }
        }
        return result.toString();
    }

    /**
     * hostContext is used only by the first call that creates the instance; later calls ignore it.
     */
    public static PluginVerifier getInstance(Context hostContext) {
        if (instance != null)
            return instance;

        synchronized (PluginVerifier.class) {
            if (instance != null)
                return instance;

            instance = new PluginVerifier(hostContext);
            return instance;
        }
    }
}
