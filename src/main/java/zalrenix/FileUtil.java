/*
 * Deletes single files and whole directory trees, and reports whether external storage is mounted.
 * deleteDirectory walks a tree depth-first, removing files through deleteFileSafely and recursing
 * into subdirectories before removing the emptied directory itself.
 */
package zalrenix;

import android.os.Environment;

import java.io.File;

public final class FileUtil {
	/**
	 * 删除FileOrPath，如果是目录，只能删除空目录。
	 */
	public static void deleteFile(File FileOrPath) {
		if (FileOrPath.exists()) {
			FileOrPath.delete();
		}
	}

	/**
	 * 判断SD卡是否可用。
	 */
	public static boolean isExternalStorageMounted() {
		String state = null;
		try {
			state = Environment.getExternalStorageState();
		} catch (Exception e) {
		}

		// A null state, including one left behind by a caught exception, counts as not mounted.
		return state == null ? false : state.equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 删除目录，内部文件一起删除
	 * @return 成功or失败
	 */
	public static boolean deleteDirectory(String dir) {
		boolean ret = false;
		if (!dir.endsWith(File.separator)) {
			dir = dir + File.separator;
		}
		File dirFile = new File(dir);
		if (dirFile.exists() && dirFile.isDirectory()) {
			File[] files = dirFile.listFiles();
			// listFiles returns null when the directory cannot be listed; the method then reports
			// failure without deleting anything.
			if (files == null)
				return false;
			boolean flag = true;
			// The first failed deletion stops the walk, so entries already removed stay removed
			// and the directory itself is kept.
			for (int i = 0; i < files.length; i++) {
				// 删除目录下的文件
				if (files[i].isFile()) {
					flag = deleteFileSafely(files[i].getAbsolutePath());
					if (!flag)
						break;
				} else {
					// 递归删除目录下的文件
					flag = deleteDirectory(files[i].getAbsolutePath());
					if (!flag)
						break;
				}
			}
			if (!flag)
				return false;
			//删除完目录下的所有子目录和文件后，删除空目录
			if (dirFile.delete()) {
				ret = true;
			}
		}
		// Also false when the path does not exist or is not a directory.
		return ret;
	}
	
	/**
	 * 安全地删除文件
	 */
	private static boolean deleteFileSafely(String filePath) {
		boolean ret = false;
		try {
			File file = new File(filePath);
			if (file.isFile()) {
				ret = file.delete();
			}
		} catch (Exception e) {
		}
		return ret;
	}
}
