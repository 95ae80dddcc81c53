/*
 * Shows the running result screen. onCreate reads the album from the arguments, sets a title from
 * the logged-in user's nickname and reports that the result was shown. onCreateView builds three
 * data bindings (result table, share card and the outer result layout) and passes the table and
 * share view models into the title view model. It then pulls the recorded step infos from the
 * step-count service, whose holder lives in the activity's view-model scope, and pushes them with
 * the album into the table and title models. A "done" menu item finishes the host, and onDestroy
 * stops that same step-count service.
 */
package com.tencent.radio.running.ui;

import zalrenix.StatusBarUtils;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.component.running.model.ShowStepCounterInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.RoseLevelTitleBaseBinding;
import zalrenix.RunningTableBinding;
import zalrenix.RunningShareBinding;
import zalrenix.RunningReporter;
import zalrenix.RunningChunkListViewModel;
import zalrenix.RunningShareViewModel;
import zalrenix.TitleViewModel;

import java.util.ArrayList;

public class RunningResultFragment
        extends RadioBaseFragment
{
    private TitleViewModel resultModel;
    private RunningShareViewModel shareModel;
    /**
     * Read from the "PARAM_ALBUM" argument in onCreate, and stays null when the fragment has no
     * arguments.
     */
    private RunningAlbumInfo albumInfo;
    private RunningChunkListViewModel resultTableModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger3.info("RunningResultFragment", "RunningResultFragment onCreate");
        setHasOptionsMenu(true);
        // Must run before the report call below, which reads albumInfo.
        onCountdownFinished();
        onFakeShowsEmpty();
        RunningReporter.reportResultShown(RadioUtil.getAlbumReportParam(albumInfo));
    }

    @Override
    public void onDestroy()
    {
        // Uses the step-count holder from the activity scope, the same one isContentRoot reads the
        // step infos from, so the service stopped here is the one that recorded them.
        new ViewModelProvider(getActivity()).get(StepCountServiceProxyHolder.class).getService().stop();
        super.onDestroy();
    }

    private void onCountdownFinished()
    {
        Bundle arguments = getArguments();
        // With no arguments the host is finished, but onCreate still goes on to set the title and
        // report with a null albumInfo.
        if (arguments == null)
        {
            finishHost();
        }
        else
        {
            albumInfo = (RunningAlbumInfo) arguments.getSerializable("PARAM_ALBUM");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The item carries no id; onOptionsItemSelected recognises it only by this title text, so
        // both places must use the same string resource.
        MenuItem item = menu.add(RadioUtil.getString3(R.string.done));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = false;
        if (TextUtils.equals(item.getTitle(), RadioUtil.getString3(R.string.done)))
        {
            finishHost();
            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    private void onFakeShowsEmpty()
    {
        // Stays null when no one is logged in or the account context has no current user; both
        // cases fall through to the logged-out title.
        String userName = null;
        if (RadioContext.getInstance().getAccountContext().isLoggedIn())
        {
            User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
            if (user != null)
            {
                userName = user.nickname;
            }
            else
            {
                Logger3.warn("RunningResultFragment", "user is null");
            }
        }

        //登录了就单独显示个人信息
        if (!TextUtils.isEmpty(userName))
        {
            // The logged-in title resource is a format pattern that takes the nickname as its only
            // argument.
            setTitle(String.format(RadioUtil.getString3(R.string.running_result_title_login), userName));
        }
        else
        {
            setTitleRes(R.string.running_result_title_unlogin);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Created first because the title model below and isContentRoot both need it.
        resultTableModel = new RunningChunkListViewModel(this);
        RunningTableBinding resultTableBinding =
                DataBindingUtil.inflate(inflater, R.layout.radio_running_result_table, container, false);
        resultTableBinding.setRunningData(resultTableModel);

        RunningShareBinding shareBinding =
                DataBindingUtil.inflate(inflater, R.layout.radio_running_share, container, false);
        // The share model keeps its binding and is also set on it; it is then handed to the title
        // model.
        shareModel = new RunningShareViewModel(this, shareBinding);
        shareBinding.setShareData(shareModel);

        RoseLevelTitleBaseBinding resultBinding =
                DataBindingUtil.inflate(inflater, R.layout.radio_running_result_fragment, container, false);
        resultModel = new TitleViewModel(this, resultBinding, resultTableModel, shareModel);
        resultBinding.setViewModel(resultModel);

        // Only the outer result layout's root is returned, and it gets the title-bar padding.
        View root = resultBinding.getRoot();
        StatusBarUtils.applyTitleBarPadding(root);

        // Must run after resultTableModel and resultModel exist, since it feeds data into both.
        isContentRoot();

        return root;
    }

    private void isContentRoot()
    {
        // The returned infos are cast to ArrayList, and the same list object goes to both models.
        ArrayList<ShowStepCounterInfo> infos = (ArrayList<ShowStepCounterInfo>) ViewModelProviders.of(getActivity())
                .get(StepCountServiceProxyHolder.class).getService().getStepInfos();
        // No step infos means there is nothing to show, so the host is finished instead of filling
        // the models.
        if (infos == null)
        {
            finishHost();
        }
        else
        {
            resultTableModel.setStepCounterInfos(infos);
            resultModel.setData(infos, albumInfo);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs once when the class loads, pairing this fragment with RunningResultActivity through
     * register.
     */
    static
    {
        register(RunningResultFragment.class, RunningResultActivity.class);
    }

}
