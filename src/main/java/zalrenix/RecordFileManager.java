/*
 * Rebuilds download record info from record files on disk and can delete those files later.
 * restoreAsync runs on the IO executor: it merges directories saved in preferences with the
 * current download directory, lists files from either the current directory alone or every saved
 * directory, and parses each plain file into a BizRecordInfo. It then hands that list, or null
 * when nothing was listed, to the RestoreCallback. recordFiles holds the last listing and is the
 * set clearRecordFiles deletes, while dirLock guards downloadDirs.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.download.record.BizRecordInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 对录音本地记录文件存取
 */
@Deprecated
public class RecordFileManager {
	private static final String LOG_TAG = "Local-RecordFileManager";

	/**
	 * Written on the IO thread by restoreAsync and read by clearRecordFiles; stays null until a
	 * listing has run, and is also null when the directory cannot be listed.
	 */
	private File[] recordFiles;

	private RestoreCallback callback;
	private final DomXmlParser recordParser = new DomXmlParser();
	protected final byte[] unusedLock = new byte[0];

	/**
	 * Ordered list; after loadSavedDirs the current download directory is at index 0.
	 */
	private final ArrayList<String> downloadDirs = new ArrayList<>();
	/**
	 * Set to true only when preferences held a non-empty directory string; this decides which
	 * listing path is used.
	 */
	private boolean usingSavedDirs= false;
	private final byte[] dirLock = new byte[0];

	void restoreAsync(RestoreCallback callback) {
		// The callback is stored before the task is queued because notifyRestored reads it on the
		// IO thread.
		this.callback = callback;

		AppContext.getInstance().getIoExecutor().execute(() -> {
			loadSavedDirs();
			recordFiles = listRecordFiles();
			if (recordFiles != null && recordFiles.length > 0) {
				restoreRecordFiles();
			} else {
				// Null signals that no files were listed, whereas a restore that parses nothing
				// passes an empty list.
				notifyRestored((ArrayList<BizRecordInfo>) null);
			}
		});
	}

	protected void restoreRecordFiles() {
		final long start = System.currentTimeMillis();
		Logger.i(LOG_TAG, "prepare restoreAll, All size = " + (recordFiles == null? 0 : recordFiles.length));
		if (recordFiles != null) {
			ArrayList<BizRecordInfo> restoreList = new ArrayList<>();
			for (int i = 0; i < recordFiles.length; i++) {
				Logger.d(LOG_TAG, "restore, " + recordFiles[i].getAbsolutePath());
				// Subdirectories are skipped. A parsed record with an empty ID is not restored,
				// and its file is deleted.
				if (!recordFiles[i].isDirectory()) {
					BizRecordInfo record = readRecordInfo(recordFiles[i]);
					// readRecordInfo returns null when the file no longer exists, and such files
					// are skipped.
					if (record != null) {
						if (TextUtils.isEmpty(record.getRecordId())) {
							Logger.w(LOG_TAG, "initRecord fail, recordId is null, delete record, " + recordFiles[i].getAbsolutePath());
							//noinspection ResultOfMethodCallIgnored
							recordFiles[i].delete();
						} else {
							restoreList.add(record);
						}
					}
				}
			}
			Logger.i(LOG_TAG, "restore record files finish, size: " + restoreList.size() + ", cost time = " + (System.currentTimeMillis() - start) + "ms");
			notifyRestored(restoreList);
		}
	}

	private void notifyRestored(ArrayList<BizRecordInfo> restoreList) {
		// notify not synchronized
		callback.onRecordsRestored(restoreList);
	}

	private File[] listRecordFiles() {
		final File[] files;
		if (!usingSavedDirs) {
			File downloadDir = new File(getDownloadDir());
			// File.listFiles returns null when the directory is missing or unreadable, and that
			// null propagates to restoreAsync.
			files = downloadDir.listFiles();
		} else {
			files = listRecordFilesFromDirs();
		}
		return files;
	}

