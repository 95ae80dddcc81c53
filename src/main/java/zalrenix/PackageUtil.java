/*
 * Reads package metadata from the platform PackageManager and answers install, version and
 * permission queries. getPackageInfoMap seeds a KeyValueMap with the package name and hands it to
 * fillPackageInfo. fillPackageInfo turns bits of the which mask into PackageManager flags, fetches
 * the PackageInfo once through getPackageInfo4, and then adds the map entries that the same bits
 * select. The calling process's name is looked up once and kept in a static field shared by all
 * callers. Lookups catch their failures and fall back to null, false, -1 or "0".
 */
package zalrenix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import kcsdkint.KeyValueMap;

public final class PackageUtil {
	/**
	 * Written without locking; concurrent first calls may each scan the process list and store the
	 * same name.
	 */
	static private String cachedProcessName = null;
	
	public static String getProcessName(Context ctx) {
		// A null or empty cache falls through to a fresh lookup, so a failed lookup is retried on
		// the next call.
		if (!TextUtils.isEmpty(cachedProcessName))
			return cachedProcessName;
		try {
			int pid = android.os.Process.myPid();
			ActivityManager manager = (ActivityManager) ctx.getApplicationContext()  
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();  
			if (infos != null) {
				// Matches the current pid against the running app processes; if none matches or
				// the list is null, null is returned and nothing is cached.
				for (ActivityManager.RunningAppProcessInfo info :infos) {
					if (info.pid == pid) {
						// only a found name is cached
						cachedProcessName = info.processName;
						return info.processName;
					}
				}
			}
		} catch (Throwable e) {
		}
		
		return null;
	}

