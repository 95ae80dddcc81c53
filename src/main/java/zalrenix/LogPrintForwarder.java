/*
 * ILogPrint that forwards each line to the facade's current sink, dropping it when none is set.
 */
package zalrenix;

import dualsim.common.ILogPrint;

public final class LogPrintForwarder implements ILogPrint {
    @Override
    public final void print(String str) {
        if (KcSdkFacade.getInstance().getLogPrint() != null) {
            KcSdkFacade.getInstance().getLogPrint().print(str);
        }
    }
}
