/*
 * Helpers for the poster: drawing QR codes as bitmaps, saving a view's drawn image to storage, and
 * building an accessibility label for selected items. createQrBitmap encodes with ZXing, crops off
 * the blank border unless told not to, and paints each module into a pixel array. saveViewAsImage
 * captures a copy of the view's drawing cache on the calling thread. It writes the copy on the IO
 * executor, first to the app's external media directory and otherwise to the "radio_poster" file
 * cache. The callback then runs on the main thread. saveBitmapToFile is where the bytes are
 * written, and it returns null on failure, which the callers use to decide whether to fall back.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.component.cache.file.FileCacheService;
import com.tencent.radio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PosterUtils
{
    /**
     * 获取二维码图片
     *
     * @param content      二维码内容
     * @param bitmapWidth  图片的宽
     * @return 二维码的bitmap对象
     */
    @Nullable
    public static Bitmap createQrCode(String content, int bitmapWidth)
    {
        // Defaults: black modules on a white background, the blank border cropped, and RGB_565,
        // which uses two bytes per pixel and has no alpha.
        return createQrBitmap(content, bitmapWidth, false, Color.BLACK, Color.WHITE, Bitmap.Config.RGB_565);
    }

    private static final String TAG = "PosterUtils";

    /**
     * 获取二维码图片
     *
     * @param content      二维码内容
     * @param bitmapWidth  图片的宽
     * @param preserveCode 是否保持原图的模块，不做模块裁剪
     * @param codeColor    模块颜色
     * @param bgColor      背景色
     * @param config       图片的配置，颜色范围
     * @return 二维码的bitmap对象
     */
    @Nullable
    public static Bitmap createQrBitmap(String content, int bitmapWidth, boolean preserveCode, int codeColor,
                                        int bgColor, Bitmap.Config config)
    {
        // Empty or null content and a negative width both return null without encoding anything.
        if (TextUtils.isEmpty(content) || (bitmapWidth < 0)) {
            Logger3.debug(TAG, "createBarCode error, arg is invalid");
            return null;
        }

        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8"); // 编码格式
        // A one-module quiet zone is requested, and when cropping is on it is removed again below.
        hints.put(EncodeHintType.MARGIN, 1); // 边距
        // Level H is the highest QR error correction level, so the code has the most redundancy
        // and the fewest modules available for data.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 纠错等级

        try {
            // A square of bitmapWidth by bitmapWidth is requested. ZXing scales the modules to
            // fill it.
            BitMatrix encode = new MultiFormatWriter()
                .encode(content, BarcodeFormat.QR_CODE, bitmapWidth, bitmapWidth, hints);
            if (encode == null) {
                Logger3.info(TAG, "createBarCode encode error, bitMatrix is null");
                return null;
            }

            // 处理编码结果中的留白区域
            if (!preserveCode) {
                // If nothing can be cropped, cropBitMatrix returns null and the uncropped matrix
                // is kept.
                BitMatrix bitMatrix = cropBitMatrix(encode);
                if (bitMatrix != null) {
                    encode = bitMatrix;
                }
            }

            // Both sizes are read back from the matrix because cropping shrinks them. For example,
            // a 200-pixel request whose pattern covers the rectangle [6, 6, 188, 188] gives a 188
            // by 188 bitmap.
            int bitmapHeight = encode.getHeight();
            bitmapWidth = encode.getWidth();
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (encode.get(x, y)) {
                        // The pixels are stored row by row: the pixel at (x, y) goes to index y *
                        // width + x.
                        pixels[y * bitmapWidth + x] = codeColor;
                    } else {
                        pixels[y * bitmapWidth + x] = bgColor;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, config);
        } catch (OutOfMemoryError oome) {
            // Running out of memory while filling the array or creating the bitmap is logged and
            // yields null rather than crashing.
            Logger3.warn(TAG, "createBarCode OOM, exception=" + oome.getMessage());
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures, for example content too large for a QR code, also yield null.
            Logger3.warn(TAG, "createBarCode, exception=" + e.getMessage());
        }
        return null;
    }

    /**
     * Runs on the main thread after an asynchronous save. When the view is null or no bitmap could
     * be captured, it is called right away on the caller's thread with false and a null path.
     */
    public interface SaveCallback {
        /**
         * @param path 保存的完整路径
         */
        void onResult(boolean success, String path);
    }

    /**
     * Capturing happens on the calling thread, which must be the view's UI thread because the
     * drawing cache is built here. Only the copied bitmap is handed to the IO executor.
     */
    public static void saveViewAsImage(@NonNull View view, final Bitmap.CompressFormat format,
                                       SaveCallback callback)
    {
        // A null view is still checked despite @NonNull, and it is reported as a failure.
        if (view == null) {
            Logger3.warn(TAG, "data is null");
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.buildDrawingCache(true);
        final Bitmap cache = view.getDrawingCache(true);
        // An immutable copy is taken so the background write does not depend on the view's drawing
        // cache, which the view can rebuild or release.
        final Bitmap bitmap = cache == null ? null : cache.copy(cache.getConfig(), false);
        if (bitmap == null) {
            Logger3.warn(TAG, "saveViewToFile， bitmap is null");
            BannerTips.showInfoTip(view.getContext(), R.string.poster_save_image_failed);
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }

        // Everything from here on runs on the IO executor and uses only the copied bitmap, the
        // format and the callback.
        RadioContext.getInstance().getIoExecutor().execute(() ->
        {
            boolean success = false;
            String result = null;
            try {
                // A millisecond timestamp keeps file names distinct between saves. The extension
                // follows the format.
                final String fileName = System.currentTimeMillis() + "_poster_img" + extensionOf(format);
                Context context = RadioContext.getInstance().getApplication();
                File rootDir = null;
                // getExternalMediaDirs exists only from API 21, so on older versions rootDir stays
                // null and the file cache is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    File[] files = context.getExternalMediaDirs();
                    if (files != null && files.length > 0) {
                        // The first entry is the primary external media directory. An empty array
                        // also leads to the cache.
                        rootDir = files[0];
                    }
                }

                if (rootDir != null) {
                    // 保存在外部存储
                    File img = new File(rootDir, fileName);
                    result = PosterUtils.saveBitmapToFile(format, bitmap, img);
                }
                // saveBitmapToFile returns null when writing fails, so the cache is used when no
                // media directory was found or the write failed.
                if (result == null) {
                    result = PosterUtils.saveBitmapToCache(format, bitmap, fileName);
                } else {
                    // 保存成功，广播一下
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(result)));
                    // Only files written to the external media directory are announced to the
                    // media scanner; a path in the cache is not broadcast.
                    context.sendBroadcast(intent);
                }
                // Success simply means some path was written.
                success = result != null;
            } catch (Throwable e) {
                // Throwable is caught so that out-of-memory errors while encoding still end with
                // the callback receiving false.
                Logger3.error(TAG, "saveViewToFile() fail, ", e);
                BannerTips.showInfoTip(view.getContext(), R.string.poster_save_image_failed_for_OOM);
            }
            if (callback != null) {
                // Copies into final locals are needed because the lambda below cannot capture the
                // reassigned variables.
                final boolean successResult = success;
                final String pathResult = result;
                MainThreadUtils.postToMain(() ->
                {
                    callback.onResult(successResult, pathResult);
                });
            }
        });
    }

    /** The file extension of an image saved in this format; a null format is named .jpg. */
    public static String extensionOf(@Nullable Bitmap.CompressFormat format)
    {
        // For example, WEBP, or any format other than PNG and JPEG, gives ".webp".
        return format == Bitmap.CompressFormat.PNG ? ".png"
                : (format == null || format == Bitmap.CompressFormat.JPEG) ? ".jpg" : ".webp";
    }

    /**
     * Writes into the app's "radio_poster" file cache. Returns null when the cache gives no file
     * or the write fails.
     */
    public static String saveBitmapToCache(Bitmap.CompressFormat format, Bitmap bitmap, final String fileName)
    {
        // The named cache is fetched on every call.
        FileCacheService cacheService = FileCacheManager.getCache(AppContext.getInstance().getApplication(),
            "radio_poster",
            new FileCacheService.CacheOptions().setCapacity(10L, 10L));

        File cacheFile = cacheService.getFile(fileName, true);
        if (cacheFile == null) {
            Logger3.warn(TAG, "saveBitmapToFileCache, cacheFile is null");
            return null;
        }

        return saveBitmapToFile(format, bitmap, cacheFile);
    }

    @Nullable
    public static String saveBitmapToFile(Bitmap.CompressFormat format, Bitmap bitmap, File cacheFile)
    {
        // The path is taken before writing and set to null on an IOException, so a null return
        // always means the write failed.
        String cachePath = cacheFile.getAbsolutePath();
        FileOutputStream fos = null;

        try {
            // Missing parent directories are created. If that fails, opening the stream throws an
            // IOException that is handled below.
            cacheFile.getParentFile().mkdirs();
            fos = new FileOutputStream(cachePath);
            // The whole image is encoded into memory first and then written in a single call.
            fos.write(BitmapCodec.toByteArray(bitmap, format));
            fos.flush();
        } catch (IOException e) {
            Logger3.warn(TAG, "saveBitmapToFileCache, ", e);
            cachePath = null;
        } finally {
            // The stream is closed on both the success and the failure path.
            IoUtils.closeQuietly(fos);
        }
        return cachePath;
    }

    /**
     * 剔除二维码的空白边
     *
     * @param matrix 原二维码数据
     * @return 剔除空白边的二维码数据
     */
    @Nullable
    private static BitMatrix cropBitMatrix(BitMatrix matrix)
    {
        // ZXing returns the rectangle around the set modules as {left, top, width, height}, and
        // null when no module is set.
        int[] rect = matrix.getEnclosingRectangle(); // 获取二维码图案的属性
        if (rect == null || rect.length < 4) {
            return null;
        }
        int resWidth = rect[2];
        int resHeight = rect[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // Each cell is copied with the offset applied. With rect {4, 4, 92, 92}, cell (0, 0) of
        // the result comes from (4, 4) of the source, and cell (91, 91) from (95, 95).
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rect[0], j + rect[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * Empty or null content gives "". Selected content is wrapped in the "already selected"
     * accessibility string, and unselected content is returned as it is.
     */
    public static String formatSelected(boolean isSelected, String content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        } else if (isSelected) {
            content = RadioUtil.getFormattedString(R.string.accessibility_already_selected, content);
        }
        return content;
    }
}
