/*
 * Fades in the play animation view, starts the countdown in the timer view and listens for its
 * end. The end path and the back path each check that the fragment is alive before setting a host
 * result and finishing the host. The timer is stopped on back and again in onDestroy, and back
 * also stops the step-count service whose holder lives in the activity's view-model scope.
 */
package com.tencent.radio.running.ui;

import zalrenix.StatusBarUtils;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.running.widget.RunningTimerView;

import zalrenix.Logger3;
import zalrenix.RadioUtil;

/**
 * Countdown screen. When it finishes, the host gets RESULT_OK and is finished. Back gives
 * RESULT_CANCELED and also stops the step service.
 */
public class RunningTimerFragment extends RadioBaseFragment implements RunningTimerView.OnCountdownFinishListener {
    private RunningTimerView timerView;
    private View playAnimationView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.running_timer_fragment_container, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view)
    {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
        playAnimationView = view.findViewById(R.id.play_animation);
        // Alpha goes 0 to 0.7 to 1 over 500 ms, and the view is made visible before the animation
        // starts.
        ObjectAnimator anim = ObjectAnimator.ofFloat(playAnimationView, "alpha", 0.0F, 0.7F, 1.0F);
        anim.setDuration(500);
        playAnimationView.setVisibility(View.VISIBLE);
        anim.start();
        timerView = (RunningTimerView) view.findViewById(R.id.timer_layout);
        timerView.setVisibility(View.VISIBLE);
        timerView.start(true);
        // Makes this fragment the receiver of the timer view's onCountdownFinished.
        timerView.setAnimationListener(this);
    }

    @Override
    public void onCountdownFinished()
    {
        isContentRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the timer view if one was found; timerView is null when onCreateView never ran.
        onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty()
    {
        if (timerView != null)
        {
            timerView.stop();
        }
    }

    private void isContentRoot()
    {
        // Sets no result and leaves the host as it is when RadioUtil.isFragmentAlive reports
        // false.
        if (isFragmentDead()) return;

        Intent res = new Intent();
        // The intent carries no extras; the result code alone tells the host the countdown ended.
        setHostResult(Activity.RESULT_OK, res);
        finishHost();
    }

    @Override
    public boolean onBackPressed()
    {
        onFakeShowsEmpty();
        // The cancel result is set and the host finished before the service is stopped, and the
        // base class's back handling is still returned at the end.
        popOrFinish();
        new ViewModelProvider(getActivity()).get(StepCountServiceProxyHolder.class).getService().stop();
        return super.onBackPressed();
    }

    private void popOrFinish()
    {
        if (isFragmentDead())
        {
            return;
        }
        setHostResult(Activity.RESULT_CANCELED, new Intent());
        finishHost();
    }

    /**
     * Returns true, after logging an error, when RadioUtil.isFragmentAlive reports false.
     */
    private boolean isFragmentDead()
    {
        boolean deadHere = false;
        if (!RadioUtil.isFragmentAlive(this))
        {
            Logger3.error("RunningTimerFragment", "fragment isn't alive or null");
            deadHere = true;
        }
        return deadHere;
    }

	/**
	 * Runs once when the class loads, pairing this fragment with RunningTimerActivity through
	 * register.
	 */
	static
	{
		register(RunningTimerFragment.class, RunningTimerActivity.class);
	}
}
