package zalrenix

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.fragment.app.Fragment

object PhotoUtils {
    fun pickImage(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*")
        // The picked image comes back to this fragment's onActivityResult under request code 4.
        fragment.startActivityForResult(intent, 4)
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *

     * @param context The context.
     * *
     * @param uri The Uri to query.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {

        // DocumentsContract only exists from KitKat, so document URIs are checked only on API 19
        // and above.
        val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // For example, "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"].
                // dropLastWhile removes trailing empty parts.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                // Only the primary volume becomes a path; other volumes fall through to the final
                // null.
                if (type.equals("primary", ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().path + "/" + split[1]
                }

             // DownloadsProvider
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                var contentUri:Uri? = null
                // A non-numeric id is logged and leaves contentUri null. getDataColumn then
                // returns null and the method ends with null.
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                } catch (e: NumberFormatException) {
                    Logger3.error("PhotoUtils", e.message)
                }

                val filePath = getDataColumn(context, contentUri, null, null)
                if (filePath != null) {
                    return filePath
                }

            // MediaProvider
            } else if (isMediaDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // For example, "image:42" gives type "image" and row id "42". Other types leave
                // contentUri null, so the lookup returns null.
                val split = id.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val type = split[0]

                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content URIs that are not documents are queried directly for their _data
            // column.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file URI already carries the path.
            return uri.path
        }

        return null
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.

     * *
     * @param context The context.
     * *
     * @param uri The Uri to query.
     * *
     * @param selection (Optional) Filter used in the query.
     * *
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * *
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                              selectionArgs: Array<String>?): String? {
        val column = "_data"
        val projection = arrayOf(column)
        // A null uri returns null without querying.
        if (uri != null) {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs,
                        null)
                // Only the first row is read. An empty or null cursor gives null.
                if (cursor != null && cursor.moveToFirst()) {
                    // This throws IllegalArgumentException if the provider has no _data column.
                    val index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } finally {
                // The finally block also runs on the return inside try, so the cursor is always
                // closed.
                IoUtils.closeQuietly(cursor)
            }
        }
        return null
    }


    /**
     * @param uri The Uri to check.
     * *
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * *
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
