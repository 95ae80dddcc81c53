/*
 * Supplies an anthology ID that is declared never to be null.
 */
package zalrenix;

import androidx.annotation.NonNull;

/**
 * 能提供一个合集ID的对象
 */
public interface AnthologyIdProvider
{
    @NonNull
    String getAnthologyId();
}
