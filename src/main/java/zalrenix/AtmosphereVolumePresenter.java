package zalrenix;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;

/**
 * 音效面板
 */
public class AtmosphereVolumePresenter extends FragmentViewModel implements SeekBarBindingAdapter.OnProgressChanged
{
    public final AtmosphereListVM atmospherePanel;
    @NonNull
    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    private final View rootView;

    private final ObservableInt progress = new ObservableInt();
    /**
     * Hidden until show() is called.
     */
    private final ObservableBoolean visible = new ObservableBoolean(false);//默认隐藏

    private Animation showAnimation;
    private Animation hideAnimation;

    public AtmosphereVolumePresenter(@NonNull RadioBaseFragment fragment, @NonNull AudioControlBinding binding, @NonNull final AVAtmosphereManager.AtmosphereUseScene scene)
    {
        super(fragment);
        useScene = scene;
        atmospherePanel = new AtmosphereListVM(fragment, binding.effectPanel.recyclerView, scene, false, false);
        atmospherePanel.register();
        rootView = binding.getRoot();
    }

    /**
     * Both animations are built together, so checking showAnimation alone also covers
     * hideAnimation.
     */
    private void ensureAnimations()
    {
        if (showAnimation == null) {
            // Slides from one full own height below up to rest, in 350 ms.
            showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                    0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            showAnimation.setDuration(350);

            // Reverse of the show slide: from rest down by one own height.
            hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                    0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
            hideAnimation.setDuration(350);
        }
    }

    public ObservableInt getProgress()
    {
        return progress;
    }

    public ObservableBoolean getVisible()
    {
        return visible;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        AtmosphereManager.AtmosphereController controller = AtmosphereManager.getControllerForScene(useScene);
        if (controller != null)
        {
            // Progress is divided by 100, so 75 gives volume 0.75.
            controller.setVolume(progress / 100.0f);
        }
    }

    public void show()
    {
        // Without a manager nothing changes, including visibility.
        if (AtmosphereManager.getInstance() == null)
        {
            return;
        }

        atmospherePanel.register();
        visible.set(true);

        AtmosphereManager.AtmosphereController controller = AtmosphereManager.getControllerForScene(useScene);
        if (controller != null)
        {
            // Reverse mapping: volume 0.5 gives 50; the cast truncates, so 0.999 gives 99.
            progress.set((int)(100 * controller.getVolume()));
        }

        // The slide is used only below API 16; newer versions rely on the visibility change alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        {
            startShowAnimation();
        }
    }

    public void hide()
    {
        if (AtmosphereManager.getInstance() == null)
        {
            return;
        }
        atmospherePanel.unregister();

        // On API 16 and newer the panel hides at once; older versions hide when the slide ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            visible.set(false);
        }
        else
        {
            startHideAnimation();
        }
    }

    private void startShowAnimation()
    {
        ensureAnimations();

        // The hide listener is dropped before clearing, so an interrupted hide cannot set visible
        // to false after showing.
        hideAnimation.setAnimationListener(null);
        rootView.clearAnimation();
        showAnimation.reset();

        rootView.startAnimation(showAnimation);
    }

    private void startHideAnimation()
    {
        ensureAnimations();

        // The old listener is dropped first so clearing a running hide does not fire its end
        // early.
        hideAnimation.setAnimationListener(null);
        rootView.clearAnimation();
        hideAnimation.reset();

        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                visible.set(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        rootView.startAnimation(hideAnimation);
    }

}
