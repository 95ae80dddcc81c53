package com.tencent.radio.useractivity.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 圆角的轮播列表：每次显示一项，附着到窗口且开启轮播时每隔 3 秒滚到下一项，到末尾回到第一项。
 */
public class RoundCornerRotateThreeAutoPollRecyclerView extends RecyclerView
{
    private static final long POLL_INTERVAL = 3000;

    private boolean pollingEnabled = true;

    // 三组轮播的列表，轮到末尾时换下一组
    private final Adapter<?>[] slots = new Adapter<?>[3];

    private int currentSlot;

    private final Runnable pollTask = new Runnable()
    {
        @Override
        public void run()
        {
            Adapter<?> adapter = getAdapter();
            LayoutManager layoutManager = getLayoutManager();
            if (adapter != null && adapter.getItemCount() > 1 && layoutManager instanceof LinearLayoutManager)
            {
                int current = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int next = (current + 1) % adapter.getItemCount();
                if (next == 0)
                {
                    showSlot(nextSlot());
                }
                else
                {
                    smoothScrollToPosition(next);
                }
            }
            else if (adapter != null)
            {
                showSlot(nextSlot());
            }
            postDelayed(this, POLL_INTERVAL);
        }
    };

    public void setAdapter1(Adapter<?> adapter)
    {
        setSlot(0, adapter);
    }

    public void setAdapter2(Adapter<?> adapter)
    {
        setSlot(1, adapter);
    }

    public void setAdapter3(Adapter<?> adapter)
    {
        setSlot(2, adapter);
    }

    private void setSlot(int slot, Adapter<?> adapter)
    {
        slots[slot] = adapter;
        if (slot == currentSlot || slots[currentSlot] == null)
        {
            showSlot(slots[currentSlot] == null ? slot : currentSlot);
        }
    }

    private int nextSlot()
    {
        for (int i = 1; i <= slots.length; i++)
        {
            int slot = (currentSlot + i) % slots.length;
            if (slots[slot] != null)
            {
                return slot;
            }
        }
        return currentSlot;
    }

    private void showSlot(int slot)
    {
        currentSlot = slot;
        if (getAdapter() != slots[slot])
        {
            setAdapter(slots[slot]);
        }
        scrollToPosition(0);
    }

    public RoundCornerRotateThreeAutoPollRecyclerView(Context context)
    {
        this(context, null);
    }

    public RoundCornerRotateThreeAutoPollRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        final float radius = 3 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider()
        {
            @Override
            public void getOutline(View view, Outline outline)
            {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /**
     * 关闭后停止轮播，打开后（已附着到窗口时）重新开始。
     */
    public void setPollingEnabled(boolean enabled)
    {
        pollingEnabled = enabled;
        removeCallbacks(pollTask);
        if (enabled && isAttachedToWindow())
        {
            postDelayed(pollTask, POLL_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        removeCallbacks(pollTask);
        if (pollingEnabled)
        {
            postDelayed(pollTask, POLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(pollTask);
        super.onDetachedFromWindow();
    }
}
