/*
 * Exposes files to other apps as content URIs under an authority built from the package name, and
 * hands out files from a small shared temporary cache. Every companion helper goes through the
 * same "tmp_shared" cache from FileCacheManager, which is configured as non-persistent with
 * one-hour expiry. Callers create or look up a cache file, turn it into a Uri with getUriForFile,
 * and delete it by name when done. openFile only logs the request before delegating to
 * FileProvider.
 */
package com.tencent.radio.os

import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import com.tencent.component.cache.file.FileCacheService
import zalrenix.FileCacheManager
import zalrenix.Logger
import zalrenix.RadioContext
import zalrenix.RadioUtil
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import java.util.concurrent.TimeUnit

class RadioFileProvider : FileProvider() {
    companion object {
        private val authority = RadioUtil.getPackageName() + ".file_provider"

        private val cacheConfig = FileCacheService.Config().setCapacity(100L, 100L).setExpireTime(TimeUnit.HOURS.toMillis(1)).setPersistent(false)

        private fun getSharedCache(): FileCacheService {
            val context = RadioContext.getInstance().getApplication()
            return FileCacheManager.getCache(context, "tmp_shared", cacheConfig)
        }

        /**
         * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
         * the paths configured for this authority.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun getUriForFile(file: File): Uri {
            val context = RadioContext.getInstance().getApplication()
            return FileProvider.getUriForFile(context, authority, file)
        }

        @JvmStatic
        fun createTempFile(): File? = getSharedCache().getFile(UUID.randomUUID().toString(), true)

        @JvmStatic
        fun getCachedFile(fileName: String): File? = getSharedCache().getFile(fileName, true)

        @JvmStatic
        @WorkerThread
        fun deleteCachedFile(file: File) {
            // The entry is looked up by the file's name, the same key that createTempFile and
            // getCachedFile pass to getFile.
            getSharedCache().deleteFile(file.name)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        Logger.i("RadioFileProvider", "open file mode:$mode uri:$uri")
        return super.openFile(uri, mode)
    }
}