	/**
	 * 获取本地全部已下载文件
	 * @return （可能为null）
	 */
	@Deprecated
	private File[] listRecordFilesFromDirs() {
		// Copies the list under dirLock and works outside it. Directories are read front to back,
		// and each file in the head directory deletes same-named files in all later ones: with
		// [D0, D1] where D0 holds x and D1 holds x and y, reading D0 deletes D1/x, and D1 then
		// lists only y.
		List<String> tempDirs;
		synchronized(dirLock) {
			if (downloadDirs.isEmpty()) {
				Logger.e(LOG_TAG, "getAllRecordFile error, no dir path, may be no download action ever");
				return null;
			}
			tempDirs =  new ArrayList<>(downloadDirs);
		}

		File dir = null;

		ArrayList<File> fileList = new ArrayList<>();
		while (!tempDirs.isEmpty()) {
			dir = new File(tempDirs.get(0));
			File[] files = dir.listFiles();
			if (files != null && files.length != 0) {
				for (File file : files) {
					deleteDuplicatesAcrossDirs(file, tempDirs);
				}
				Collections.addAll(fileList, files);
			}
			Logger.i(LOG_TAG, "getAllRecordFile files.size = " + (files == null ? 0 : files.length) + ", dirPath = " + dir.getAbsolutePath());
			tempDirs.remove(0);
		}
		// Returns an empty array rather than null when directories exist but none of them holds
		// files.
		return fileList.toArray(new File[fileList.size()]);
	}

	@Deprecated
	private void deleteDuplicatesAcrossDirs(File file, List<String> tempDirs) {
		// Index 0 is the directory being read, so only later directories lose their copies.
		final int size = tempDirs.size();
		final String fileName = file.getName();

		// 删除其它dir下的同名文件，0是当前正在读取的dir
		for (int i = 1; i < size; i++) {
			final String filePath = tempDirs.get(i) + File.separator + fileName;
			deleteFileByPath(filePath);
		}
	}

	/**
	 * 清空所有本地文件
	 */
	void clearRecordFiles() {
		// Deletes only files from the last listing; nothing happens before a restore has listed
		// files.
		synchronized(dirLock) {
			int size = recordFiles == null? 0 : recordFiles.length;
			Logger.w(LOG_TAG, "clear record files, size = " + size);
			if (size > 0) {
				for (File file : recordFiles) {
					if (file != null && file.exists()) {
						//noinspection ResultOfMethodCallIgnored
						FileDeleter.delete(file);
					}
				}
			}
		}
	}

	private BizRecordInfo readRecordInfo(File file) {
		return parseRecordFile(file);
	}

	/**
	 * parseFile's result is not checked here, so restoreRecordFiles' empty-ID check is what
	 * filters out unusable records.
	 */
	private BizRecordInfo parseRecordFile(File file) {
		if (!file.exists()) {
			return null;
		}

		BizRecordInfo record = new BizRecordInfo();
		recordParser.parseFile(record, file);
		return record;
	}

	/**
	 * The result of delete is ignored, and the log line is written either way.
	 */
	@Deprecated
	private static void deleteFileByPath(String filePath) {
		File existFile = new File(filePath);
		if (existFile.exists()) {
			//noinspection ResultOfMethodCallIgnored
			existFile.delete();
			Logger.i(LOG_TAG, "deleteDuplicateFile: " + filePath);
		}
	}

	@NonNull
	private String getDownloadDir() {
		return StorageUtils.getInternalDirPath(AppContext.getInstance().getApplication(), "Download_Record", true);
	}

