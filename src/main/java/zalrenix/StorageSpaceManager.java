package zalrenix;

import java.util.HashSet;
import java.util.Set;

/**
 * 可用的下载存储：文件写坏过的存储根被排除，其余已挂载且有空间的存储参与多存储判断
 */
public final class StorageSpaceManager {
    private static final StorageSpaceManager INSTANCE = new StorageSpaceManager();

    private final Set<String> bannedRoots = new HashSet<>();

    private StorageSpaceManager() {
    }

    public static StorageSpaceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 把 path 所在的存储根排除在外
     */
    public synchronized void banStorageRoot(String path) {
        String root = findRoot(path);
        if (root != null) {
            bannedRoots.add(root);
            Logger3.warn("StorageSpaceManager", "ban storage root: " + root);
        }
    }

    public synchronized boolean hasMultipleStorages() {
        String[] paths = DefaultDownloadDirProvider.getStoragePaths();
        int count = 0;
        if (paths != null) {
            for (String path : paths) {
                if (!bannedRoots.contains(path)) {
                    count++;
                }
            }
        }
        return count > 1;
    }

    private static String findRoot(String path) {
        if (path == null) {
            return null;
        }
        String[] roots = DefaultDownloadDirProvider.getStoragePaths();
        if (roots != null) {
            for (String root : roots) {
                if (path.startsWith(root)) {
                    return root;
                }
            }
        }
        return null;
    }
}
