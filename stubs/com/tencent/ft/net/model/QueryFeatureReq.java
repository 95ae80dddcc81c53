// Stand-in for the FeatureToggle SDK's QueryFeatureReq (Tencent, not served): the pull request (tags 0-7).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryFeatureReq extends JceStruct {
    static ClientContext cache_clientCtx = new ClientContext();
    static ExtendInfo cache_extendInfo = new ExtendInfo();
    static ArrayList<Integer> cache_localIdList = new ArrayList<>();

    static {
        cache_localIdList.add(0);
    }

    public String productId = "";
    public String moduleId = "";
    public String moduleVersion = "";
    public ClientContext clientCtx;
    public ExtendInfo extendInfo;
    public long timestamp;
    public ArrayList<Integer> localIdList = new ArrayList<>();
    public String serverContext = "";

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public void setClientCtx(ClientContext clientCtx) {
        this.clientCtx = clientCtx;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocalIdList(ArrayList<Integer> localIdList) {
        this.localIdList = localIdList;
    }

    public void setServerContext(String serverContext) {
        this.serverContext = serverContext;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(productId, 0);
        os.write(moduleId, 1);
        os.write(moduleVersion, 2);
        if (clientCtx != null) {
            os.write(clientCtx, 3);
        }
        if (extendInfo != null) {
            os.write(extendInfo, 4);
        }
        os.write(timestamp, 5);
        if (localIdList != null) {
            os.write(localIdList, 6);
        }
        if (serverContext != null) {
            os.write(serverContext, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        productId = is.readString(0, false);
        moduleId = is.readString(1, false);
        moduleVersion = is.readString(2, false);
        clientCtx = (ClientContext) is.read(cache_clientCtx, 3, false);
        extendInfo = (ExtendInfo) is.read(cache_extendInfo, 4, false);
        timestamp = is.read(timestamp, 5, false);
        localIdList = is.read(cache_localIdList, 6, false);
        serverContext = is.readString(7, false);
    }
}
