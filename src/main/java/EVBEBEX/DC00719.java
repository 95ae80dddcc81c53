/*
 * Names a second reporting table and its column keys as string constants on a JCE struct with no
 * instance fields, so serialization writes and reads nothing. Every key here also appears in
 * DC00617 with the same value. This table lacks DC00617's broadcast_, play_, audio, CDN and
 * stuck-count keys.
 */
package EVBEBEX;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DC00719 extends JceStruct {
    /**
     * Table identifier; its value is the class name in lower case.
     */
    @NonNull
    public static final String TBL_NAME = "dc00719";
    /**
     * The key values match their identifiers. These are compile-time constants inlined into
     * callers, so changing a value needs those callers to be recompiled.
     */
    @NonNull
    public static final String account_type = "account_type";
    @NonNull
    public static final String actiontype = "actiontype";
    @NonNull
    public static final String ad_id = "ad_id";
    @NonNull
    public static final String adpos = "adpos";
    @NonNull
    public static final String album_id = "album_id";
    @NonNull
    public static final String client_time = "client_time";
    @NonNull
    public static final String col_id = "col_id";
    @NonNull
    public static final String count = "count";
    @NonNull
    public static final String gateway_ip = "gateway_ip";
    @NonNull
    public static final String imei = "imei";
    @NonNull
    public static final String keyword = "keyword";
    @NonNull
    public static final String mobile_type = "mobile_type";
    @NonNull
    public static final String network_type = "network_type";
    @NonNull
    public static final String op_id = "op_id";
    @NonNull
    public static final String op_item_id = "op_item_id";
    @NonNull
    public static final String op_item_type = "op_item_type";
    @NonNull
    public static final String op_result = "op_result";
    @NonNull
    public static final String program_type = "program_type";
    @NonNull
    public static final String qua = "qua";
    @NonNull
    public static final String rec_algorithm = "rec_algorithm";
    @NonNull
    public static final String rec_extra = "rec_extra";
    @NonNull
    public static final String rec_source_id = "rec_source_id";
    @NonNull
    public static final String refer = "refer";
    /**
     * Like DC00617, this class has nine numbered reserve keys plus a separate reserves key.
     */
    @NonNull
    public static final String reserve1 = "reserve1";
    @NonNull
    public static final String reserve2 = "reserve2";
    @NonNull
    public static final String reserve3 = "reserve3";
    @NonNull
    public static final String reserve4 = "reserve4";
    @NonNull
    public static final String reserve5 = "reserve5";
    @NonNull
    public static final String reserve6 = "reserve6";
    @NonNull
    public static final String reserve7 = "reserve7";
    @NonNull
    public static final String reserve8 = "reserve8";
    @NonNull
    public static final String reserve9 = "reserve9";
    @NonNull
    public static final String reserves = "reserves";
    @NonNull
    public static final String service_cmd = "service_cmd";
    @NonNull
    public static final String show_id = "show_id";
    @NonNull
    public static final String sound_effect_id = "sound_effect_id";
    @NonNull
    public static final String spend = "spend";
    @NonNull
    public static final String subactiontype = "subactiontype";
    @NonNull
    public static final String svr_time = "svr_time";
    @NonNull
    public static final String sys_type = "sys_type";
    @NonNull
    public static final String touin = "touin";
    @NonNull
    public static final String touin_type = "touin_type";
    @NonNull
    public static final String touserid = "touserid";
    @NonNull
    public static final String uin = "uin";
    @NonNull
    public static final String update_time = "update_time";
    @NonNull
    public static final String userid = "userid";
    
    public DC00719() {
    }
    
    /**
     * Empty, because the struct has no fields to put under any tag.
     */
    public void writeTo(final JceOutputStream os) {
    }
    
    /**
     * Empty as well; an instance holds nothing to fill.
     */
    public void readFrom(final JceInputStream is) {
    }
}
