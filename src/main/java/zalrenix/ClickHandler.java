package zalrenix;

import android.view.View;

/**
 * View.OnClickListener of the data-binding classes: passes each click on, with the id the binding
 * gave this listener, to the binding's callback.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(mSourceId, v);
    }

    public interface ClickCallback {
        void onItemClick(int sourceId, View v);
    }

    public interface OnItemClickListener extends ClickCallback {
    }
}
