/*
 * A server address made of host, port and APN, serialized as a JCE struct with tags 0, 1 and 2. It
 * has no setters, so its fields are set only by the constructor or by readFrom. equals and
 * hashCode both use all three fields, so equal servers hash alike and can act as set or map keys.
 */
package com.tencent.radio.freeflow;

import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class FreeServer extends JceStruct
{
    private static final long serialVersionUID = 0;
    private String mHost;
    private int mPort;
    private int mAPN;
    public FreeServer()
    {
    }

    public FreeServer(String host, int port, int apn)
    {
        this.mHost = host;
        this.mPort = port;
        this.mAPN = apn;
    }

    public String getHost()
    {
        return mHost;
    }

    public int getPort()
    {
        return mPort;
    }

    public int getAPN()
    {
        return mAPN;
    }

    public boolean equals(Object obj)
    {
        boolean result = false;
        if(obj != null && obj instanceof FreeServer)
        {
            FreeServer another = (FreeServer)obj;
            // TextUtils.equals treats two null hosts as equal, so two servers with no host can
            // still match.
            if(TextUtils.equals(mHost, another.getHost()) && mPort == another.getPort() && mAPN == another.getAPN())
            {
                result = true;
            }
        }

        return result;
    }

    public int hashCode()
    {
        // A null host adds 0, which agrees with equals; for example, host null, port 80 and APN 1
        // give (0*31+80)*31+1 = 2481.
        int result = mHost != null ? mHost.hashCode() : 0;
        result = 31 * result + mPort;
        result = 31 * result + mAPN;
        return result;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{host:").append(mHost).append(",port:").append(mPort).append(",apn:").append(mAPN).append("}");
        return sb.toString();
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        // Tag 0 is left out when the host is null, and readFrom reads it as optional to match.
        if (mHost != null)
        {
            outputStream.write(mHost, 0);
        }

        outputStream.write(mPort, 1);
        outputStream.write(mAPN, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        mHost = inputStream.readString(0, false);
        // The current field value is passed as the default, so a missing tag leaves the field
        // unchanged (0 on a new instance).
        mPort = inputStream.read(mPort, 1, false);
        mAPN = inputStream.read(mAPN, 2, false);
    }
}