	/**
	 * 读取保存过的下载目录，与当前下载目录合并后重新保存
	 */
	@Deprecated
	private void loadSavedDirs() {
		// The saved string is split on ";", which drops the trailing empty piece saveDownloadDirs
		// writes, so "a;b;" becomes a and b. With nothing saved, usingSavedDirs stays false and
		// only the current directory is listed.
		SharedPreferences sharedPreferences = getPrefs();
		final String saveDirs = sharedPreferences.getString("download_record_dir", null);
		if (!TextUtils.isEmpty(saveDirs)) {
			usingSavedDirs = true;
			final String[] dirs = saveDirs.split(";");
			synchronized(dirLock) {
				addSavedDirs(dirs);
				addDownloadDir(getDownloadDir(), true); // 当前下载目录置于首位
				saveDownloadDirs(); // refresh saved dirs
			}
		}
	}

	/**
	 * Appends the saved directories in their stored order, skipping empty entries; callers hold
	 * dirLock.
	 */
	@Deprecated
	private void addSavedDirs(String[] dirs) {
		for (String dir : dirs) {
			if (!TextUtils.isEmpty(dir)) {
				addDownloadDir(dir, false);
			}
		}
	}

	/**
	 * An exact duplicate is ignored unless it is the new current directory away from the front, in
	 * which case it is moved there. One other entry naming the same file is then dropped, so with
	 * [a, b], adding a2 that stats the same as a gives [b, a2], and adding b as new gives [b, a].
	 */
	@Deprecated
	private void addDownloadDir(String newDir, boolean isNewCreatedDir) {
		if (TextUtils.isEmpty(newDir)) {
			return;
		}

		final int existIndex = downloadDirs.indexOf(newDir);
		if (existIndex != -1) {
			if (!isNewCreatedDir || existIndex == 0) {
				return;
			}
			downloadDirs.remove(existIndex);
		}

		for (Iterator<String> iterator = downloadDirs.iterator(); iterator.hasNext();) {
			String dir = iterator.next();
			if (isSameFile(newDir, dir)) {
				iterator.remove();
				break;
			}
		}
		if (isNewCreatedDir) {
			downloadDirs.add(0, newDir);
		} else {
			downloadDirs.add(newDir);
		}
	}

	/**
	 * Writes each directory followed by ";" through SharedPreferences.apply, which saves
	 * asynchronously.
	 */
	private void saveDownloadDirs() {
		StringBuilder sb = new StringBuilder();
		for (String downloadDir : downloadDirs) {
			sb.append(downloadDir);
			sb.append(";");
		}
		getPrefs().edit().putString("download_record_dir", sb.toString()).apply();
	}

	/**
	 * Equal strings match without a system call; distinct strings compare device and inode only on
	 * API 21 and up, and otherwise count as different.
	 */
	@SuppressLint("NewApi")
	private static boolean isSameFile(@Nullable String oneDir, @Nullable String otherDir) {
		if (oneDir == null || otherDir == null) {
			return false;
		} else if (TextUtils.equals(oneDir, otherDir)) {
			// 值相同认为是完全相同的路径，减少来自系统调用的开销
			return true;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 防止两个路径不一样可是属于同一个文件的情况
			return FileIdentityChecker.isSameFile(oneDir, otherDir);
		} else {
			return false;
		}
	}
	
	private SharedPreferences getPrefs() {
		return RadioContext.getInstance().getPreferenceProvider().getPreferences();
	}

	static final class FileIdentityChecker {
		@TargetApi(21)
		public static boolean isSameFile(@NonNull String oneDir, @NonNull String otherDir) {
			try {
				final StructStat oneStat = Os.stat(oneDir);
				// The second stat runs only after the first one returns a result.
				if (oneStat != null) {
					final StructStat otherStat = Os.stat(otherDir);
					if (otherStat != null) {
						// Treats the two paths as the same file when their device and inode numbers
						// match. Any stat failure counts as different.
						return oneStat.st_dev == otherStat.st_dev && oneStat.st_ino == otherStat.st_ino;
					}
				}
			} catch(ErrnoException ignored) {
			}

			return false;
		}
	}

	/**
	 * Receives null when no files were listed, and otherwise a list that may be empty.
	 */
	interface RestoreCallback {
		void onRecordsRestored(ArrayList<BizRecordInfo> allRecord);
	}
}
