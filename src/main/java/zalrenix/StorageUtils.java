/*
 * Resolves the app's cache and files directories on external and internal storage, reports whether
 * external storage is readable or writable, and measures the data and external partitions in
 * bytes. The external mount state is cached in a static field once a media broadcast receiver has
 * been registered on an application context; from then on, each mount, unmount, eject or removal
 * broadcast re-queries it. The path helpers first resolve a base directory and then create the
 * requested subdirectory under it.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public final class StorageUtils {
	/**
	 * Below FROYO, where Context lacks the external directory methods, the Android/data/<package>
	 * layout is built by hand; from FROYO on, the work is left to Context.
	 */
	static final class ExternalDirs {
		/**
		 * Resolved once at class load from the external storage directory.
		 */
		private static final File appDataRoot = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		
		public static File getRootDir() {
			return appDataRoot;
		}
		
		public static File getCacheDirFor(String packageName) {
			File pkgDir = new File(appDataRoot, packageName);
			return new File(pkgDir, "cache");
		}
		
		public static File getFilesDirFor(String packageName) {
			File pkgDir = new File(appDataRoot, packageName);
			return new File(pkgDir, "files");
		}
		
		@SuppressLint("NewApi")
		public static File getExternalCacheDirCompat(Context ctx) {
			File cacheDir = null;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				cacheDir = ctx.getExternalCacheDir();
			}else {
				// A class-wide lock keeps two threads from both seeing the directory as missing
				// and racing to create it.
				synchronized(ExternalDirs.class) {
					cacheDir = getCacheDirFor(ctx.getPackageName());
					if(!cacheDir.exists()) {
						try {
							// A .nomedia file in Android/data keeps the media scanner out of the
							// app folders; failing to create it is only logged, and directory
							// creation goes ahead.
							new File(getRootDir(), ".nomedia").createNewFile();
						}catch(IOException exc) {
							Logger3.warn("EnvironmentCompat", exc);
						}

						// If creation fails the method returns null rather than a path that does
						// not exist.
						if(!cacheDir.mkdirs()) {
							Logger3.error("EnvironmentCompat", "Unable to create external cache directory");
							cacheDir = null;
						}
					}
				}
			}
			
			return cacheDir;
		}
		
		@SuppressLint("NewApi")
		public static File getExternalFilesDirCompat(Context ctx, String type) {
			File targetDir = null;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				targetDir = ctx.getExternalFilesDir(type);
			}else {
				synchronized(ExternalDirs.class) {
					File rootDir = getFilesDirFor(ctx.getPackageName());
					if(!rootDir.exists()) {
						try {
							new File(getRootDir(), ".nomedia").createNewFile();
						}catch(IOException exc) {
						}

						if(!rootDir.mkdirs()) {
							Logger3.error("EnvironmentCompat", "Unable to create external files directory");
							// targetDir is still null here, so callers get null.
							return targetDir;
						}
					}
					
					// A null type yields the files root itself; otherwise a subdirectory named
					// after type is created, e.g. type "Pictures" gives .../files/Pictures.
					if(type == null) {
						targetDir = rootDir;
					}else {
						targetDir = new File(rootDir, type);
						if(!targetDir.exists()) {
							if(!targetDir.mkdirs()) {
								Logger3.error("EnvironmentCompat", "Unable to create external media directory "+targetDir);
								targetDir = null;
							}
						}
					}
				}
			}
			
			return targetDir;
		}
	}
	
	/**
	 * Readable means mounted either read-write or read-only.
	 */
	public static boolean isReadable(Context ctx) {
		return isMountedRw(ctx) || isMountedRo(ctx);
	}
	
	public static boolean isWritable(Context ctx) {
		return isMountedRw(ctx);
	}
	
	public static long getExternalTotalSize() {
		long totalSize = -1;
		// With a null context the receiver can't be registered, so until another caller registers
		// it, the storage state is queried afresh on each call.
		if(isReadable(null)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = null;
			try {
				stat = new StatFs(path.getPath());
			}catch(Throwable exc) {
				Logger3.warn("StorageUtils", exc);
				return totalSize;
			}
			// getBlockSize and getBlockCount return ints that are widened to long here, so their
			// product can't overflow int; -1 means storage is not readable or StatFs failed.
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			totalSize = blockSize * totalBlocks;
		}
		
		return totalSize;
	}
	
	public static long getExternalAvailableSize() {
		long availSize = -1;
		if(isReadable(null)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = null;
			try {
				stat = new StatFs(path.getPath());
			}catch(Throwable exc) {
				Logger3.warn("StorageUtils", exc);
				return availSize;
			}
			// Same arithmetic as the total size, but with the available block count.
			long blockSize = stat.getBlockSize();
			long availBlocks = stat.getAvailableBlocks();
			availSize = blockSize * availBlocks;
		}
		
		return availSize;
	}
	
	/**
	 * Cached external state: -1 unknown, 0 mounted read-write, 1 read-only, 2 any other state,
	 * using queryMountState's codes.
	 */
	private static int mountState = -1;
	/**
	 * Volatile so the unlocked check in registerMediaReceiver sees a registration made on another
	 * thread.
	 */
	private static volatile boolean receiverRegistered = false;
	/**
	 * Supplies the receiver that registerMediaReceiver registers; on each matching media broadcast
	 * it re-queries the state into mountState.
	 */
	private static final LazySingleton<BroadcastReceiver, Void> mediaReceiverHolder = new LazySingleton<BroadcastReceiver, Void>(){

		@Override
		protected BroadcastReceiver create(Void args) {
			return createReceiver(args);
		}
		
		protected BroadcastReceiver createReceiver(Void args) {
			return new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					refreshMountState();
				}
			};
		}
	};
	
	/**
	 * While the state is unknown it queries directly and caches the result only if registration
	 * succeeds, since without the receiver the cache would never be refreshed. Example: a null ctx
	 * leaves mountState at -1 and returns the fresh query result.
	 */
	private static boolean isMountedRw(Context ctx) {
		if(mountState == -1) {
			int state = queryMountState();
			if(registerMediaReceiver(ctx)) {
				mountState = state;
			}
			
			return state == 0;
		}else {
			return mountState == 0;
		}
	}
	
	private static boolean isMountedRo(Context ctx) {
		if(mountState == -1) {
			int state = queryMountState();
			if(registerMediaReceiver(ctx)) {
				mountState = state;
			}
			
			return state == 1;
		}else {
			return mountState == 1;
		}
	}
	
	/**
	 * Same block arithmetic as the external variant, but for the data partition and with no mount
	 * check; -1 if StatFs fails.
	 */
	public static long getDataTotalSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = null;
		try {
			stat = new StatFs(path.getPath());
		}catch(Throwable exc) {
			Logger3.warn("StorageUtils", exc);
			return -1;
		}
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}
	
	public static long getDataAvailableSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = null;
		try {
			stat = new StatFs(path.getPath());
		}catch(Throwable exc) {
			Logger3.warn("StorageUtils", exc);
			return -1;
		}
		long blockSize = stat.getBlockSize();
		long availBlocks = stat.getAvailableBlocks();
		return availBlocks * blockSize;
	}
	
	static void refreshMountState() {
		mountState = queryMountState();
	}
	
	/**
	 * Double-checked registration: the volatile flag is tested outside and inside the lock, so
	 * only one thread registers and later callers return true without locking. It returns false
	 * only when no application context is available.
	 */
	private static boolean registerMediaReceiver(Context ctx) {
		if(receiverRegistered) {
			return true;
		}
		
		if(ctx == null || ctx.getApplicationContext() == null) {
			return false;
		}
		
		synchronized(mediaReceiverHolder) {
			if(receiverRegistered) {
				return true;
			}
			
			IntentFilter mediaFilter = new IntentFilter();
			mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
			mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
			mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
			mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			// Media broadcasts carry a file: data URI, and a filter without a data scheme would
			// match none of them.
			mediaFilter.addDataScheme("file");
			// Registered on the application context, so the receiver is not tied to any activity's
			// lifetime.
			ctx.getApplicationContext().registerReceiver(mediaReceiverHolder.get(null), mediaFilter);
			receiverRegistered = true;
			return true;
		}
	}
	
	private static int queryMountState() {
		String state = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			return 0;
		}else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return 1;
		}else {
			return 2;
		}
	}
	
	/**
	 * Serializes the delete-then-mkdirs steps of both path helpers.
	 */
	private static final Object storageLock = new Object();
	
	/**
	 * Skips the writability check that getExternalDirPath applies; returns null if the directory
	 * can't be created.
	 */
	public static String getExternalFilesPath(Context ctx, String filesSubDir) {
		File filesDir = ExternalDirs.getExternalFilesDirCompat(ctx, filesSubDir);
		return filesDir == null ? null : filesDir.getAbsolutePath();
	}
	
	public static String getExternalCachePath(Context ctx, String cacheSubDir) {
		return getExternalDirPath(ctx, cacheSubDir, false);
	}
	
	/**
	 * Returns null when external storage is not writable or no base directory can be resolved.
	 * Example: subDir "img" under a cache base of .../cache gives .../cache/img, created if it is
	 * missing; an empty subDir returns the base itself.
	 */
	public static String getExternalDirPath(Context ctx, String subDir, boolean filesDir) {
		String basePath = getExternalBasePath(ctx, filesDir);
		if(basePath == null) {
			return null;
		}
		
		if(TextUtils.isEmpty(subDir)) {
			return basePath;
		}
		
		File path = new File(basePath+File.separator+subDir);
		if(!path.exists() || !path.isDirectory()) {
			synchronized(storageLock) {
				// A plain file sitting at the path is deleted so the directory can take its place;
				// when nothing is there, delete does nothing and mkdirs creates it.
				if(!path.isDirectory()) {
					path.delete();
					path.mkdirs();
				}else if(!path.exists()) {
					path.mkdirs();
				}
			}
		}
		
		return path.getAbsolutePath();
	}
	
	public static String getExternalBasePath(Context ctx, boolean filesDir) {
		String basePath = null;
		if(isWritable(ctx)) {
			File filesDirPath = null;
			// false picks the external cache directory, true a "cache" folder inside the external
			// files directory, matching the layout of getInternalBasePath.
			if(!filesDir) {
				filesDirPath = ExternalDirs.getExternalCacheDirCompat(ctx);
			}else {
				filesDirPath = ExternalDirs.getExternalFilesDirCompat(ctx, "cache");
			}

			basePath = filesDirPath == null ? null : filesDirPath.getAbsolutePath();
		}
		
		return basePath;
	}
	
	/**
	 * ctx must be non-null, because getInternalBasePath dereferences it to build the base path.
	 */
	public static String getInternalDirPath(Context ctx, String subDir, boolean filesDir) {
		String basePath = getInternalBasePath(ctx, filesDir);
		if(TextUtils.isEmpty(subDir)) {
			return basePath;
		}
		
		File path = new File(basePath+File.separator+subDir);
		if(!path.exists() || !path.isDirectory()) {
			synchronized(storageLock) {
				if(!path.isDirectory()) {
					path.delete();
					path.mkdirs();
				}else if(!path.exists()) {
					path.mkdirs();
				}
			}
		}
		
		return path.getAbsolutePath();
	}
	
	public static String getInternalBasePath(Context ctx, boolean filesDir) {
		// e.g. filesDir true gives <filesDir>/cache and false gives the app cache dir; the
		// <filesDir>/cache folder is only created, as a parent, when getInternalDirPath receives a
		// subDir.
		return filesDir ? ctx.getFilesDir().getAbsolutePath()+File.separator+"cache" : ctx.getCacheDir().getAbsolutePath();
	}
	
	public static boolean isDataPath(String path) {
		String dataPath = Environment.getDataDirectory().getAbsolutePath();
		// A plain string prefix test against the data directory path; null returns false.
		return path != null && path.startsWith(dataPath);
	}
	
	public static boolean isInternalPath(String path) {
		// Counts both the data partition and the external Android/data root as app-owned paths.
		return path != null && (path.startsWith(Environment.getDataDirectory().getAbsolutePath()) || path.startsWith(StorageUtils.ExternalDirs.getRootDir().getAbsolutePath()));
	}
}
