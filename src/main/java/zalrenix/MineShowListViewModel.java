/*
 * Wraps a show-list adapter for the user's own shows. The constructor registers the adapter's
 * collection receiver and gives it its source page and reference ids. setShowList, appendShowList
 * and addFakeShows pass their lists straight to the adapter.
 */
package zalrenix;

import EVBEBEX.GetMyShowListRsp;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.model.FakeShow;

import java.util.List;

public class MineShowListViewModel
  extends BaseViewModel
{
  public final ObservableBoolean hasShows = new ObservableBoolean(false);
  private final ShowInfoListAdapter showList;
  
  public MineShowListViewModel(@NonNull RadioBaseFragment fragment)
  {
    super(fragment);
    this.showList = new ShowInfoListAdapter(fragment, true, true);
    this.showList.registerCollectionReceiver();
    this.showList.setSourcePageId("115");
    this.showList.setSourceRefId("");
  }
  
  public void addFakeShows(@NonNull List<FakeShow> list)
  {
    // Fake shows are handed to the adapter separately from the response list, through their own
    // setter.
    this.showList.setFakeShows(list);
  }
  
  public void appendShowList(@NonNull GetMyShowListRsp rsp)
  {
    // Adds a further page to what setShowList placed, while setShowList replaces the list through
    // setShows.
    this.showList.appendShows(rsp.showList);
  }
  
  public void decideRefresh()
  {
    this.showList.unregisterCollectionReceiver();
  }
  
  public ShowInfoListAdapter getShowList()
  {
    return this.showList;
  }
  
  public void setShowList(@NonNull GetMyShowListRsp rsp)
  {
    this.showList.setShows(rsp.showList);
  }
}
