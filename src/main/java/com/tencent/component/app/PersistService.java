/*
 * Exposes a binder from one process to others through a content provider, and fetches it back on
 * the client side. Provider builds the service once in onCreate and wraps it in a
 * ParcelableBinder. That wrapper sits in the extras of a single shared cursor, which every query
 * returns. RemoteBinderLoader queries the provider URI, unpacks the binder from those extras, and
 * caches it until it stops answering pings; the next getBinder call then queries again.
 */
package com.tencent.component.app;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.tencent.component.app.common.ParcelableBinder;

import zalrenix.BundleCursor;
import zalrenix.Preconditions;

public interface PersistService extends IBinder {
    abstract class Provider<T extends PersistService> extends ContentProvider {
        /**
         * One cursor instance serves every query; its extras carry the binder under the key
         * "service", which queryBinder reads back.
         */
        private final Cursor cursor = new BundleCursor();
        private ProviderInfo providerInfo;

        protected abstract T createService();

        @Override
        public final void attachInfo(Context context, ProviderInfo info) {
            // Stored before super.attachInfo because that call runs onCreate, so createService can
            // already read getProviderInfo.
            this.providerInfo = info;
            super.attachInfo(context, info);
        }

        @Override
        public boolean onCreate() {
            cursor.getExtras().putParcelable("service", new ParcelableBinder(createService()));
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        public final ProviderInfo getProviderInfo() {
            return providerInfo;
        }
    }

    class RemoteBinderLoader {
        private final Object lock = new Object();
        private final Context context;
        private final ContentResolver resolver;
        private final Uri uri;

        /**
         * Volatile so the unlocked fast path in getBinder sees a binder published under the lock
         * by another thread.
         */
        private volatile IBinder cachedBinder;

        public RemoteBinderLoader(Context context, Uri uri) {
            Preconditions.checkArgument(uri != null);
            this.context = context.getApplicationContext();
            this.resolver = context.getApplicationContext().getContentResolver();
            this.uri = uri;

            // Eager load: construction throws the RuntimeException from queryBinder if the
            // provider is unreachable or returns no binder.
            getBinder();
        }

        public IBinder getBinder() {
            IBinder binder = cachedBinder;
            if (isAlive(binder)) {
                return binder;
            }

            // Rechecked under the lock so several threads that found a dead binder trigger only
            // one provider query.
            synchronized (lock) {
                binder = cachedBinder;
                if (isAlive(binder)) {
                    return binder;
                }

                binder = queryBinder();
                cachedBinder = binder;
            }

            return binder;
        }

        private IBinder queryBinder() {
            IBinder binder = null;
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor == null) {
                throw new RuntimeException("fail to obtain remote cursor");
            }

            try {
                Bundle extras = cursor.getExtras();
                if (extras == null) {
                    throw new RuntimeException("remote cursor contains no valid extras");
                }

                // Without the app class loader the bundle may fail to unmarshal ParcelableBinder.
                extras.setClassLoader(context.getClassLoader());
                ParcelableBinder holder = extras.getParcelable("service");
                if (holder != null) {
                    binder = holder.getBinder();
                }

                if (binder == null) {
                    throw new RuntimeException("remote cursor contains no service binder");
                }
            } finally {
                cursor.close();
            }

            return binder;
        }

        public static boolean isAlive(IBinder binder) {
            // A binder counts as alive only if it is non-null, not reported dead, and answers a
            // ping.
            return binder != null && binder.isBinderAlive() && binder.pingBinder();
        }
    }
}
