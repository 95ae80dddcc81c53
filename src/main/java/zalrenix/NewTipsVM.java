/*
 * Counts the chat rows that lie below the last one the user has seen and shows a tip with that
 * count. It switches the list's transcript mode so the list follows new rows only while the user
 * sits at the bottom. ChatMsgListVM calls attach with its list and adapter, forwards scroll events
 * to onScrollStateChanged and refreshNewTips, and calls detach on release. The scroll, refresh and
 * scroll-to-bottom methods do nothing while detached.
 */
package zalrenix;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;

/**
 * 聊天消息列表使用
 */
public class NewTipsVM
{
    // 上次越过的最后一条可见消息的position
    private int newTipsBasePosition;
    // 滚动开始时，最后一条可见消息的位置 position
    private int scrollPosition;
    private ListView listView;
    private Adapter adapter;
    private int lastItemCount;
    private boolean scrolling = false;

    private ObservableBoolean visible = new ObservableBoolean(false);
    private ObservableField<String> tipsText = new ObservableField<>();

    public void refreshNewTips()
    {
        if (listView == null || adapter == null)
        {
            return;
        }

        int lastVisibleIndex = listView.getLastVisiblePosition();
        if (lastVisibleIndex < 0 || adapter.getCount() <= 0)
        {
            return;
        }
        // The base position only moves forward. When the user has not passed it and the row count
        // is unchanged, there is nothing new and the tip is left as it is. Example: with 10 rows,
        // last visible 6 and base 0, the base becomes 6 and the tip shows 10 - 1 - 6 = 3.
        if (newTipsBasePosition < lastVisibleIndex)
        {
            newTipsBasePosition = lastVisibleIndex;
        } else if (lastItemCount == adapter.getCount())
        {
            return;
        }

        if (newTipsBasePosition < adapter.getCount() - 1)
        {
            // 底部有新消息
            visible.set(true);
            int newTipsCount = adapter.getCount() - 1 - newTipsBasePosition;

            tipsText.set(RadioUtil.getFormattedString(R.string.av_live_chat_news_tips, newTipsCount));
        } else
        {
            // Hidden once the base reaches the last row.
            visible.set(false);
        }

        lastItemCount = adapter.getCount();
        Logger3.debug("ChatMsgListNewTipsVM", "lastVisiblePosition = " + lastVisibleIndex);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (listView == null)
        {
            return;
        }

        // 滚动开始时,记录当前可见的最后一个位置
        if (!scrolling && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        {
            scrollPosition = view.getLastVisiblePosition();
            listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
            scrolling = true;
        }
        // 滚动停止时，比较之前的 lastVisiblePosition,
        // 如果在前一个可见的上面,就是前滚
        // 在前一个可见的下面,就是后滚
        else if (scrolling && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            int lastVisibleItemPosition = view.getLastVisiblePosition();
            // Ending above the start position keeps auto scroll off. Ending at or below it turns
            // auto scroll back on only if the last row is visible.
            if (scrollPosition > lastVisibleItemPosition)
            {
                Logger3.debug("ChatMsgListNewTipsVM", "scroll to top");
                listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
            } else if (scrollPosition <= lastVisibleItemPosition)
            {
                Logger3.debug("ChatMsgListNewTipsVM", "scroll to bottom");

                // 已滚动到最底部，恢复始终滚动到底
                if (listView.getLastVisiblePosition() == adapter.getCount() - 1)
                {
                    Logger3.debug("ChatMsgListNewTipsVM", "scroll to bottom,in bottom");
                    listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                }
            }

            scrolling = false;
        }
    }

    public void attach(@NonNull ListView listView, @NonNull Adapter adapter)
    {
        // default value
        lastItemCount = 0;
        newTipsBasePosition = 0;
        scrollPosition = 0;
        scrolling = false;

        this.listView = listView;
        this.adapter = adapter;
    }

    public void detach()
    {
        this.listView = null;
        this.adapter = null;
    }

    public void onNewTipsClick(View v)
    {
        scrollToBottom();
    }

    public void scrollToBottom()
    {
        if (listView != null)
        {
            listView.setSelection(adapter.getCount());
            // With auto scroll back on, rows added later keep the list at its end until the user
            // drags again.
            listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }
    }

    public ObservableBoolean getVisible()
    {
        return visible;
    }

    public ObservableField<String> getTipsText()
    {
        return tipsText;
    }
}