	/**
	 * Decodes the signature bytes as one X.509 certificate and returns null on any parse failure;
	 * the stream is closed in finally either way.
	 */
	private static Certificate parseCertificate(Signature certSignature) {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(certSignature.toByteArray());
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
				return cert;
			} catch (CertificateException e) {
			} catch (Exception e) {
			} finally {
				try {
					bais.close();
				} catch (IOException e) {
				}
			}
		} catch (Throwable e) {
		}
		return null;
	}
	
	/**
	 * Example: which = 0x18 asks for version data and the signing certificate digest, so
	 * fillPackageInfo requests GET_SIGNATURES and adds version, versionCode, signatureCermMD5 and,
	 * when the APK path is known, size and lastModified. Returns null when the package cannot be
	 * read.
	 */
	public static KeyValueMap getPackageInfoMap(Context ctx, String pkgName, int which) {
		KeyValueMap resultMap = new KeyValueMap();
		resultMap.put("pkgName", pkgName);
		return fillPackageInfo(ctx, resultMap, which);
	}

	/**
	 * Catches NameNotFoundException and any other failure and returns null, so callers test for
	 * null instead of catching.
	 */
	private static PackageInfo getPackageInfo4(Context ctx, String pkgName, int flags) {
		PackageInfo pi = null;
		try {
			pi = ctx.getPackageManager().getPackageInfo(pkgName, flags);
		} catch (Throwable e) {
		}
		return pi;
	}
	
	private static KeyValueMap fillPackageInfo(Context ctx, KeyValueMap resultMap, int which) {
		PackageInfo pi = null;
		try {
			String pkgName = (String)resultMap.map.get("pkgName");
			// Only bits 0x10 and 0x20 change what the PackageManager fetches; the other bits pick
			// fields from the basic PackageInfo.
			int flags = 0;
			if ((which & 0x10) != 0)
				flags |= PackageManager.GET_SIGNATURES;
			if ((which & 0x20) != 0)
				flags |= PackageManager.GET_PERMISSIONS;
			
			pi = getPackageInfo4(ctx, pkgName, flags);
		} catch (Throwable e) {
			return null;
		}
		// A package that cannot be read gives null rather than a map holding only the name.
		if (pi == null)
			return null;
		
		if (ctx == null || pi == null) {
			return resultMap;
		}
		
		try {
			PackageManager pm = ctx.getApplicationContext().getPackageManager();
			// Bits 0x1 and 0x2 overlap: 0x1 also adds the display label, and both overwrite
			// pkgName with the name the PackageManager reports.
			if ((which & 0x1) != 0) {
				resultMap.put("pkgName", pi.applicationInfo.packageName);
				resultMap.put("appName", pm.getApplicationLabel(pi.applicationInfo).toString());
				resultMap.put("isSystem", (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
				resultMap.put("uid", pi.applicationInfo != null ? pi.applicationInfo.uid : -1);
			}
			
			if ((which & 0x2) != 0) {
				resultMap.put("pkgName", pi.applicationInfo.packageName);
				resultMap.put("isSystem", (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
				resultMap.put("uid", pi.applicationInfo != null ? pi.applicationInfo.uid : -1);
			}

			if ((which & 0x4) != 0) {
				resultMap.put("icon", pi.applicationInfo.loadIcon(pm));
			}
			// size and lastModified are the APK file's byte length and its modification time in
			// epoch milliseconds; File returns 0 for both when the file cannot be read.
			if ((which & 0x8) != 0) {
				resultMap.put("version", pi.versionName);
				resultMap.put("versionCode", pi.versionCode);
				if (pi.applicationInfo != null && pi.applicationInfo.sourceDir != null) {
					File sourceFile = new File(pi.applicationInfo.sourceDir);
					resultMap.put("size", sourceFile.length());
					resultMap.put("lastModified", sourceFile.lastModified());
				}
			}
			// This inner try keeps a failure in certificate handling from skipping the permission
			// and path entries that follow.
			try {
				if ((which & 0x10) != 0) {
					// The do/while(false) lets break skip the digest when no signature is present;
					// only the first signature is used.
					do {
						String appSigCertMd5 = null;
						if (pi == null || pi.signatures == null || pi.signatures.length <= 0 || pi.signatures[0] == null
								|| pi.signatures[0].equals("")) {
							break;
						}

						Certificate cert = parseCertificate(pi.signatures[0]);

						// The digest covers the certificate's DER encoding; if encoding fails, the
						// key is still stored with a null value.
						if (cert != null) {
							try {
								// 签名实体(x509cert)不同，md5也不同
								appSigCertMd5 = Md5Util.getMd5(((X509Certificate) cert).getEncoded());
							} catch (CertificateEncodingException e) {
							}

							resultMap.put("signatureCermMD5", appSigCertMd5);
						}
					} while (false);
				}
			} catch (Throwable e) {
			}
			if ((which & 0x20) != 0 ) {
				// requestedPermissions is filled only when 0x20 added GET_PERMISSIONS, and it can
				// be null for a package that requests none.
				resultMap.put("permissions", pi.requestedPermissions);
			}

			if ((which & 0x40) != 0 && pi.applicationInfo != null) {
				resultMap.put("apkPath", pi.applicationInfo.sourceDir);
				// isApk is set to false whenever apkPath is added.
				resultMap.put("isApk", false);
			}

		} catch (Throwable e) {
		}

		// A failure partway through leaves the entries already added in the returned map.
		return resultMap;
	}
	
	/**
	 * Checks the calling app's own manifest, not runtime grants: true only when the exact
	 * permission string appears among requestedPermissions.
	 */
	public static boolean hasRequestedPermission(Context ctx, String permission) {
		boolean result = false;
		
		try {
		    String pkgName = ctx.getPackageName();
		    PackageInfo info = ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
		    String[] requestedPermissions = info.requestedPermissions;
		    if ( requestedPermissions != null ) {
		    	for (String requestedPermission : requestedPermissions) {
		    		Logger.log("webDown", "requestedPermission: ");
		    		if ( permission.equals(requestedPermission) ) {
		    			result = true;
		    			break;
		    		}
		    	}
		    }
		} catch (Throwable e) {
		    Logger.logError();
		}
		
		return result;
	}
	
	/**
	 * Return the version code of the specified package.
	 * 
	 * @see android.content.pm.PackageInfo#versionCode
	 * 
	 */
	public static int getVersionCode(Context ctx, String pkgName) {
		PackageInfo pi = null;
		try {
			pi = getPackageInfo4(ctx, pkgName, PackageManager.GET_SERVICES);
		} catch (Throwable e) {
		}
		// -1 means the package could not be read.
		if (pi == null)
			return -1;
		else
			return pi.versionCode;
	}

	/**
	 * Return the version name of the specified package.
	 * 
	 * @see android.content.pm.PackageInfo#versionName
	 * 
	 */
	public static String getVersionName(Context ctx, String pkgName) {
		PackageInfo pi = null;
		try {
			pi = getPackageInfo4(ctx, pkgName, PackageManager.GET_SERVICES);
		} catch (Throwable e) {
		}
		// A package that cannot be read and a blank version name both give "0"; otherwise
		// surrounding whitespace is trimmed.
		if (pi == null || TextUtils.isEmpty(pi.versionName))
			return "0";
		return pi.versionName.trim();
	}

	/**
	 * Return whether the specified package has installed.
	 * 
	 * @return true if the specified package has installed
	 */
	public static boolean isInstalled(Context ctx, String pkgName) {
		try {
			// Flags 0 fetch only basic info; any exception, including package not found, counts as
			// not installed.
			if (ctx.getPackageManager().getPackageInfo(pkgName, 0) != null) {
				return true;
			}
		} catch (Throwable e1) {
		}
		return false;
	}
}
