/*
 * Hosts the anthology detail page: a collapsing header, a two-page pager for shows and albums, a
 * share menu, and a title bar whose opacity follows scrolling. onCreate reads and checks the
 * anthology and registers on the EventBus. When an anthology is present, onCreateView builds the
 * AnthologyListViewModel2 and sets up the status bar, title bar and pager. The child pages get
 * their view models through onPlayStarted and onCountdownFinished, so they share the presenter
 * created here. The event handlers act only on events whose id matches this anthology.
 */
package com.tencent.radio.anthology.ui;

import zalrenix.ViewBindings;
import zalrenix.StatusBarUtils;
import EVBEBEX.Anthology;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnthologyDetailBinding;
import zalrenix.AnthologyDetailShowListViewModel;
import zalrenix.AnthologyListViewModel;
import zalrenix.AnthologyListViewModel2;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.RedPointManager;
import zalrenix.ReportDefines;
import zalrenix.ShareDialog;
import zalrenix.TabPagerAdapter;
import zalrenix.ThemeManager;
import zalrenix.ThemeUtils;
import zalrenix.ToastUtils;

import java.util.Map;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AnthologyDetailFragment extends RadioBaseFragment
{
    /**
     * Navigation button taken from the title bar. It is tinted white at setup and passed in on
     * every scroll update so its icon colour can change.
     */
    private ImageView upView;
    /**
     * Stays null when the anthology type is 2, because no share item is added then.
     */
    private MenuItem shareMenuItem;
    /**
     * Set from the arguments in onCreate or through setAnthology, and null when neither supplied
     * one; the menu, event handlers and title text all check for null.
     */
    @Nullable
    private Anthology anthology;
    private ShareDialog shareController;
    /**
     * Created in onCreateView only when an anthology exists; the child pages read it through
     * onPlayStarted and onCountdownFinished.
     */
    private AnthologyListViewModel2 presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The anthology must be read first so that the red-point report below can use its id.
        isContentRoot();

        // Paired with unregister in onDestroy, so the @Subscribe handlers receive events only
        // while the fragment exists.
        EventBus.getInstance().register(this);

        if (anthology != null)
        {
            // Reports removal of the anthology red point for this anthology id each time the
            // fragment is created.
            RedPointManager.INSTANCE.reportRemoveRedPointV2(ReportDefines.RedPointId.red_point_anthology_report,
                                                            anthology.anthologyId);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        AnthologyDetailBinding anthologyDetailBinding = DataBindingUtil.inflate(inflater,
                                                                                R.layout
                                                                                        .radio_anthology_detail_layout,
                                                                                container, false);
        if (anthology != null)
        {
            presenter = new AnthologyListViewModel2(AnthologyDetailFragment.this, anthologyDetailBinding.getRoot(),
                                                    anthology);
            anthologyDetailBinding.setViewModel(presenter);

            onFakeShowsEmpty();

            initTitleBar(anthologyDetailBinding);
            initViewPager(anthologyDetailBinding);
        }

        return anthologyDetailBinding.getRoot();
    }

    @Override
    public boolean updateVisibility()
    {
        return false;
    }

    /**
     * If called before onCreate, the value is replaced whenever the arguments exist, because
     * onCreate assigns whatever they hold under KEY_ANTHOLOGY.
     */
    public void setAnthology(Anthology anthology)
    {
        this.anthology = anthology;
    }

    /**
     * Used by the show page from its onCreateView, and relies on presenter already having been
     * created in this fragment's onCreateView.
     */
    public AnthologyDetailShowListViewModel onPlayStarted()
    {
        return presenter.getInfoViewModel();
    }

    public AnthologyListViewModel onCountdownFinished()
    {
        return presenter.getAlbumsViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (anthology == null)
        {
            return;
        }

        // Anthologies of type 2 get no share item.
        if (anthology.anthologyType != 2)
        {
            // Item id 1 is the id that onOptionsItemSelected handles as share.
            shareMenuItem = menu.add(0, 1, 0, R.string.share);

            shareMenuItem.setIcon(R.drawable.navbar_icon_more);
            MenuItemCompat.setShowAsAction(shareMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case 1:
                if (anthology == null)
                {
                    ToastUtils.showInfoTip(getActivity(), R.string.error_default_tip);
                    Logger3.warn("AnthologyDetailFragment", "onOptionsItemSelected() onClick() mAnthology is null");
                    result = false;
                    break;
                }

                Bundle bundle = new Bundle();
                bundle.putIntArray("key_operation_type", new int[]{26, 27});
                bundle.putSerializable("key_extra_anthology", anthology);
                bundle.putBoolean("key_extra_is_hide_share_gallery", true);
                bundle.putBoolean("key_show_volume_bar", false);
                // The dialog is created on the first tap and reused on later taps; bindLifecycle
                // ties it to the activity.
                if (shareController == null)
                {
                    shareController = new ShareDialog(getActivity());
                    shareController.bindLifecycle(getActivity(), shareController);
                }
                shareController.show(bundle);
                break;
            default:
                Logger3.warn("AnthologyDetailFragment", "onOptionsItemSelected() don't catch this selected, " +
                        "itemID=" + item.getItemId());
                // Items other than share fall through to the base class, and its result is
                // returned.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Runs on the main thread. The event is ignored unless the fragment is active and the event's
     * third value equals this anthology's id. On a match it shows a success tip naming the album,
     * if a name was given, and reloads the albums.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAnthologyAlbum(@NonNull RadioEventModels.TitleAuthorHolder.Triple triple2)
    {
        if (!isActive() || anthology == null || !TextUtils.equals(triple2.third, anthology.anthologyId))
        {
            return;
        }
        // An empty album name leaves the name part of the tip empty instead of formatting it.
        String albumName = TextUtils.isEmpty(triple2.second) ? "" : RadioUtil.getFormattedString(R.string
                .anthology_content_name, triple2.second);
        ToastUtils.showTip(getActivity(),
                           0,
                           RadioUtil.getFormattedString(R.string.anthology_delete_album_success, albumName),
                           1000);

        if (presenter != null)
        {
            // Any pending request is cancelled before the album list is reloaded.
            presenter.cancelRequest();
            presenter.getAlbumsViewModel().loadMoreAlbums();
        }
    }

    /**
     * Closes the host when this anthology is deleted, matching on the event's first value.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAnthology(@NonNull RadioEventModels.TitleAuthorHolder.NamePair namePair)
    {
        if (!isActive() || anthology == null || !TextUtils.equals(namePair.first, anthology.anthologyId))
        {
            return;
        }

        finishHost();
    }

    /**
     * Matches on the event's name field. A non-empty title under key 1 updates the presenter and
     * the anthology in place. A null or empty map, or a missing title, only cancels the
     * presenter's pending request.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleEditAnthology(@NonNull RadioEventModels.TitleAuthorHolder.MapData mapData)
    {
        if (!isActive() || anthology == null || !TextUtils.equals(mapData.name, anthology.anthologyId))
        {
            return;
        }
        boolean needRefresh = false;
        Map<Integer, String> map = mapData.map;
        if (map != null && !map.isEmpty())
        {
            String newTitle = map.get(1);
            if (!TextUtils.isEmpty(newTitle))
            {
                presenter.setTitle(newTitle);
                anthology.name = newTitle;
            }
            else
            {
                needRefresh = true;
            }
        }
        else
        {
            needRefresh = true;
        }
        if (needRefresh && presenter != null)
        {
            presenter.cancelRequest();
        }
    }

    /**
     * Uses the code directly as the alpha, with a ratio of 1, so the full title text is shown.
     */
    public void checkRequestCode(int code)
    {
        updateTitleBarAlpha(code, 1.0f);
    }

    /**
     * y is used directly as the title bar alpha on a 0 to 255 scale, while the menu alpha stays
     * 255. Example: y 127 with ratio 0.5 applies alpha 127 but shows a blank title.
     */
    public void updateTitleBarAlpha(int y, float alphaRatio)
    {
        int menuAlpha = 255;
        // alpha value of actionbar
        int alphaTitle = y;

        int menuIcon = deliverResult().resolveIconColorWithResIds(menuAlpha, alphaTitle, upView, shareMenuItem,
                                         R.drawable.navbar_icon_more, R.drawable.navbar_icon_more_light);

        String title = getTitleText(alphaRatio);
        deliverResult().applyBarStyleWithColor(alphaTitle, menuIcon, title);
        updateStatusBar(alphaTitle);
    }

    public void updateStatusBar(int alpha)
    {
        int statusBarColor = ThemeUtils.getSkinColor(getContext(), R.attr.skinB18);
        statusBarColor = RadioUtil.withAlpha(statusBarColor, alpha);
        StatusBarUtils.setStatusBarColor2(getActivity(), statusBarColor);

        // Status bar icons are switched to the light-status style only on a non-dark theme and
        // only once alpha is above 0x7d.
        boolean isLightStatusBar = !ThemeManager.getInstance().isDarkTheme() && alpha > 0x7d;
        StatusBarUtils.setLightStatusBarIcons(getActivity(), isLightStatusBar);
    }

    /**
     * Any ratio more than 1e-6 below 1 gives a single space, so the bar shows no title. The
     * tolerance treats ratios within float error of 1 as fully scrolled.
     */
    private String getTitleText(float alphaRatio)
    {
        // the title only shows once the header is fully scrolled away
        if (1.0f - alphaRatio > 1e-6)
        {
            return " ";
        }
        // A null anthology falls back to the anthology_detail string.
        return anthology != null ? anthology.name : RadioUtil.getString3(R.string.anthology_detail);
    }

    private void onFakeShowsEmpty()
    {
        // Makes the status bar transparent and turns off the light-status icons so the header
        // shows behind it; updateStatusBar recolours it later as the page scrolls.
        StatusBarUtils.makeStatusBarTransparent(getActivity());
        StatusBarUtils.setLightStatusBarIcons(getActivity(), false);
    }

    private void initTitleBar(@NonNull AnthologyDetailBinding binding)
    {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        deliverResult().restoreBackground();

        ActionBar actionBar = deliverResult().getActionBar();
        upView = deliverResult().getNavButton();
        // If either view is missing, the back indicator and the white tint are skipped and only an
        // error is logged.
        if (upView == null || actionBar == null)
        {
            Logger3.error("AnthologyDetailFragment", "initTitleBar mUpView||actionBar is null");
        }
        else
        {
            actionBar.setHomeAsUpIndicator(ThemeUtils.getSkinDrawable(getContext(),
                                                                      R.attr.skin_navbar_back_drawable_selector));
            Drawable upDrawable = upView.getDrawable();
            if (upDrawable != null)
            {
                // Tints the up arrow white so it shows over the header.
                upDrawable.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
            }
        }

        // The top padding is the title bar height plus the fullscreen top inset. The header spacer
        // and the coordinator's scroll top padding both use it so content starts below the bar.
        int topPadding = StatusBarUtils.getTitleBarHeight() + StatusBarUtils.getFullscreenTopInset(getActivity());
        ViewBindings.bindHeight(binding.header.spacer, topPadding);
        binding.coordinator.setScrollTopPadding(topPadding);
    }

    private void initViewPager(@NonNull AnthologyDetailBinding binding)
    {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
        Bundle args = new Bundle();
        // Both pages get the same argument bundle holding the anthology.
        args.putSerializable("KEY_ANTHOLOGY", anthology);

        pagerAdapter.addPageWithArgs(AnthologyDetailShowFragment.class,
                                     args,
                                     RadioUtil.getString3(R.string.type_show));
        pagerAdapter.addPageWithArgs(AnthologyDetailAlbumFragment.class,
                                     args,
                                     RadioUtil.getString3(R.string.type_album));
        binding.pager.setAdapter(pagerAdapter);

        binding.tabs.setupWithViewPager(binding.pager);

        binding.coordinator.setOnScrollListener((snapshot, scrollY, pullDownDelta) ->
        {
            // Updates are skipped when pullDownDelta is 0 or scrollY is negative. Otherwise alpha
            // is scrollY divided by the pull-down top padding plus the delta; for example scrollY
            // 100 over a total of 200 gives 0.5, and the title alpha becomes 127.
            if (pullDownDelta != 0 && scrollY >= 0)
            {
                float alpha = (float) scrollY / (binding.coordinator.getPullDownPaddingTop() + pullDownDelta);
                updateTitleBarAlpha((int) (255.0f * alpha), alpha);
            }
        });
    }

    /**
     * A missing bundle, anthology or id broadcasts an error tip and finishes the activity;
     * anthology may then stay null, which the other methods check.
     */
    private void isContentRoot()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            anthology = (Anthology) bundle.getSerializable("KEY_ANTHOLOGY");
        }

        if (anthology == null || TextUtils.isEmpty(anthology.anthologyId))
        {
            ToastUtils.broadcastTip(1, R.string.boot_param_invalid, 1000, null, null);
            Logger3.warn("AnthologyDetailFragment", "anthology is null");
            getActivity().finish();
        }
    }

    static
    {
        register(AnthologyDetailFragment.class, AnthologyDetailActivity.class);
    }
}
