// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

import android.content.Context;
import com.tencent.base.os.Native;
import com.tencent.upload.impl.LocalUploadService;

/** The upload service. Here it stores each file in the app's cache and reports the URL it is stored under. */
public interface IUploadService {
    boolean upload(AbstractUploadTask task);

    boolean cancel(AbstractUploadTask task);

    void prepare(Object config);

    void pauseAllTask();

    void setTestServer(int serverId);

    final class UploadServiceCreator {
        private static volatile LocalUploadService instance;

        private UploadServiceCreator() { }

        public static synchronized void init(Context context, IUploadConfig config, IUploadLog log, IUploadReport report, IUploadEnv env)
                throws Native.NativeException {
            instance = new LocalUploadService(context, log);
        }

        public static IUploadService getInstance() {
            LocalUploadService s = instance;
            if (s == null) {
                synchronized (UploadServiceCreator.class) {
                    if (instance == null) instance = new LocalUploadService(null, null);
                    s = instance;
                }
            }
            return s;
        }
    }
}
