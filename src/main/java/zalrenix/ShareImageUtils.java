/*
 * Renders a view into a bitmap, saves bitmaps as image files off the calling thread, and supplies
 * small helpers for share screens: null-safe share URL lookup, applying a downloaded custom font,
 * and building comment text with reply targets appended. The render and save steps are
 * independent, and saveBitmapAsImage reports its outcome only through its callback. All methods
 * are static and keep no state beyond the log tag.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ReplyTarget;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

import java.io.File;
import java.util.ArrayList;

public class ShareImageUtils {

    private static final String TAG = "CommonPicShareUtils";

    /**
     * 截图用
     *
     * @param view 要截图的view
     * @return view的bitmap
     */
    @Nullable
    public static Bitmap drawViewToBitmap(@NonNull View view, Bitmap.Config config, int widthMeasureSpec, int heightMeasureSpec) {
        Logger3.info(TAG, "startdraw:" + System.currentTimeMillis());
        Bitmap shareBitmap;
        try {
            // Measure must come first, because layout and createBitmap both read the measured
            // width and height it produces.
            view.measure(widthMeasureSpec, heightMeasureSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // A measured width or height of zero makes createBitmap throw
            // IllegalArgumentException; that error, like an OutOfMemoryError from a very large
            // view, is caught below and the method returns null.
            shareBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), config);
            Canvas canvas = new Canvas(shareBitmap);
            view.draw(canvas);
        } catch (Throwable e) {
            Logger3.error(TAG, "drawView to Bitmap failed" + e);
            return null;
        }
        Logger3.info(TAG, "enddraw:" + System.currentTimeMillis());
        return shareBitmap;
    }

    /**
     * 保存bitmap成图片
     *
     * @param bitmap 位图
     */
    public static void saveBitmapAsImage(@NonNull final Bitmap bitmap,
                                         final Bitmap.CompressFormat format,
                                         final PosterUtils.SaveCallback saveCallback) {
        // All file work runs on the IO executor, so this method returns at once, and saveCallback
        // runs on that executor's thread rather than the caller's.
        RadioContext.getInstance().getIoExecutor().execute(() -> {
            String url = null;
            boolean result = false;

            Context context = RadioContext.getInstance().getApplication();

            try {
                File dir = null;
                // getExternalMediaDirs exists from API 21 on; below that, or when it yields no
                // directory, dir stays null and only the cache fallback is tried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    File[] dirs = context.getExternalMediaDirs();
                    if (dirs != null && dirs.length > 0) {
                        dir = dirs[0];
                    }
                }

                // The name is the current time in milliseconds, then the fixed suffix _common_img,
                // then whatever PosterUtils.extensionOf returns for the format.
                String filename = System.currentTimeMillis() + "_common_img" + PosterUtils.extensionOf(format);

                if (dir != null) {
                    url = PosterUtils.saveBitmapToFile(format, bitmap, new File(dir, filename));
                }

                // A null url means there was no media dir or the write there failed. Only a file
                // saved in the media dir is announced to the media scanner, never the cache copy.
                if (url == null) {
                    url = PosterUtils.saveBitmapToCache(format, bitmap, filename);
                } else {
                    // add to media library
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(url)));
                    context.sendBroadcast(intent);
                }

                // result becomes true whenever some path was produced. If the scanner broadcast
                // throws after a successful write, url is already set but result stays false.
                if (url != null) {
                    result = true;
                }

            } catch (Throwable e) {
                Logger3.error(TAG, "saveViewToFile() fail, ", e);
                BannerTips
                        .showInfoTip(context, R.string.poster_save_image_failed_for_OOM);
            }

            if (saveCallback != null) {
                saveCallback.onResult(result, url);
            }
        });
    }

    @Nullable
    public static String getShareUrl(ShowInfo showInfo) {
        // Each link in the chain may be null, and any missing link yields null instead of
        // throwing.
        return showInfo == null || showInfo.show == null || showInfo.show.share == null ? null : showInfo.show.share.hbURL;
    }

    @Nullable
    public static String getShareUrl(Album album) {
        return album == null || album.share == null ? null : album.share.hbURL;
    }

    /**
     * 应用定制字体
     */
    public static void applyCustomFont(TextView textView) {
        try {
            String fontPath = FontDownloadManager.getInstance().getDefaultFontPath();
            // A null or empty path means no custom font is available, so the view keeps its
            // current typeface.
            if (TextUtils.isEmpty(fontPath)) {
                return;
            }
            Typeface customTypeface = Typeface.createFromFile(fontPath);
            if (customTypeface != null) {
                textView.setTypeface(customTypeface);
            }
        } catch (Exception e) {
            // createFromFile throws for a missing or unreadable file; the error is only logged and
            // the text view is left unchanged.
            Logger3.error(TAG, "setFontForTextView, e=" + e.getMessage());
        }
    }

    @Nullable
    public static CharSequence buildCommentText(@NonNull ShowComment comment, @Nullable ArrayList<ReplyTarget> replyTargets) {
        CharSequence text;
        // With no reply targets, the original comment text is returned as it is, without being
        // copied into a span builder.
        if (RadioUtil.isCollectionEmpty(replyTargets)) {
            text = comment.text;
        } else {
            SpannableStringBuilder commentBuilder = new SpannableStringBuilder();
            commentBuilder.append(comment.text);
            // Targets are appended in list order. For example, text hi, then a target with a uid,
            // the name Bob and the text ok, then one without a uid and the text yes, gives hi +
            // formatted Bob + ok + separator + yes.
            for (ReplyTarget replyTarget : replyTargets) {
                // Null targets and targets with empty text add nothing, not even a separator.
                if (replyTarget == null || TextUtils.isEmpty(replyTarget.text)) {
                    continue;
                }
                if (TextUtils.isEmpty(replyTarget.uid) || TextUtils.isEmpty(replyTarget.name)) {
                    String sep = RadioUtil.getString3(R.string.comment_semicolon);
                    commentBuilder.append(sep).append(replyTarget.text);
                } else {
                    String name = RadioUtil.getFormattedString(R.string.comment_reply_user_name, new Object[]{replyTarget.name});
                    commentBuilder.append(name);
                    commentBuilder.append(replyTarget.text);
                }
            }
            text = commentBuilder;
        }
        return text;
    }
}
