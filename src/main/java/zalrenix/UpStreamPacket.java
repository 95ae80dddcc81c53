package zalrenix;

import QMF_PROTOCAL.FreeProxyReq;
import QMF_PROTOCAL.QmfBusiControl;

import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfClientIpInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfUpstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.util.compress.CompressionFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpStreamPacket extends WnsPacket {
    private static String upLogTag = "UpStream";
    private int rspCompFlag = 1;
    private int extLength = 0;

    public UpStreamPacket() {
    }

    byte[] pack() {
        byte[] datas = null;
        try {
            if (null == this.busiBuffer) {
                Logger7.info(upLogTag, "null == upstream || null == crt");
                return datas;
            }

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            if (ReportManager2.getInstance().isProxyEnabled()) {
                os.write(0x88);
                // 扩展长度, 下面回填
                os.write(new byte[]{0, 0, 0, 0});
                // 包总长度, 下面回填
                os.write(new byte[]{0, 0, 0, 0});
                os.write(new byte[]{0, 0, 0, 0});
                os.write(new byte[]{0, 0});
                os.write(new byte[]{0, 0, 0, 0});
                os.write(new byte[]{0, 0});

                writeProxyHeader(os);

                extLength = os.size();
            }

            // WNS包头标识
            os.write(WnsPacket.magic);
            // 包长度, 下面回填
            os.write(new byte[]{0, 0, 0, 0});
            // 发送标识
            os.write(sendFlag);
            // 包类型
            os.write(packType);

            if (extLength > 0) {
                flags = BitFlagUtils.INSTANCE.setFlag(flags, 1 << 19);
            }
            // 标志字段
            os.write(ByteUtils.intToBytes(flags));
            // 版本号
            os.write(ByteUtils.intToBytes(WnsPacket.wnsVersion));

            // uin
            os.write(ByteUtils.longToBytes(uin));

            // TOKEN数据
            if (null != token) {
                os.write(ByteUtils.shortToBytes((short) token.length));
                os.write(this.token);
            } else {
                os.write(ByteUtils.shortToBytes((short) 0));
            }

            writeFlagExtra(sendFlag, os);

            // 业务数据
            if (null != busiBuffer) {
                os.write(busiBuffer);
            }

            datas = os.toByteArray();

            int allLen = datas.length - extLength;

            byte[] bytes = ByteUtils.intToBytes(allLen);
            datas[4 + extLength] = bytes[0];
            datas[4 + extLength + 1] = bytes[1];
            datas[4 + extLength + 2] = bytes[2];
            datas[4 + extLength + 3] = bytes[3];

            if (0 < extLength) {
                bytes = ByteUtils.intToBytes(extLength);
                datas[1] = bytes[0];
                datas[2] = bytes[1];
                datas[3] = bytes[2];
                datas[4] = bytes[3];

                bytes = ByteUtils.intToBytes(datas.length);
                datas[5] = bytes[0];
                datas[6] = bytes[1];
                datas[7] = bytes[2];
                datas[8] = bytes[3];
            }
        } catch (IOException e) {
            Logger7.error(upLogTag, "pack : pack failed", e);
        }

        return datas;
    }

    private void writeProxyHeader(ByteArrayOutputStream os) throws IOException {
        FreeProxyReq proxyReq = new FreeProxyReq();
        proxyReq.appid = BaseRequest.getAppId();
        proxyReq.cmd = this.serviceCmd;
        proxyReq.isp = 0;
        proxyReq.buf = null;
        proxyReq.uid = this.uin + "";
        proxyReq.wid = this.uin;

        CustomizeServer cs = ReportManager2.getInstance().getCustomizeServer();
        if (null != cs) {
            proxyReq.isp = cs.getOperator().operatorCode();
            proxyReq.buf = cs.getBizBuf();
        }

        byte[] body = WupCodec.encode(proxyReq);
        os.write(body);
    }

    private void writeFlagExtra(char flag, ByteArrayOutputStream os) throws IOException {
        switch (flag) {
            case '\u0002':
                // 保留
                os.write(ByteUtils.intToBytes(0));
                break;
            case '\u0003':
            case '\u0004':
                // 保留
                os.write(ByteUtils.intToBytes(0));
                // seqid
                os.write(ByteUtils.intToBytes(getSeqId()));
                break;
            default:
                break;
        }
    }

    public byte[] encode(byte[] data, boolean isCompressed, ParamsParser parser,
                         RetryInfo retryInfo, String msfDeviceInfo, long proxyIp, boolean needTempConnectIp,
                         QmfTokenInfo qmfTokenInfo, String extInfo, String targetProcess) {
        byte[] qmfUpstream = null;

        if (null == data) {
            Logger7.error(upLogTag, "NO BUSI DATA BYE!");
            return qmfUpstream;
        }

        QmfBusiControl qmfBusiControl = buildControl(isCompressed, data.length, rspCompFlag, false);

        parser.setEncoding("UTF-8");

        String deviceInfo;
        String userCookie = BaseRequest.getUserCookie();
        if (!needTempConnectIp) {
            userCookie = "";
            deviceInfo = "";
            qmfTokenInfo.setKey(new byte[]{0});
        } else {
            deviceInfo = msfDeviceInfo;
            Logger7.warn(upLogTag, "sessionIdChanged=" + needTempConnectIp + ", sessionId=" + proxyIp + "," + "deviceInfo=" + msfDeviceInfo);
        }
        String cmd = serviceCmd;
        if (WnsCommandMap.getInstance().isEnabled()) {
            cmd = WnsCommandMap.getInstance().resolveCommand(serviceCmd);
        }

        if (isCompressed) {

            Compressor compresser = CompressionFactory.a(CompressionFactory.METHOD.ZIP);
            if (null == compresser) {
                Logger7.error(upLogTag, "NO COMPRESS METHOD!");
                return qmfUpstream;
            }

            byte[] compressedData = compresser.compress(data);

            if (null == compressedData) {
                Logger7.error(upLogTag, "I AM SO SORRY,MAY BE NO MEMORY!");
                return qmfUpstream;
            }

            QmfUpstream upstream = new QmfUpstream(seqId, BaseRequest.getAppId(), uin,
                    userCookie, cmd, deviceInfo, qmfTokenInfo,
                    new QmfClientIpInfo((byte) 0, (short) 0, 0, null),
                    compressedData, parser.getExtra(), 0, proxyIp, retryInfo, qmfBusiControl,
                    extInfo, targetProcess);

            try {
                qmfUpstream = WupCodec.encode(upstream);
            } catch (Exception ex) {
                StringBuilder tmpSB = new StringBuilder();
                upstream.display(tmpSB, 1);
                Logger7.error(upLogTag, "encode wup fail = " + tmpSB.toString(), ex);
            }

        } else {
            QmfUpstream upstream = new QmfUpstream(seqId, BaseRequest.getAppId(), uin,
                    userCookie, cmd, deviceInfo, qmfTokenInfo,
                    new QmfClientIpInfo((byte) 0, (short) 0, 0, null),
                    data, parser.getExtra(), 0, proxyIp, retryInfo, qmfBusiControl,
                    extInfo, targetProcess);

            try {
                qmfUpstream = WupCodec.encode(upstream);
            } catch (Exception ex) {
                StringBuilder tmpSB = new StringBuilder();
                upstream.display(tmpSB, 1);
                Logger7.error(upLogTag, "encode wup fail = " + tmpSB.toString(), ex);
            }
        }

        return qmfUpstream;
    }


    private QmfBusiControl buildControl(boolean isCompressed, int originalLength, int respFlag,
                                        boolean noExit) {
        QmfBusiControl busiControl = new QmfBusiControl();
        busiControl.compFlag = isCompressed ? 1 : 0;
        busiControl.lenBeforeComp = originalLength;
        busiControl.rspCompFlag = respFlag;
        busiControl.noexit = noExit;

        return busiControl;
    }
}
