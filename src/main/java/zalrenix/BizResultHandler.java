package zalrenix;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;

/**
 * A view part of a fragment (createView gives its view) that hears business results: a result
 * reaches onResult on the main thread, and only while the fragment is alive.
 */
public abstract class BizResultHandler implements BizResultListener
{
    protected final BizContainerFragment host;

    public BizResultHandler(BizContainerFragment host)
    {
        this.host = host;
    }

    public Context getContext()
    {
        return host != null ? host.getContext() : null;
    }

    public abstract View createView();

    @Override
    public void onBizResult(BizResult result)
    {
        if (result == null)
        {
            return;
        }
        MainThreadUtils.runOnMain(() -> {
            if (RadioUtil.isFragmentAlive(host))
            {
                onResult(result);
            }
            else
            {
                Logger3.warn("BizResultHandler", "fragment isn't alive, result " + result.getId() + " dropped");
            }
        });
    }

    public void onResult(@NonNull BizResult result)
    {
    }
}
