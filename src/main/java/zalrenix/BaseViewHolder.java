/*
 * Base class for view holders that live inside a BizContainerFragment: it accepts BizResult
 * callbacks from any thread and hands them to onResult on the main thread, and only while the host
 * fragment reports itself active.
 */
package zalrenix;

import android.content.Context;
import android.view.View;

import com.tencent.app.base.business.BizResult;

public class BaseViewHolder
        implements BizResultListener
{
    protected BizContainerFragment host;

    public BaseViewHolder(BizContainerFragment fragment)
    {
        this.host = fragment;
    }

    public void onResult(BizResult bizResult) {}

    public View createView()
    {
        return null;
    }

    @Override
    public final void onBizResult(BizResult result)
    {
        if ((result == null) || (!isHostAlive())) {
            return;
        }
        if (isOnMainThread())
        {
            onResult(result);
            return;
        }
        // The host is checked again when the posted task runs, because the fragment may have
        // become inactive while the task waited in the main queue.
        MainThreadUtils.runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                if (BaseViewHolder.this.isHostAlive()) {
                    BaseViewHolder.this.onResult(result);
                }
            }
        });
    }
    private boolean isHostAlive()
    {
        return (this.host != null) && (this.host.isActive());
    }

    public final boolean isOnMainThread()
    {
        return MainThreadUtils.isMainThread();
    }

    protected Context getContext()
    {
        return this.host.getContext();
    }
}
