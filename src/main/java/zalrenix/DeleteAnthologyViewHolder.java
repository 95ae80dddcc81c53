/*
 * Reads an anthology from the render bundle and passes it to AnthologyHelper.openAnthologyDialog
 * on click. After a null bundle the previous anthology is kept, which is null for a new holder.
 */
package zalrenix;

import EVBEBEX.Anthology;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class DeleteAnthologyViewHolder extends MoreItemViewHolder
{
    private Anthology anthology; // 要操作的精选集

    public DeleteAnthologyViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);

        if (extraData == null)
        {
            Logger3.error("more.DeleteAnthologyViewHolder", "renderView() error, bundle is null");
            return;
        }

        anthology = (Anthology) extraData.getSerializable("key_extra_anthology");
    }

    @Override
    public void performItemClick(View view)
    {
        AnthologyHelper.openAnthologyDialog(anthology);
    }
}
