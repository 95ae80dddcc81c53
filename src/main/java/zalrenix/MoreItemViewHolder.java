/*
 * Base holder for one row. The constructor inflates the row layout, renderView hands the view type
 * to ViewHolderProvider to set the icon and text, and performItemClick is an empty hook. Business
 * results arrive through onBizResult, which drops them once the hosting activity is no longer
 * valid and otherwise passes them to handleBizResult on the main thread.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

/**
 * Base for one row of the more panel. Subclasses override renderView and performItemClick, and
 * call super in renderView so icon and text are bound by type.
 */
public class MoreItemViewHolder implements BizResultListener
{
    protected View itemView;
    protected ImageView iconView;
    protected TextView descView;
    protected int viewType;
    protected Context context;
    protected int pageSource;

    public MoreItemViewHolder(Context context)
    {
        this.context = context;
        // The context must be stored first, because initView inflates the layout through it.
        initView();
    }

    public View getView()
    {
        return this.itemView;
    }

    private void initView()
    {
        itemView = LayoutInflater.from(context).inflate(R.layout.radio_more_item_view, null);
        iconView = itemView.findViewById(androidx.media.R.id.icon);
        descView = itemView.findViewById(R.id.desc_text);
    }

    /**
     * 根据 type 绑定图标和文字
     */
    private void bindViewType(int type)
    {
        this.viewType = type;
        ViewHolderProvider.bindView(context, type, iconView, descView);
    }

    /**
     *  根据 type 绑定视图
     */
    public void renderView(int viewType, Bundle params)
    {
        bindViewType(viewType);
    }

    /**
     * 点击回调
     */
    public void performItemClick(View view)
    {}

    /**
     * 业务结果回调
     */
    @Override
    public void onBizResult(BizResult result)
    {
        if (result == null || !isActivityValid())
        {
            return;
        }
        if (MainThreadUtils.isMainThread())
        {
            handleBizResult(result);
        }
        else
        {
            // Results from other threads are reposted to the main thread. Validity is checked
            // again there, because the activity can finish in between.
            MainThreadUtils.runOnMain(new Runnable()
            {
                @Override
                public void run()
                {
                    if (isActivityValid())
                    {
                        handleBizResult(result);
                    }
                }
            });
        }
    }

    /**
     * 子类可根据实际情况覆写
     */
    protected boolean isActivityValid()
    {
        // The cast requires the context to be an AppBaseActivity. Any other Context throws
        // ClassCastException here and in getActivity.
        AppBaseActivity activity = (AppBaseActivity) context;
        return activity.isActivityStarted() && !activity.isFinishing();
    }

    /**
     * Get the activity.
     *
     * @return the activity
     */
    @Nullable
    protected AppBaseActivity getActivity()
    {
        // Despite the Nullable mark, this returns null only when the context itself is null.
        AppBaseActivity activity = (AppBaseActivity) context;
        return activity;
    }

    protected void handleBizResult(BizResult result)
    {

    }
}
