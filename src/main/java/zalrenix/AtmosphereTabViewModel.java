/*
 * Builds a two-page tab pager of atmosphere managers: a background music page and a sound effect
 * page, each given the use scene by name in its arguments. initPages must run before bindViews,
 * because bindViews attaches the adapter that initPages creates to the view pager and links the
 * tab layout to it. A tab listener tracks the selected position and a pending-click timestamp.
 * Reselecting the current tab twice within 250 ms calls onCountdownFinished on that page's
 * fragment.
 */
package zalrenix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.ui.AVLiveBGMManageFragment;
import com.tencent.radio.videolive.ui.AVLiveSoundEffectManageFragment;

public class AtmosphereTabViewModel extends AtmosphereListVM {

    public ObservableBoolean visible = new ObservableBoolean(true);
    private TabPagerAdapter pagerAdapter;

    /**
     * Position of the last selected tab; 0 is the music page and 1 the effect page, in the order
     * initPages adds them.
     */
    private int selectedTabPosition = 0;
    /**
     * Set by a first reselect of the current tab and cleared by a second qualifying reselect or by
     * selecting any tab; with lastTabClickTime it forms a two-click detector.
     */
    private boolean tabClickPending = false;
    private long lastTabClickTime;

    /**
     * Kept as well as passed to the parent so initPages can write its name into each page's
     * arguments.
     */
    private final AVAtmosphereManager.AtmosphereUseScene useScene;

    public AtmosphereTabViewModel(@NonNull RadioBaseFragment fragment, @NonNull RecyclerView recyclerView, @NonNull AVAtmosphereManager.AtmosphereUseScene useScene)
    {
        super(fragment, recyclerView, useScene, true, true);
        this.useScene = useScene;
    }

    public void initPages()
    {
        pagerAdapter = new TabPagerAdapter(fragment);
        /************************* BGM *****************************/
        Bundle bundle = new Bundle();
        // Each page gets its own Bundle holding the enum's name() under KEY_ATMOSPHERE_USE_SCENE.
        bundle.putString("KEY_ATMOSPHERE_USE_SCENE", useScene.name());
        pagerAdapter.addPageWithArgs(AVLiveBGMManageFragment.class, bundle, RadioUtil.getString3(R.string.radio_ugc_music));
        Bundle effectBundle = new Bundle();
        effectBundle.putString("KEY_ATMOSPHERE_USE_SCENE", useScene.name());
        pagerAdapter.addPageWithArgs(AVLiveSoundEffectManageFragment.class, effectBundle, RadioUtil.getString3(R.string.radio_ugc_effect));
    }

    public void bindViews(View pageView)
    {
        ViewPager viewPager = pageView.findViewById(R.id.common_viewpager);
        TabLayout tabLayout = pageView.findViewById(R.id.main_tab);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override public void onTabSelected(TabLayout.Tab tab)
            {
                // A real selection change discards any half-finished double click, so a later
                // reselect starts counting afresh.
                tabClickPending = false;
                selectedTabPosition = tab.getPosition();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab)
            {
                //nothing
            }

            @Override public void onTabReselected(TabLayout.Tab tab)
            {
                // 同一个tab在250ms内点击两次
                if (tab.getPosition() == selectedTabPosition)
                {
                    long time = System.currentTimeMillis();
                    // Example: a first reselect at time T sets pending and stamps T. A second one
                    // at T+200 passes (200 <= 250) and fires, while one at T+300 instead restarts
                    // the window with a new stamp.
                    if (tabClickPending && time - lastTabClickTime <= 250)
                    {
                        Fragment fragment = pagerAdapter.getExistingFragment(selectedTabPosition);
                        // Position 0 is cast to the music fragment and any other position to the
                        // sound effect fragment; a null result, when the page has not been
                        // created, does nothing.
                        if (fragment != null && selectedTabPosition == 0)
                        {
                            ((AVLiveBGMManageFragment) fragment).onCountdownFinished();
                        }
                        else if (fragment != null)
                        {
                            ((AVLiveSoundEffectManageFragment) fragment).onCountdownFinished();
                        }
                        tabClickPending = false;
                    }
                    else
                    {
                        tabClickPending = true;
                        lastTabClickTime = time;
                    }
                }
            }
        });
        // Using the page count as the offscreen limit keeps both pages alive, so
        // getExistingFragment can find the fragment for either tab.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }
}
