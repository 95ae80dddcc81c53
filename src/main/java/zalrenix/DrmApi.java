/*
 * Declares the operations of a DRM backend, typed by its session class: opening sessions for a
 * scheme UUID, building key and provisioning requests, applying server responses, and removing,
 * restoring or querying keys by key-set id. KeyRequest and DrmMetrics declare no members here.
 */
package zalrenix;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface DrmApi<T extends DrmSession2>
{
    interface KeyRequest
    {
    }

    interface DrmMetrics
    {
    }

    T createSession(UUID uuid, byte[] sessionId) throws MediaCryptoException;

    /**
     * NotProvisionedException is the platform's signal that the device must be provisioned before
     * keys can be requested.
     */
    KeyRequest getKeyRequest(byte[] keyId,
                             byte[] initData,
                             String mimeType,
                             int keyType,
                             HashMap<String, String> optionalParameters) throws NotProvisionedException;

    byte[] getProvisionRequest() throws NotProvisionedException, ResourceBusyException;

    void provideProvisionResponse(byte[] response);

    byte[] provideKeyResponse(byte[] keySetId, byte[] response) throws NotProvisionedException, DeniedByServerException;

    DrmMetrics getMetrics();

    void removeKeys(byte[] keySetId) throws DeniedByServerException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    Map<String, String> queryKeyStatus(byte[] keySetId);
}
