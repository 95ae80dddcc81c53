/*
 * Adds a fixed table that maps report field names to numeric ids. The static initializer fills the
 * table once, and after that it is only read. getFieldId returns the id for a name, or null for
 * any name that is not in the table.
 */
package zalrenix;

import java.util.HashMap;

public class ReportEvent extends Report2.ReportEvent {
    private static final HashMap<String, Integer> fieldIds = new HashMap();

    static {
        fieldIds.put("appid", 2);
        fieldIds.put("version", 3);
        fieldIds.put("build", 4);
        fieldIds.put("qua", 5);
        fieldIds.put("apn", 0);
        fieldIds.put("uid", 9);
        fieldIds.put("comm_id", 10);
        fieldIds.put("result_code", 11);
        fieldIds.put("time_cost", 12);
        fieldIds.put("detail", 17);
        fieldIds.put("timestamp", 1);
        fieldIds.put("port", 16);
        fieldIds.put("req_size", 13);
        fieldIds.put("rsp_size", 14);
        fieldIds.put("sequence", 18);
        fieldIds.put("svr_ip", 15);
        fieldIds.put("dtype", 6);
        fieldIds.put("odetails", 7);
        fieldIds.put("test", 8);
    }

    public static Integer getFieldId(String name) {
        return fieldIds.get(name);
    }
}
