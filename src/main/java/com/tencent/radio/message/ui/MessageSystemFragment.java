package com.tencent.radio.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.wnsrepository.Status;

import zalrenix.FrameLoadingBinding2;
import zalrenix.MessageAdapter;
import zalrenix.MessageListViewModel;

/**
 * 系统消息页: the "system" tab of the message center. It pages GetMsgList through
 * MessageListViewModel into a MessageAdapter; the view time of the response marks where the
 * time separator goes, and a pull down reloads from the first page.
 */
public class MessageSystemFragment extends RadioBaseFragment
{
    private MessageListViewModel viewModel;
    private MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FrameLoadingBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.radio_message_system_layout, container, false);
        viewModel = new MessageListViewModel(this);
        binding.setViewModel(viewModel);
        adapter = new MessageAdapter(this);
        RadioPullToRefreshRecycleView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new RadioPullToRefreshRecycleView.OnRefreshListener()
        {
            @Override
            public void onRefresh(RadioPullToRefreshRecycleView view)
            {
                viewModel.refresh();
            }
        });
        // The view time comes with each page's response, before its messages reach the list.
        viewModel.getViewTime().observe(getViewLifecycleOwner(), time -> {
            if (time != null)
            {
                adapter.setHighlightIndex(time);
            }
        });
        viewModel.getMessageList().observe(getViewLifecycleOwner(), list -> adapter.submitList(list));
        viewModel.getStatus().observe(getViewLifecycleOwner(), status -> {
            if (status != null && status.getStatus() != Status.LOADING)
            {
                recyclerView.setRefreshComplete(status.getStatus() == Status.SUCCESS);
            }
        });
        return binding.getRoot();
    }
}
