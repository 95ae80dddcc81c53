/*
 * Lets the user change the poster picture's alpha by dragging vertically over the lyric drag
 * layout. A seek bar shows the level during the drag and fades out afterwards. The constructor
 * attaches the touch listener, fixes the seek bar range and gives the image the seek bar's current
 * alpha. A drag moves the alpha in proportion to the distance and asks the fragment's poster
 * helper to refresh the picture. Lifting the finger starts a three-second fade, and when the fade
 * ends the bar is hidden. resetAlpha hides the bar and sets the alpha to zero.
 */
package zalrenix;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.radio.poster.ui.PosterAlphaSeekBar;
import com.tencent.radio.poster.ui.PosterFragment;

/*
  负责控制透明度调节界面的显示和隐藏
 */
public class PosterAlphaController extends FragmentViewModel
{
    private PosterFragment fragment;
    private PosterBinding viewBinding;

    // 获取透明度调节器
    private PosterAlphaSeekBar alphaSeekBar;
    // 获取海报图片
    private ImageView posterImage;
    // 获取触屏区域
    private ViewGroup touchArea;

    private AlphaAnimation fadeAnimation;

    public PosterAlphaController(@NonNull PosterFragment fragment, @NonNull PosterBinding viewBinding)
    {
        super(fragment);

        this.fragment = fragment;
        this.viewBinding = viewBinding;

        // All three views come from the binding, so the binding must already be inflated when this
        // controller is constructed.
        alphaSeekBar = this.viewBinding.posterAlphaSeekbar;
        posterImage = this.viewBinding.posterPicMask;
        touchArea = this.viewBinding.posterLyricDragLayout;

        /* 绑定触屏事件监听 */
        touchArea.setOnTouchListener(touchListener);

        /* 调节海报透明度,设定最大和最小值 */
        alphaSeekBar.setMinAlpha(0);
        // Drags and the image alpha are limited to the range 0 to 230 on the seek bar, which keeps
        // the picture below full opacity.
        alphaSeekBar.setMaxAlpha(230);
        // The image starts at whatever alpha the seek bar already holds, so it matches the bar
        // before any touch happens.
        posterImage.setAlpha(alphaSeekBar.getCurrentAlpha());

        // The fade runs from fully opaque to transparent over 3000 ms and is restarted on every
        // finger lift.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(3 * 1000);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0)
            {
                // The bar stays visible while the fade plays, but it is shown as inactive.
                alphaSeekBar.setVisibility(View.VISIBLE);
                alphaSeekBar.deactivate();
            }

            @Override
            public void onAnimationRepeat(Animation arg0)
            {
            }

            @Override
            public void onAnimationEnd(Animation arg0)
            {
                // Hiding the bar when the fade ends leaves it GONE rather than merely transparent.
                hideAlphaBar();
            }
        });
    }

    public void hideAlphaBar()
    {
        // The animation is cleared first so that a running fade does not keep drawing the bar
        // after it is set to GONE.
        alphaSeekBar.clearAnimation();
        alphaSeekBar.setVisibility(View.GONE);
    }

    public void resetAlpha()
    {
        hideAlphaBar();
        // The seek bar is set to zero before its value is copied to the image, so both end at
        // zero.
        alphaSeekBar.setCurrentAlpha(0);
        posterImage.setAlpha(alphaSeekBar.getCurrentAlpha());
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        // Holds the last Y position that produced a change. It is shared between the events of one
        // gesture, and ACTION_DOWN resets it.
        private float lastY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            float y;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch cancels any fade in progress, so the bar stays visible while the
                    // user drags again.
                    alphaSeekBar.clearAnimation();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves smaller than 15 pixels are ignored. Because lastY only advances when a
                    // step is applied, small moves add up until they pass the threshold.
                    y = event.getY();
                    // 移动距离超过阀值
                    if (Math.abs(y - lastY) >= 15) {
                        // ((Y-lastY) / screenWidth) * alphaDistance * 1.5
                        int position = alphaSeekBar.getCurrentAlpha() +
                            (int) (((y - lastY) / PosterViewModel3.screenWidth) *
                                (alphaSeekBar.getMaxAlpha() -
                                    alphaSeekBar.getMinAlpha()) * 1.5);
                        lastY = y;
                        posterImage.setAlpha(alphaSeekBar.getCurrentAlpha());
                        // 清除海报图片的缓存
                        fragment.getPosterHelper().refreshPicture();
                        alphaSeekBar.activate();
                        alphaSeekBar.setVisibility(View.VISIBLE);
                        // For example, with a screenWidth of 1080, a 120-pixel drag downward adds
                        // (int)(120 / 1080 * 230 * 1.5) = 38 to the current alpha. An upward drag
                        // gives a negative step.
                        alphaSeekBar.setCurrentAlpha(position);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // UP and CANCEL both start the fade, so an interrupted gesture also ends with
                    // the bar hidden.
                    alphaSeekBar.startAnimation(fadeAnimation);
                    break;
                default:
                    break;
            }
            // Every event is consumed, so this view keeps receiving the MOVE and UP events of the
            // gesture.
            return true;
        }
    };
}
