/*
 * Base for holders that build one view at construction and refresh it for each column. The
 * constructor sets host and inflater before it calls the overridable createView, so subclasses can
 * use both there. By default the view is a blank TextView, and bindView returns it unchanged.
 */
package zalrenix;

import EVBEBEX.BroadcastConvergeColumn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class BaseConvergeViewHolder
{
    protected LayoutInflater inflater;
    protected BroadcastConvergeColumn column;
    protected View rootView;

    protected BizContainerFragment host;

    public BaseConvergeViewHolder(BizContainerFragment host)
    {
        this.host = host;
        inflater = LayoutInflater.from(host.getActivity());
        rootView = createView(host.getActivity());
    }

    public View getView()
    {
        return rootView;
    }

    public View createView(Context context)
    {
        return new TextView(context);
    }

    public View bindView(final BroadcastConvergeColumn column)
    {
        return rootView;
    }
}
