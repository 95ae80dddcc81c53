package zalrenix;

import oicq.wlogin_sdk.tools.cryptor;

public class FixedKeyCryptor extends BaseCryptor
{


    public FixedKeyCryptor(byte byte0, byte abyte0[])
    {
        super(byte0, abyte0);
    }

    @Override
    public byte[] decrypt(byte abyte0[])
    {
        if (abyte0 == null)
            return null;
        else
            return cryptor.decrypt(abyte0, 0, abyte0.length, getKey());
    }

    @Override
    public byte[] encrypt(byte abyte0[])
    {
        if (abyte0 == null)
            return null;
        else
            return cryptor.encrypt(abyte0, 0, abyte0.length, getKey());
    }
}
