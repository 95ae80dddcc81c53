/*
 * Loads the user's auto-repurchase album list from PayService and shows it through an
 * AutoPurchaseAlbumAdapter, switching to an empty-state view when the list is empty. inflateView
 * sends the request, with this object as the listener. handleResult fills the adapter on success
 * or shows a toast on failure, and updateEmptyState then chooses between the empty view and the
 * list.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutoRepurchaseListRsp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;

public class AutoPurchaseSettingViewModel extends RecyclerViewModel
{
    /**
     * Field initialisers run after the superclass constructor, so this.fragment is already set
     * when the adapter is created.
     */
    private AutoPurchaseAlbumAdapter adapter3 = new AutoPurchaseAlbumAdapter(this.fragment);

    public AutoPurchaseSettingViewModel(@NonNull RadioBaseFragment fragment, FrameLayout container)
    {
        super(fragment, container);
        setAdapter(this.adapter3);
    }

    public void inflateView()
    {
        // Without PayService no request is sent, and the list and empty state stay as they were.
        PayService ps = (PayService) RadioContext.getInstance().getAccountService(PayService.class);
        if (ps != null)
        {
            ps.getAutoRepurchaseList((CommonInfo) null, (BizResultListener) this);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 27029:
                if (result.getSucceed())
                {
                    GetAutoRepurchaseListRsp rsp = (GetAutoRepurchaseListRsp) result.getData();
                    // A null body on success is only logged, and the adapter keeps its earlier
                    // albums.
                    if (rsp != null)
                    {
                        this.adapter3.setAlbums(rsp.albumInfoList);
                        // Runs after setAlbums so that getItemCount reflects the new list.
                        updateEmptyState();
                    }
                    else
                    {
                        Logger3.warn("AutoPurchaseSettingViewModel", "GetAutoRepurchaseListRsp is null");
                    }
                }
                else
                {
                    ToastUtils.showInfoTip(getContext2(), result.getResultMsg());
                }

                break;
            default:
                break;
        }
    }

    private void updateEmptyState()
    {
        // The isAlive check keeps a reply that arrives after the fragment has ended from touching
        // its views.
        if (this.fragment.isAlive())
        {
            if (this.adapter3.getItemCount() == 0)
            {
                show();
            }
            else
            {
                reset();
            }
        }
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @NonNull FrameLayout container)
    {
        NoDataEmptyView emptyView = new NoDataEmptyView(container.getContext());
        emptyView.setIcon(R.drawable.ic_blank_noalbum);
        emptyView.setMessage(RadioUtil.getString3(R.string.auto_purchase_settings_blank_msg), (String) null);
        emptyView.refresh();
        return emptyView;
    }
}
