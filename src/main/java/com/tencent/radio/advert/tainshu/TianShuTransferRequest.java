/*
 * Sends a request under a "TianShu."-prefixed command, packing the payload as one UTF-8
 * ParamsParser entry keyed by the raw command and reading the response back from that key.
 */
package com.tencent.radio.advert.tainshu;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.network.transfer.TransferRequest;

import zalrenix.ParamsParser;

public class TianShuTransferRequest extends TransferRequest {
    private String mTianShuCMD;

    public TianShuTransferRequest(String tianShuCMD, Type type, JceStruct request, Class<? extends JceStruct> responseClass) {
        super(tianShuCMD, type, request, responseClass);
        this.mTianShuCMD = tianShuCMD;
    }

    @Override
    public String getCmd() {
        // For a command "X", the wire command is "TianShu.X" while the payload key stays "X".
        return "TianShu." + this.mTianShuCMD;
    }

    @Override
    public boolean isAnonymous() {
        return super.isAnonymous();
    }

    @Override
    public byte[] encodeData() {
        ParamsParser parser = new ParamsParser();
        parser.setCharset("utf8");
        parser.put(this.mTianShuCMD, getData());
        return parser.encode();
    }

    @Override
    public JceStruct decodeResult(Class<? extends JceStruct> clz, byte[] data) {
        ParamsParser parser = new ParamsParser();
        parser.setCharset("utf8");
        parser.decode(data);
        // The clz argument is not used; the result is whatever was stored under the raw command
        // key, cast to JceStruct.
        return (JceStruct) parser.get(this.mTianShuCMD);
    }
}
