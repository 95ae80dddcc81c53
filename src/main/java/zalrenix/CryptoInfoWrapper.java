/*
 * Keeps one sample's encryption parameters in public fields and, from API 16 up, copies them into
 * a single MediaCodec.CryptoInfo created at construction, so the same platform object is refilled
 * for each sample. setSampleData is the only path that writes that object; assigning the public
 * fields directly changes only this wrapper. From API 24 a nested holder also sets an encrypt/skip
 * block pattern on the same CryptoInfo.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.media.MediaCodec;

/**
 * Holds the encryption data of a sample and mirrors it into a
 * {@link MediaCodec.CryptoInfo}.
 */
public final class CryptoInfoWrapper
{
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int clearBlocks;
    public int encryptBlocks;

    private final MediaCodec.CryptoInfo cryptoInfo;
    private final CryptoInfoWrapper.PatternHolderV24 patternHolder;

    public CryptoInfoWrapper()
    {
        // Below API 16 cryptoInfo stays null, so getCryptoInfo returns null there.
        cryptoInfo = MathUtil.sdkInt >= 16 ? createCryptoInfo() : null;
        // The holder keeps the same CryptoInfo reference, so pattern updates land on the object
        // that getCryptoInfo returns.
        patternHolder = MathUtil.sdkInt >= 24 ? new CryptoInfoWrapper.PatternHolderV24(cryptoInfo) : null;
    }

    /**
     * @see MediaCodec.CryptoInfo#set(int, int[], int[], byte[], byte[], int)
     */
    public void setSampleData(int numSubSamples, int[] numBytesOfClearData,
                              int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode)
    {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        // Both block counts are reset to 0 on every call, so the pattern applied on API 24 and up
        // is always (0, 0).
        this.encryptBlocks =  0;
        this.clearBlocks =  0;
        if (MathUtil.sdkInt >= 16)
        {
            applyToCryptoInfo();
        }
    }

    @TargetApi(16)
    public MediaCodec.CryptoInfo getCryptoInfo()
    {
        return cryptoInfo;
    }

    @TargetApi(16)
    private MediaCodec.CryptoInfo createCryptoInfo()
    {
        return new MediaCodec.CryptoInfo();
    }

    @TargetApi(16)
    private void applyToCryptoInfo()
    {
        // The arrays are assigned by reference, not copied, so later changes to the caller's
        // arrays show through in the CryptoInfo.
        cryptoInfo.numSubSamples            = numSubSamples;
        cryptoInfo.numBytesOfClearData      = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData  = numBytesOfEncryptedData;
        cryptoInfo.key                      = key;
        cryptoInfo.iv                       = iv;
        cryptoInfo.mode                     = mode;
        if (MathUtil.sdkInt >= 24)
        {
            patternHolder.applyPattern(encryptBlocks, clearBlocks);
        }
    }

    @TargetApi(24)
    static final class PatternHolderV24
    {

        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        private PatternHolderV24(MediaCodec.CryptoInfo cryptoInfo)
        {
            this.cryptoInfo = cryptoInfo;
            // One Pattern object is created here and reused; applyPattern overwrites its values
            // and sets it on the CryptoInfo again.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void applyPattern(int blocksToEncrypt, int blocksToSkip)
        {
            pattern.set(blocksToEncrypt, blocksToSkip);
            cryptoInfo.setPattern(pattern);
        }
    }
}
