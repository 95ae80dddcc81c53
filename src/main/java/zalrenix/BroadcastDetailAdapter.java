/*
 * Backs a list view of a broadcast's shows, giving each row's holder the show, the broadcast info,
 * the full list and the current index. It listens to the player and refreshes on program changes.
 * Every refresh rebuilds a show-id-to-position map that getShowIndexMap exposes. register adds the
 * player listener, and it stays until unregister is called.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BroadcastDetailAdapter extends BaseAdapter implements PlayerStateListener
{

    /**
     * Never null: it starts empty and is only replaced by a non-empty list.
     */
    private ArrayList<BroadcastShow> showList;
    private BroadcastInfo broadcastInfo;
    private BizContainerFragment owner;
    /**
     * Passed to every row on binding; changing it does not refresh anything, so rows see the new
     * value only after notifyDataSetChanged.
     */
    private int currentIndex;
    private Map<String, Integer> showIndexMap = new HashMap<>();

    public BroadcastDetailAdapter(BizContainerFragment owner)
    {
        this.owner = owner;
        showList = new ArrayList<>();
    }

    public BroadcastShow getShow(int position)
    {
        // Out-of-range positions give null rather than throwing.
        return position < 0 || position >= showList.size() ? null : showList.get(position);
    }

    @Override
    public int getCount()
    {
        return RadioUtil.isCollectionEmpty(showList) ? 0 : showList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getShow(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position itself, so an id follows the slot, not the show, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BroadcastShowViewHolder showViewHolder;
        // A recycled view must carry the holder in its tag, which holds for views this method
        // created.
        if (convertView == null)
        {
            showViewHolder = new BroadcastShowViewHolder(owner);
            convertView = showViewHolder.createView();
            convertView.setTag(showViewHolder);
        } else
        {
            showViewHolder = (BroadcastShowViewHolder) convertView.getTag();
        }
        showViewHolder.bindShowByType(this.getShow(position), broadcastInfo, showList, currentIndex);
        return convertView;
    }

    public void setCurrentIndex(int currentIndex)
    {
        this.currentIndex = currentIndex;
    }

    public void setShowList(ArrayList<BroadcastShow> showList)
    {
        // A null or empty list is logged and ignored, leaving the previous list and rows as they
        // were.
        if (RadioUtil.isCollectionEmpty(showList))
        {
            Logger3.error("broadcast.BroadcastDetailAdapter", "showList is null");
        } else
        {
            // Nulls are removed from the caller's own list, which the adapter then keeps, so later
            // changes the caller makes to that list show up here.
            removeNullShows(showList);
            this.showList = showList;
            notifyDataSetChanged();
        }
    }

    private void removeNullShows(@NonNull ArrayList<BroadcastShow> showList)
    {
        Iterator<BroadcastShow> it = showList.iterator();
        while (it.hasNext())
        {
            if (it.next() == null)
            {
                it.remove();
            }
        }
    }

    public void setBroadcastInfo(BroadcastInfo broadcastInfo)
    {
        this.broadcastInfo = broadcastInfo;
    }

    public void register()
    {
        // Refreshes right away so rows reflect the player state at registration.
        PlayerManager2.getInstance().addListener(this);
        notifyDataSetChanged();
    }

    public void unregister()
    {
        PlayerManager2.getInstance().removeListener(this);
    }

    @Override
    public void onStart4()
    {

    }

    @Override
    public void onPlayingChanged(boolean isPlaying)
    {

    }

    @Override
    public void onBuffering()
    {

    }

    @Override
    public void onProgressChanged(int currentPosition, int totalTime)
    {

    }

    @Override
    public void onCompletion()
    {

    }

    @Override
    public void onProgramChanged(IProgram program)
    {
        if (program != null)
        {
            // Null programs are ignored.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode mediaPlayerErrorCode)
    {

    }

    @Override
    public void onStateChanged(int state)
    {

    }

    public Map<String, Integer> getShowIndexMap()
    {
        return showIndexMap;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The map is rebuilt before the base class notifies observers, so views redrawn by that
        // notice read positions that match showList.
        rebuildIndexMap();
        super.notifyDataSetChanged();
    }

    private void rebuildIndexMap()
    {
        showIndexMap.clear();
        if (!RadioUtil.isCollectionEmpty(showList))
        {
            int size = showList.size();
            for (int i = 0; i < size; i++)
            {
                BroadcastShow s = showList.get(i);
                // Shows without an id are left out; with duplicate ids the later position wins, so
                // ids a, b, a map a to 2.
                if (s != null && s.showId != null)
                {
                    showIndexMap.put(s.showId, i);
                }
            }
        }
    }

    @Override
    public void onSpeedChanged(float speed)
    {

    }
}
