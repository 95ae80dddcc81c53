package com.tencent.radio.player.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.player.manager.impl.PlayerManagerImpl;
import com.tencent.radio.player.viewmodel.IPlayerTopPanel;

import java.lang.ref.WeakReference;

import zalrenix.AppContext;
import zalrenix.HasPlayerManager;
import zalrenix.ListenerRegistry;
import zalrenix.PlayerActivityBinding;
import zalrenix.PlayerActivityDelegate;
import zalrenix.PlayerManager;
import zalrenix.PlayerPageAnimControllerImpl;
import zalrenix.PlayerTopPanelProvider;
import zalrenix.PlayerViewModel;

/**
 * Player screen (layout player_activity_new): the main page (PlayerMainPageFragment) and the sub
 * page (PlayerSubPageFragment) in one swipeable panel, both getting the launch extras below as
 * their arguments and sharing the PlayerManager built here.
 */
public class NewPlayerActivity extends RadioContainerActivity implements HasPlayerManager, PlayerTopPanelProvider
{
    public static final String KEY_PROGRAM = "KEY_PROGRAM";
    public static final String KEY_AUTO_PLAY = "KEY_AUTO_PLAY";
    public static final String KEY_MARK_TIME = "KEY_MARK_TIME";
    public static final String KEY_MARKED_TIME = "KEY_MARKED_TIME";

    /**
     * Opens the player on the program without starting playback.
     */
    public static void open(IProgram program)
    {
        open(program, false, null, false);
    }

    public static void open(IProgram program, boolean autoPlay, MarkTimeTag tag, boolean markedTime)
    {
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required. The
        // program and tag travel as Serializable extras.
        Context context = AppContext.getInstance().getContext();
        Intent intent = new Intent(context, NewPlayerActivity.class);
        intent.putExtra(KEY_PROGRAM, program);
        intent.putExtra(KEY_AUTO_PLAY, autoPlay);
        intent.putExtra(KEY_MARK_TIME, tag);
        intent.putExtra(KEY_MARKED_TIME, markedTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    private PlayerManager playerManager;
    private PlayerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        PlayerActivityBinding binding = PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The page controller moves the two pages inside the center panel; the manager built on it
        // is what both fragments get through HasPlayerManager.
        PlayerPageAnimControllerImpl pageController = new PlayerPageAnimControllerImpl(
                binding.playerCenterPanel, binding.mainPageContainer, binding.subPageContainer);
        playerManager = new PlayerManagerImpl(this, pageController, this,
                new PlayerActivityDelegate(new WeakReference<>(this)));
        viewModel = new PlayerViewModel(playerManager);
        binding.setModel(viewModel);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.mainPageContainer.getId(), PlayerMainPageFragment.newInstance(extras))
                    .add(binding.subPageContainer.getId(), PlayerSubPageFragment.newInstance(extras))
                    .commit();
        }
        IProgram program = (IProgram) intent.getSerializableExtra(KEY_PROGRAM);
        if (program != null)
        {
            viewModel.initPlayer(program, intent.getBooleanExtra(KEY_AUTO_PLAY, false), true,
                    (MarkTimeTag) intent.getSerializableExtra(KEY_MARK_TIME));
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onStop()
    {
        viewModel.onStop();
        super.onStop();
    }

    @Override
    public PlayerManager getPlayerManager()
    {
        return playerManager;
    }

    @Nullable
    @Override
    public IPlayerTopPanel getTopPanel()
    {
        return viewModel != null ? viewModel.getSessionController() : null;
    }

    @Nullable
    @Override
    public ListenerRegistry getBottomPanel()
    {
        return viewModel != null ? viewModel.getNetworkController() : null;
    }
}
