/*
 * Base for the data sources that report a loaded data type to the SSP controller. A subclass sets
 * type in its constructor, stores the requester through setData, loads its data and calls
 * postResult. The controller then reads the data by type.
 */
package zalrenix;

import com.tencent.app.base.business.BizResult;

public class SspDataBase implements BizResultListener {
    protected String type;
    private Object data;

    protected void requestData(Object from) {
    }

    /**
     * Nothing is sent until a requester is stored, so a load before setData finishes silently.
     */
    protected void postResult() {
        if (this.data != null) {
            SSPController.getInstance().sendDataType(this.type);
        }
    }

    @Override
    public void onBizResult(BizResult result) {
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    // The controller's names for the stored requester.
    public Object getUserData() {
        return this.data;
    }

    public void setUserData(Object data) {
        this.data = data;
    }
}
