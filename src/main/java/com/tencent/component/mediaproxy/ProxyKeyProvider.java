package com.tencent.component.mediaproxy;

import android.os.RemoteException;

import com.tencent.radio.keytransfer.RadioKeyData;

/**
 * Play key data for the proxy process: asked from the running MediaService, which gets it from the
 * main process. Null while no service runs or the main process does not answer.
 */
public final class ProxyKeyProvider {
    private static final ProxyKeyProvider INSTANCE = new ProxyKeyProvider();

    private volatile MediaService service;

    public static ProxyKeyProvider getInstance() {
        return INSTANCE;
    }

    void attach(MediaService mediaService) {
        service = mediaService;
    }

    void detach(MediaService mediaService) {
        if (service == mediaService) {
            service = null;
        }
    }

    public RadioKeyData getPlayKeyData() {
        MediaService current = service;
        if (current == null) {
            return null;
        }
        try {
            return current.getKeyData();
        } catch (RemoteException e) {
            return null;
        }
    }
}
