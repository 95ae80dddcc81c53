/*
 * Lets the user crop a local photo and hands the result back to the hosting activity.
 * readArguments sets the frame shape and output mode, then loadPhoto decodes the image off the UI
 * thread, downsampled and rotated by its EXIF tag, into a transformable view with a dimmed frame.
 * onLayout computes the frame size in viewWidth and viewHeight, which the show strategy and the
 * crop step both read. The finish menu item runs cropPhoto in the background, which renders the
 * framed region into a new bitmap and writes it as a JPEG to a temp cache file; onCropFinished
 * passes that path to RadioPhotoCropActivity.
 */
package com.tencent.radio.photo.localphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.component.thread.UIAsyncTask;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.pictureflow.TransformImageView;

import zalrenix.AppContext;
import zalrenix.DialogUtils;
import com.tencent.component.cache.file.FileCacheService;
import zalrenix.FileCacheManager;
import zalrenix.CrashReporter2;
import zalrenix.PlatformUtils;
import zalrenix.IoUtils;
import zalrenix.Logger3;
import zalrenix.ImageUtils;
import zalrenix.ResourceUtils;
import zalrenix.ToastUtils;
import zalrenix.ImageTouchHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.UUID;

public class RadioPhotoCropFragment extends RadioBaseFragment
{
    /**
     * Decoded source image shown by cropView; filled by loadPhoto and recycled in onDestroy unless
     * a crop is in progress.
     */
    private Bitmap bitmap;
    /**
     * Shown while cropping; dismissed and cleared by onCropFinished and by onStop.
     */
    private AlertDialog progressDialog;
    /**
     * File path resolved from the "key_in_image_uri" argument.
     */
    private String sourcePath;
    /**
     * Path of the temp JPEG written by cropPhoto; it is handed on only when cropPhoto returned
     * true.
     */
    private String outputPath;
    private CropImageView cropView;
    /**
     * Receives the crop view's touch events; onLayout sets its view bounds to the crop frame.
     */
    private ImageTouchHandler touchHelper;
    private boolean resumeToFilter = false;
    private boolean cropAvatar = false;
    /**
     * When true, FixedSizeShowStrategy lets the user zoom out below cover size until the whole
     * image fits the frame.
     */
    private boolean scaleAllowSpace;
    /**
     * Output size in fixed-size mode and the aspect ratio of the crop frame; readArguments
     * replaces these defaults when arguments exist.
     */
    private int cropWidth = 240;
    private int cropHeight = 240;
    /**
     * When either of these is non-zero, createCroppedBitmap makes a square output whose side is
     * clamped to them; they are read only when no crop width is given.
     */
    private int minSize = 0;
    private int maxSize = 0;
    /**
     * Pixels taken off the view's width or height before sizing the frame.
     */
    private int framePadding = 0;
    /**
     * Frame size in view pixels, computed in CropImageView.onLayout; zero until the first layout.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * True while createCroppedBitmap runs on the background thread, so onDestroy does not recycle
     * the bitmap being drawn from.
     */
    private boolean cropping = false;
    /**
     * Current rotation in degrees, kept in 0..270 in steps of 90; it starts from the EXIF rotation
     * and is applied only in the min/max crop mode.
     */
    private int rotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the finish item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.radio_activity_photo_crop, container, false);
        // setupCropView also starts loading the photo, so the title bar and buttons are wired
        // before the image arrives.
        initViews(contentView);
        setupCropView(contentView);
        return contentView;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The crop task may still finish after the fragment stops; the dialog is closed here so it
        // does not outlive the visible fragment.
        DialogUtils.dismissDialog(this.progressDialog);
        this.progressDialog = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The bitmap is kept while cropping because the background crop still draws from it.
        if ((!this.cropping) && (this.bitmap != null))
        {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    private void initViews(View contentView)
    {
        if (isAlive())
        {
            initTitleBar(contentView);
            ((ImageView)contentView.findViewById(R.id.rotateBtnLeft)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    RadioPhotoCropFragment.this.rotateLeft();
                }
            });
            ((ImageView)contentView.findViewById(R.id.rotateBtnRight)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    RadioPhotoCropFragment.this.rotateRight();
                }
            });
            ((ImageView)contentView.findViewById(R.id.zoominButton)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    RadioPhotoCropFragment.this.zoomIn();
                }
            });
            ((ImageView)contentView.findViewById(R.id.zoomoutButton)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    RadioPhotoCropFragment.this.zoomOut();
                }
            });
        }
    }

    /**
     * Decodes in the background and returns the EXIF rotation as an Integer. Any failure returns 0
     * with the bitmap left null, so showPhoto returns early.
     */
    public void loadPhoto(final String sourcePath)
    {
        new UIAsyncTask()
        {
            @Override
            public Object doInBackground(Object[] params)
            {
                if (TextUtils.isEmpty(sourcePath))
                {
                    return Integer.valueOf(0);
                }
                File localFile = new File(sourcePath);
                if (!localFile.exists())
                {
                    return Integer.valueOf(0);
                }
                BitmapFactory.Options localOptions = null;
                BufferedInputStream localBufferedInputStream = null;
                try
                {
                    localBufferedInputStream = new BufferedInputStream(new FileInputStream(localFile));
                    // The options from the bounds pass are reused for the full decode; that pass
                    // consumes the stream, so a second stream is opened below.
                    localOptions = ImageUtils.decodeBounds(localBufferedInputStream);
                    // Example: a 4000x3000 photo on a 1080x1920 screen gives i = 4000 and j =
                    // 1920, so inSampleSize = 4000 / 1920 = 2 by integer division.
                    int i = Math.max(localOptions.outHeight, localOptions.outWidth);
                    DisplayMetrics localDisplayMetrics = RadioPhotoCropFragment.this.getResources().getDisplayMetrics();
                    int j = Math.max(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels);
                    // downsample images larger than the screen
                    localOptions.inSampleSize = (j < i ? i / j : 1);
                }
                catch (FileNotFoundException localFileNotFoundException1)
                {
                    Logger3.verbose("RadioPhotoCropFragment", localFileNotFoundException1.getLocalizedMessage());
                }
                finally
                {
                    IoUtils.closeQuietly(localBufferedInputStream);
                }
                // Null only when the file could not be opened for the bounds pass.
                if (localOptions == null)
                {
                    return Integer.valueOf(0);
                }
                int exifRotation = 0;
                try
                {
                    localBufferedInputStream = new BufferedInputStream(new FileInputStream(localFile));
                    // Switches from a bounds-only pass to a full pixel decode.
                    localOptions.inJustDecodeBounds = false;
                    RadioPhotoCropFragment.this.bitmap = BitmapFactory.decodeStream(localBufferedInputStream, null, localOptions);
                    if (RadioPhotoCropFragment.this.bitmap == null)
                    {
                        Logger3.warn("RadioPhotoCropFragment", "decodeStream, bitmap is null");
                        return Integer.valueOf(0);
                    }
                    // EXIF is read only after a successful decode, so a failed decode reports no
                    // rotation.
                    exifRotation = RadioPhotoCropFragment.readExifRotation(sourcePath);
                }
                catch (OutOfMemoryError localOutOfMemoryError)
                {
                    CrashReporter2.getInstance().handleThrowable(localOutOfMemoryError);
                    // retry with a smaller pixel format
                    try
                    {
                        // RGB_565 uses 2 bytes per pixel instead of the 4 of the default ARGB_8888
                        // and drops alpha, roughly halving the memory the retry needs.
                        localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                        // The failed decode has already read part of the stream, so it is reopened
                        // before the retry.
                        IoUtils.closeQuietly(localBufferedInputStream);
                        localBufferedInputStream = new BufferedInputStream(new FileInputStream(localFile));
                        RadioPhotoCropFragment.this.bitmap = BitmapFactory.decodeStream(localBufferedInputStream, null, localOptions);
                        if (RadioPhotoCropFragment.this.bitmap == null)
                        {
                            Logger3.warn("RadioPhotoCropFragment", "decodeStream, bitmap is null");
                            return Integer.valueOf(0);
                        }
                        exifRotation = RadioPhotoCropFragment.readExifRotation(sourcePath);
                    }
                    catch (OutOfMemoryError outOfMemoryError)
                    {
                        // If the retry also runs out of memory, the bitmap is left unassigned and
                        // exifRotation stays 0, so nothing is shown.
                        CrashReporter2.getInstance().handleThrowable(outOfMemoryError);
                    }
                    catch (Exception localException2)
                    {
                        Logger3.warn("RadioPhotoCropFragment", "showPhoto, " + localException2.toString());
                    }
                }
                catch (Exception localException1)
                {
                    Logger3.warn("RadioPhotoCropFragment", "showPhoto, " + localException1.toString());
                }
                finally
                {
                    IoUtils.closeQuietly(localBufferedInputStream);
                }
                return Integer.valueOf(exifRotation);
            }

            @Override
            public void onPostExecute(Object result)
            {
                showPhoto((Integer) result);
            }

            protected void showPhoto(Integer rotation)
            {
                // Decoding may finish after the fragment is gone or after a failed decode; either
                // case skips display.
                if ((RadioPhotoCropFragment.this.bitmap == null) || (rotation == null) || (!RadioPhotoCropFragment.this.isAlive()))
                {
                    return;
                }
                int intValue = rotation.intValue();
                RadioPhotoCropFragment.this.cropView.setImageBitmap(RadioPhotoCropFragment.this.bitmap);
                // A non-zero rotation is also stored in the rotation field, so the min/max crop
                // mode draws the output upright.
                RadioPhotoCropFragment.this.cropView.setImageExifRotation(intValue);
                if (intValue != 0)
                {
                    RadioPhotoCropFragment.this.cropView.rotate(intValue);
                    RadioPhotoCropFragment.this.rotation = intValue;
                }
            }
        }
                .execute(new Object[0]);
    }

    /**
     * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees. Any other value returns 0,
     * including a missing tag (the default here is 0) and the mirrored orientations. ExifInterface
     * exists only from API level 5, which explains the SDK check.
     */
    public static int readExifRotation(String jpegPath)
    {
        int rotation = 0;
        if ((jpegPath != null) && (PlatformUtils.getSdkVersion() >= 5))
        {
            ExifInterface exif = null;
            try
            {
                exif = new ExifInterface(jpegPath);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            if (exif != null)
            {
                switch (exif.getAttributeInt("Orientation", 0))
                {
                    case 3:
                    {
                        rotation = 180;
                        break;
                    }
                    case 6:
                    {
                        rotation = 90;
                        break;
                    }
                    case 8:
                    {
                        rotation = 270;
                        break;
                    }
                }
            }
        }
        return rotation;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.crop_photo, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the finish item is handled here; other items go to the superclass.
        switch (item.getItemId())
        {
            case R.id.finish:
                finishCrop();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed()
    {
        if (isAlive())
        {
            // The caller sees the crop as abandoned.
            getActivity().setResult(Activity.RESULT_CANCELED);
            // Returning true consumes the back press, so the superclass handling is skipped.
            getActivity().finish();
            return true;
        }
        return super.onBackPressed();
    }

    private void initTitleBar(View contentView)
    {
        setTitle(getString(R.string.crop));
        setHomeAsUpEnabled(true);
    }

    public void setupCropView(View contentView)
    {
        // Must run first: the show strategy chosen below and the crop mode depend on the sizes
        // read from the arguments.
        readArguments();
        this.touchHelper = new ImageTouchHandler(getActivity(), 1);
        FrameLayout rootLayout = (FrameLayout)contentView.findViewById(R.id.rootLayout);
        this.cropView = new CropImageView(getActivity());
        // Index 0 places the crop view beneath the layout's other children (the buttons); -1 is
        // MATCH_PARENT for both dimensions.
        rootLayout.addView(this.cropView, 0, new FrameLayout.LayoutParams(-1, -1));
        this.cropView.setTransformEnabled(true);
        // CenterShowStrategy is used only when both minSize and maxSize are set. readArguments
        // never leaves cropWidth or cropHeight at 0, so every other case uses
        // FixedSizeShowStrategy.
        if ((this.minSize != 0) && (this.maxSize != 0))
        {
            this.cropView.setInitialImageShowStratege(new CenterShowStrategy());
        }
        else if ((this.cropWidth != 0) && (this.cropHeight != 0))
        {
            this.cropView.setInitialImageShowStratege(new FixedSizeShowStrategy());
        }
        // Called after cropView exists because showPhoto writes into it.
        loadPhoto(this.sourcePath);
        this.cropView.setOnTouchListener((v,  event) -> this.touchHelper.onTouch((TransformImageView)v, event));
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        if (null != bundle)
        {
            // The image URI is turned into a file path so it can be opened with File and read with
            // ExifInterface.
            Uri sourceUri = Uri.parse(bundle.getString("key_in_image_uri"));
            if (sourceUri != null)
            {
                this.sourcePath = ImageUtils.getPathFromUri(getActivity(), sourceUri);
            }
            // Example: without CROP_IMAGE_WIDTH on a 1080x1920 screen, cropWidth starts at 0 and
            // CROP_IMAGE_HEIGHT falls back to 0. cropWidth then becomes 1080 and cropHeight is set
            // to 1080 below, giving a square frame. With a width of 300 and no height, the height
            // is also 300.
            this.cropWidth = bundle.getInt("CROP_IMAGE_WIDTH", 0);
            this.cropHeight = bundle.getInt("CROP_IMAGE_HEIGHT", this.cropWidth);
            if (this.cropWidth == 0)
            {
                this.cropWidth = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                this.minSize = bundle.getInt("CROP_IMAGE_MIN_SIZE", 0);
                // Negative values are clamped to 0, which turns that bound off.
                this.minSize = Math.max(0, this.minSize);
                this.maxSize = bundle.getInt("CROP_IMAGE_MAX_SIZE", 0);
                this.maxSize = Math.max(0, this.maxSize);
            }
            if (this.cropHeight == 0)
            {
                this.cropHeight = this.cropWidth;
            }
            // The current value (0) is the default, so an absent key leaves no padding.
            this.framePadding = bundle.getInt("IMAGE_CROP_FRAME_PADDING", this.framePadding);
            this.resumeToFilter = bundle.getBoolean("CROP_RESUME_TO_FILTER", false);
            this.cropAvatar = bundle.getBoolean("CROP_AVATAR", false);
            this.scaleAllowSpace = bundle.getBoolean("SCALE_ALLOW_SPACE", false);
        }
    }

    /**
     * Runs on the background thread started by finishCrop. Returns true only when a cropped bitmap
     * was made, a cache file was obtained and the JPEG was written without a caught error.
     */
    public boolean cropPhoto()
    {
        boolean ret = false;
        // The flag is set around createCroppedBitmap only; onDestroy reads it to avoid recycling
        // the source mid-draw.
        this.cropping = true;
        Bitmap bitmap = null;
        try
        {
            bitmap = this.cropView.createCroppedBitmap();
        }
        catch (OutOfMemoryError e)
        {
            CrashReporter2.getInstance().handleThrowable(e);
            Logger3.error("RadioPhotoCropFragment", "cropPhoto() outofmemory", e);
        }
        this.cropping = false;
        if (bitmap == null)
        {
            return ret;
        }
        FileCacheService fcm = FileCacheManager.getTmpCache(AppContext.getInstance().getApplication(), true);
        // A random UUID name keeps each crop in its own temp file.
        File outputFile = fcm.getFile(UUID.randomUUID().toString(), true);
        if (outputFile == null)
        {
            return ret;
        }
        this.outputPath = outputFile.getPath();
        BufferedOutputStream bufferedOutputStream = null;
        try
        {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            // Quality 95 out of 100. The cropped bitmap is a new bitmap separate from the source,
            // so it is recycled once written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bufferedOutputStream);
            bitmap.recycle();
            ret = true;
        }
        catch (FileNotFoundException e)
        {
            Logger3.error("RadioPhotoCropFragment", e.toString());
            ret = false;
        }
        catch (OutOfMemoryError e)
        {
            CrashReporter2.getInstance().handleThrowable(e);
            Logger3.error("RadioPhotoCropFragment", "", e);
            ret = false;
        }
        finally
        {
            IoUtils.closeQuietly(bufferedOutputStream);
        }
        return ret;
    }

    private void zoomIn()
    {
        // Zoom is a no-op until an image has been loaded into the view.
        if ((this.cropView == null) || (this.cropView.getDrawable() == null))
        {
            return;
        }
        this.cropView.zoomIn();
    }

    private void zoomOut()
    {
        if ((this.cropView == null) || (this.cropView.getDrawable() == null))
        {
            return;
        }
        this.cropView.zoomOut();
    }

    private void rotateRight()
    {
        if ((this.cropView != null) && (this.cropView.getDrawable() != null))
        {
            this.cropView.rotate(90.0F);
            // Example: 270 + 90 = 360 wraps to 0, keeping the value in 0..270.
            this.rotation += 90;
            if (this.rotation == 360)
            {
                this.rotation = 0;
            }
        }
    }

    private void rotateLeft()
    {
        if ((this.cropView != null) && (this.cropView.getDrawable() != null))
        {
            this.cropView.rotate(-90.0F);
            // Example: 0 - 90 = -90 becomes 270.
            this.rotation -= 90;
            if (this.rotation < 0)
            {
                this.rotation += 360;
            }
        }
    }


    /**
     * The dialog is shown on the UI thread before the background crop starts; onCropFinished
     * closes it and handles the result.
     */
    private void finishCrop()
    {
        this.progressDialog = DialogUtils.createProgressDialog(getActivity());
        this.progressDialog.setMessage(ResourceUtils.getString3(R.string.photo_crop_cutting));
        this.progressDialog.show();

        new UIAsyncTask()
        {
            @Override
            public Object doInBackground(Object[] params)
            {
                boolean ret = cropPhoto();
                return Boolean.valueOf(ret);
            }

            @Override
            public void onPostExecute(Object result)
            {
                RadioPhotoCropFragment.this.onCropFinished((Boolean) result);
            }
        }
                .execute(new Object[0]);
    }

    /**
     * On success, the path goes to the host only if it is a RadioPhotoCropActivity; otherwise
     * nothing further happens. On failure, a warning toast is shown if the fragment is still
     * alive.
     */
    protected void onCropFinished(Boolean ret)
    {
        DialogUtils.dismissDialog(this.progressDialog);
        this.progressDialog = null;
        if (ret.booleanValue())
        {
            FragmentActivity activity = getActivity();
            if (activity instanceof RadioPhotoCropActivity)
            {
                RadioPhotoCropActivity cropActivity = (RadioPhotoCropActivity)activity;
                cropActivity.setDataAndFinish(this.outputPath);
            }
        }
        else if (isAlive())
        {
            ToastUtils.showWarningTip(getActivity(), "裁剪失败，请重试!");
        }
    }

    /**
     * Scales the image so its shorter side spans clipW, centres it horizontally, and centres it
     * vertically unless the scaled height exceeds clipH, in which case it is top-aligned. Example:
     * a 2000x1000 image with clip 1080x1920 is landscape, so scale = 1080 / 1000 = 1.08, giving
     * 2160x1080. Since 1080 <= 1920 the translation is (-540, 420). The scale range is set to
     * 1..4.
     */
    public static class CenterShowStrategy
            implements TransformImageView.InitialImageShowStrategy
    {
        @Override
        public Matrix getInitialMatrix(TransformImageView view, int imgW, int imgH, int clipW, int clipH, Matrix matrix)
        {
            float scale = 1.0F;
            float gap = 0.0F;
            view.setScaleRange(1.0F, 4.0F);
            if (imgH > imgW) {
                scale = clipW / (float) imgW;
            } else {
                scale = clipW / (float) imgH;
            }
            matrix.reset();
            matrix.postScale(scale, scale);
            if (imgH * scale > clipH) {
                matrix.postTranslate((clipW - imgW * scale) / 2.0F, gap);
            } else {
                matrix.postTranslate((clipW - imgW * scale) / 2.0F, (clipH - imgH * scale) / 2.0F);
            }
            return matrix;
        }
    }

    /**
     * Uses the frame size from onLayout in place of the clip size and scales by the larger axis
     * ratio, so the image covers the frame.
     */
    class FixedSizeShowStrategy extends RadioPhotoCropFragment.CenterShowStrategy
    {
        /**
         * The private constructor means only the fragment creates this strategy.
         */
        private FixedSizeShowStrategy() {}

        @Override
        public Matrix getInitialMatrix(TransformImageView view, int imgW, int imgH, int clipW, int clipH, Matrix matrix)
        {
            // Before the first layout viewWidth and viewHeight are 0, so the matrix is returned
            // unchanged.
            if ((imgW == 0) || (imgH == 0) || (viewWidth == 0) || (viewHeight == 0)) {
                return matrix;
            }
            float scaleX = viewWidth / (float) imgW;
            float scaleY;
            float min;
            float scale = scaleX;
            // Example: a 2000x1000 image and a 1080x1080 frame give scaleX = 0.54 and scaleY =
            // 1.08, so gap = 1.08. With scaleAllowSpace, min = 0.54 / 1.08 = 0.5, letting the user
            // zoom out until the whole width fits. The scaled image is 2160x1080, which is not
            // taller than 1080, so the translation is (-540, 0).
            float gap = ((scaleY = viewHeight / (float) imgH) > scale ? scaleY : scale);
            if (scaleAllowSpace)
            {
                min = Math.min(viewWidth / (float) imgW, viewHeight / (float) imgH) / gap;
                view.setScaleRange(min, 4.0F);
            }
            else
            {
                view.setScaleRange(1.0F, 4.0F);
            }
            matrix.reset();
            matrix.postScale(gap, gap);
            if (imgH * gap > viewHeight) {
                matrix.postTranslate((viewWidth - imgW * gap) / 2.0F, 0.0F);
            } else {
                matrix.postTranslate((viewWidth - imgW * gap) / 2.0F, (viewHeight - imgH * gap) / 2.0F);
            }
            return matrix;
        }
    }

    /**
     * The image view that shows the crop frame over a dimmed surround and renders the framed
     * region into the output bitmap.
     */
    class CropImageView extends TransformImageView
    {
        /**
         * cropRect is the frame in view pixels; the other four rectangles tile the dimmed area
         * around it.
         */
        final Rect cropRect = new Rect();
        final Rect leftRect = new Rect();
        final Rect rightRect = new Rect();
        final Rect topRect = new Rect();
        final Rect bottomRect = new Rect();
        /**
         * View pixels per output pixel in fixed-size mode; set in onLayout and inverted in
         * createCroppedBitmap.
         */
        private float scale = 0.0F;
        final Paint paint = new Paint();
        /**
         * Turned off while drawing into the output bitmap so the dimming is not captured.
         */
        boolean showOverlay = true;

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom)
        {
            super.onLayout(changed, left, top, right, bottom);
            // Example: a 1080x1920 view, 240x240 crop and no padding give viewWidth 1080, scale
            // 4.5 and viewHeight 1080, so cropRect is (0, 420, 1080, 1500). A 400x300 crop gives
            // scale 2.7 and viewHeight 810.
            if (cropWidth >= cropHeight)
            {
                viewWidth = (getWidth() - framePadding);
                this.scale = ((float) viewWidth / cropWidth);
                viewHeight = ((int)(cropHeight * this.scale));
            }
            else
            {
                viewHeight = (getHeight() - framePadding);
                this.scale = ((float) viewHeight / cropHeight);
                viewWidth = ((int)(cropWidth * this.scale));
            }
            this.cropRect.left = ((getWidth() - viewWidth) / 2);
            this.cropRect.right = ((getWidth() + viewWidth) / 2);
            this.cropRect.top = ((getHeight() - viewHeight) / 2);
            this.cropRect.bottom = ((getHeight() + viewHeight) / 2);
            // The left and right strips span the full height; the top and bottom strips lie only
            // between them, so no area is dimmed twice.
            this.leftRect.set(0, 0, this.cropRect.left, getHeight());
            this.rightRect.set(this.cropRect.right, 0, getWidth(), getHeight());
            this.topRect.set(this.cropRect.left, 0, this.cropRect.right, this.cropRect.top);
            this.bottomRect.set(this.cropRect.left, this.cropRect.bottom, this.cropRect.right, getHeight());
            // Limits touch handling to the frame area.
            touchHelper.setViewBounds(this.cropRect);
        }

        @Override
        public void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            if (this.showOverlay)
            {
                // 0x80000000 is half-transparent black for the dimmed area; -1 below is opaque
                // white for the frame border.
                this.paint.setColor(-2147483648);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(this.leftRect, this.paint);
                canvas.drawRect(this.rightRect, this.paint);
                canvas.drawRect(this.topRect, this.paint);
                canvas.drawRect(this.bottomRect, this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(1.0F);
                this.paint.setColor(-1);

                // The border is inset by one pixel on the left and right.
                canvas.drawRect(this.cropRect.left+1,this.cropRect.top,this.cropRect.right-1, this.cropRect.bottom, this.paint);
            }
        }

        /**
         * In min/max mode the frame is mapped into source-bitmap coordinates and drawn, with the
         * stored rotation, into a square RGB_565 bitmap. Otherwise the view draws itself,
         * including its image matrix, scaled into a cropWidth x cropHeight ARGB_8888 bitmap.
         * Returns null when no image is loaded.
         */
        public Bitmap createCroppedBitmap()
        {
            if (getDrawable() == null) {

                return null;
            }
            Bitmap rs;
            if ((RadioPhotoCropFragment.this.minSize != 0) || (RadioPhotoCropFragment.this.maxSize != 0))
            {
                int imgWidth = getDrawable().getIntrinsicWidth();
                int imgHeight = getDrawable().getIntrinsicHeight();
                Rect srcRect = new Rect(0, 0, imgWidth, imgHeight);
                RectF viewRect = new RectF(this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom);
                Matrix matrix = new Matrix();
                Matrix imgMatrix = getImageMatrix();
                imgMatrix.invert(matrix);
                // map the crop frame back into image coordinates
                matrix.mapRect(viewRect);
                // Rounded to whole pixels of the decoded (possibly downsampled) bitmap.
                srcRect.set(Math.round(viewRect.left), Math.round(viewRect.top), Math.round(viewRect.right), Math.round(viewRect.bottom));
                int minSize = RadioPhotoCropFragment.this.minSize;
                // Example: a frame that maps to an 800-pixel-wide source rect with minSize 200 and
                // maxSize 640 gives side = min(max(800, 200), 640) = 640. With maxSize 0 there is
                // no upper limit.
                int side = Math.max(srcRect.width(), RadioPhotoCropFragment.this.minSize);
                if (RadioPhotoCropFragment.this.maxSize != 0)
                {
                    side = Math.min(side, RadioPhotoCropFragment.this.maxSize);
                }
                Rect tgtRect = new Rect(0, 0, side, side);
                BitmapDrawable drawable = (BitmapDrawable)getDrawable();
                Bitmap bitmap;
                if ((drawable == null) || ((bitmap = drawable.getBitmap()) == null) || (bitmap.isRecycled())) {

                    return null;
                }
                rs = Bitmap.createBitmap(side, side, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(rs);
                // The modulo also covers negative values; a rotation of 0 draws without turning
                // the canvas.
                if ((RadioPhotoCropFragment.this.rotation + 360) % 360 != 0)
                {
                    RadioPhotoCropFragment.rotateCanvas(canvas, side, side, RadioPhotoCropFragment.this.rotation);
                }
                // Filtering and dithering smooth the scaling when source and target sizes differ.
                canvas.drawBitmap(bitmap, srcRect, tgtRect, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
            }
            else
            {
                rs = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(rs);
                // Example: with scale 4.5 on a 1080x1920 view and viewHeight 1080, invertedScale
                // is about 0.222 and transY = -(int)(420 * 0.222) = -93, so frame row 420 lands
                // near output row 0.
                float invertedScale = 1.0F / this.scale;
                int transX = -(int)((getWidth() - viewWidth) / 2.0F * invertedScale);
                int transY = -(int)((getHeight() - viewHeight) / 2.0F * invertedScale);
                // The translation comes first in output pixels, then the scale shrinks view pixels
                // to output pixels.
                canvas.translate(transX, transY);
                canvas.scale(invertedScale, invertedScale);
                // render the view without the dimmed overlay
                this.showOverlay = false;
                draw(canvas);
                // Restored so the next on-screen draw shows the overlay again.
                this.showOverlay = true;
            }
            return rs;
        }

        public CropImageView(Context context)
        {
            this(context, null);
        }

        public CropImageView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
        }
    }

    /**
     * Rotates the canvas about its centre. For odd quarter turns (90, 270) the width and height
     * halves are swapped in the back-translation, so content laid out as ch wide by cw tall fills
     * the cw x ch canvas. Example: cw 200, ch 100, rotation 90 maps the rect (0,0)-(100,200) to
     * (0,0)-(200,100). The only caller passes a square, so the swap has no effect there.
     */
    private static void rotateCanvas(Canvas canvas, int cw, int ch, int rotation)
    {
        canvas.translate(cw / 2.0F, ch / 2.0F);
        canvas.rotate(rotation);
        float tx;
        float ty;
        if ((rotation / 90 & 0x1) == 0)
        {
            tx = -cw / 2.0F;
            ty = -ch / 2.0F;
            canvas.translate(tx, ty);
        }
        else
        {
            tx = -ch / 2.0F;
            ty = -cw / 2.0F;
            canvas.translate(tx, ty);
        }
    }

}
