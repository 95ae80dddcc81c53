package zalrenix;

import android.content.Context;

import dualsim.common.IKcApplyInterface;

/**
 * The king card application entry of the card SDK. The card's licence check always refuses here,
 * so no application is offered.
 */
public class KcApplyInterfaceImpl implements IKcApplyInterface {
    private final Context context;

    public KcApplyInterfaceImpl(Context context) {
        this.context = context;
    }
}
