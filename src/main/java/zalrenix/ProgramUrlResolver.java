/*
 * Contract for producing a playable URL from a program; implementations may throw
 * VKeyExpireException.
 */
package zalrenix;

import com.tencent.radio.keytransfer.VKeyExpireException;
import com.tencent.radio.playback.model.program.IProgram;

public interface ProgramUrlResolver
{
    String resolveUrl(IProgram program, boolean forceFresh) throws VKeyExpireException;
}
