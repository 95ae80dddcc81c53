/*
 * Names a small reporting table with eleven column keys as string constants on a field-less JCE
 * struct, so serialization is empty. Each value matches its identifier, and op_cost_time is the
 * one key here not found in the other DC tables.
 */
package EVBEBEX;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DC01649 extends JceStruct {
    @NonNull
    public static final String TBL_NAME = "dc01649";
    @NonNull
    public static final String qua = "qua";
    @NonNull
    public static final String sys_type = "sys_type";
    @NonNull
    public static final String uin = "uin";
    @NonNull
    public static final String userid = "userid";
    @NonNull
    public static final String network_type = "network_type";
    @NonNull
    public static final String imei = "imei";
    @NonNull
    public static final String mobile_type = "mobile_type";
    @NonNull
    public static final String gateway_ip = "gateway_ip";
    @NonNull
    public static final String account_type = "account_type";
    @NonNull
    public static final String op_id = "op_id";
    @NonNull
    public static final String op_cost_time = "op_cost_time";
    
    public DC01649() {
    }
    
    /**
     * Writes nothing, because every member is static.
     */
    public void writeTo(final JceOutputStream os) {
    }
    
    public void readFrom(final JceInputStream is) {
    }
}
