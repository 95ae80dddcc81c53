/*
 * Base for search panels that receive business results. It keeps the owning fragment and the
 * current keyword, and hands each result to handleResult on the main thread, but only while the
 * fragment is still attached and its activity is not finishing. Subclasses override handleResult
 * and use getKeyword or resolveWords for highlighting.
 */
package zalrenix;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class SearchPresenter<T extends RadioBaseFragment> implements BizResultListener
{
    /**
     * Holds at most one entry, the current keyword when it is non-empty; resolveWords falls back
     * to it.
     */
    private final ArrayList<String> keywords = new ArrayList<>(1);
    private String keyword;
    private T fragment;

    protected T getFragment()
    {
        return fragment;
    }

    public SearchPresenter(T fragment)
    {
        // This check runs only when assertions are enabled; a null fragment otherwise surfaces as
        // a NullPointerException in isFragmentAlive.
        assert fragment != null;
        this.fragment = fragment;
    }

    @Override
    public final void onBizResult(final BizResult result)
    {
        if(result == null)
        {
            return;
        }

        // Results that arrive after the fragment has finished, detached or is being removed are
        // dropped.
        if(!isFragmentAlive())
        {
            return;
        }

        if(isMainThread())
        {
            handleResult(result);
        }
        else
        {
            MainThreadUtils.runOnMain(new Runnable()
            {
                @Override
                public void run()
                {
                    // Checked again because the fragment may be removed between posting and
                    // running the task.
                    if(isFragmentAlive())
                    {
                        handleResult(result);
                    }
                }
            });
        }
    }

    public boolean isFragmentAlive()
    {
        Activity activity = fragment.getActivity();
        return activity != null && ! activity.isFinishing()
               && !fragment.isRemoving()
               && !fragment.isDetached()
               && fragment.isAdded();
    }

    public final boolean isMainThread()
    {
        return MainThreadUtils.isMainThread();
    }

    protected void handleResult(final BizResult result)
    {
        // Nothing.
    }



    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
        keywords.clear();
        // A null or empty keyword leaves the list empty, so resolveWords then returns an empty
        // list.
        if (!TextUtils.isEmpty(this.keyword)){
            keywords.add(this.keyword);
        }

    }

    public String getKeyword()
    {
        return keyword;
    }

    @NonNull
    public ArrayList<String> resolveWords(@Nullable  ArrayList<String> words)
    {
        return words != null ? words : keywords;
    }
}
