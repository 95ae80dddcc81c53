/*
 * Defines a binder interface for driving a media player that may live in another process, plus the
 * two halves that carry calls across it. A client turns a binder into an IPlayerService with
 * PlayerServiceStub.asInterface. In the same process it gets the stub object itself; otherwise it
 * gets a PlayerServiceProxy wrapping the remote binder. Each proxy method writes the interface
 * token and its arguments into a Parcel, sends them under a fixed transaction code, then reads an
 * exception marker and the result from the reply. The stub's onTransact switches on that code,
 * checks the token, reads the arguments in the same order, calls the subclass's method and writes
 * the marker and result back. Both halves must agree on the descriptor, every code and every field
 * order.
 */
package zalrenix;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.component.media.PlayerType;

/**
 * Every method declares RemoteException because, through the proxy, it runs as a binder call that
 * can fail when the other process has died or the transaction cannot be delivered.
 */
public interface IPlayerService extends IInterface {
    /**
     * Carried as transaction 26. The proxy writes the listener's binder with writeStrongBinder, or
     * a null binder for a null listener, and the stub converts it back into an EventListener so
     * the service can call the client back.
     */
    void addCallback(EventListener playerCallback) throws RemoteException;

    /**
     * Transaction 33. The intent is preceded by a 1/0 presence marker, so a null intent reaches
     * the implementation as null instead of failing to unparcel.
     */
    void onNewIntent(Intent intent) throws RemoteException;

    /**
     * Transaction 37, with no arguments and no result. The caller still waits for the reply, so an
     * exception the service reports there is rethrown locally.
     */
    void pause() throws RemoteException;

    /**
     * Transaction 38, with the same empty request and reply layout as pause.
     */
    void play() throws RemoteException;

    /**
     * Transaction 41, with no arguments and no result.
     */
    void prepare() throws RemoteException;

    /**
     * Transaction 27. The listener goes across as its binder, exactly the way addCallback sends
     * it.
     */
    void removeCallback(EventListener playerCallback) throws RemoteException;

    /**
     * Transaction 21. The position crosses as a 64-bit long (8 bytes), while getPosition and
     * getDuration come back as 32-bit ints.
     */
    void seekTo(long position) throws RemoteException;

    /**
     * Transaction 45. The stream type is sent as a plain int and is not checked on either side.
     */
    void setAudioStream(int streamType) throws RemoteException;

    /**
     * Transaction 9, carrying one float.
     */
    void setBalance(float balance) throws RemoteException;

    /**
     * Transaction 28. The three ints are written and read in parameter order, so swapping two on
     * only one side would silently swap their meaning.
     */
    void setEqualizer(int first, int second, int third) throws RemoteException;

    /**
     * Transaction 4. The key string is written before the float and read back in that same order.
     */
    void setFloatProperty(String key, float value) throws RemoteException;

    /**
     * Transaction 43. The key string comes first, then the 64-bit value.
     */
    void setLongProperty(String key, long value) throws RemoteException;

    /**
     * Transaction 25. The boolean crosses as an int, 1 for true and 0 for false, and the stub
     * treats any nonzero int as true.
     */
    void setLooping(boolean looping) throws RemoteException;

    /**
     * Transaction 8, carrying one float.
     */
    void setPitch(float pitch) throws RemoteException;

    /**
     * Transaction 42, carrying one int.
     */
    void setPlaybackMode(int mode) throws RemoteException;

    /**
     * Transaction 6. It pairs with getSpeed, transaction 7, which reads the float back.
     */
    void setSpeed(float speed) throws RemoteException;

    /**
     * Transaction 1. It pairs with getVolume, transaction 2.
     */
    void setVolume(float volume) throws RemoteException;

    /**
     * Transaction 39, with no arguments.
     */
    void skipNext() throws RemoteException;

    /**
     * Transaction 40, with no arguments.
     */
    void skipPrevious() throws RemoteException;

    /**
     * Transaction 24. The id int goes first, then a 1/0 marker and, when present, the flattened
     * Notification.
     */
    void startForeground(int id, Notification notification) throws RemoteException;

    /**
     * Transaction 35, with no arguments.
     */
    void stop() throws RemoteException;

    /**
     * Transaction 29. It returns the single int the service writes after the exception marker.
     */
    int getAudioSessionId() throws RemoteException;

    /**
     * Transaction 31. It returns whatever int the service writes, with no range check on either
     * side.
     */
    int getBufferPercent() throws RemoteException;

    /**
     * Transaction 5. Parcel's writeString and readString keep a null string as null, so no
     * presence marker is used.
     */
    String getCurrentUrl() throws RemoteException;

    /**
     * Transaction 11. It returns an int, unlike the long that seekTo takes.
     */
    int getDuration() throws RemoteException;

    /**
     * Transaction 12. The reply carries a 1/0 marker before the Bundle, so a null result from the
     * service comes back to the caller as null.
     */
    Bundle getInfo(String key) throws RemoteException;

    /**
     * Transaction 10, returning an int.
     */
    int getPosition() throws RemoteException;

    /**
     * Transaction 23. The PlayerType is rebuilt by its CREATOR after a 1/0 marker that stands for
     * null.
     */
    PlayerType getPlayerType() throws RemoteException;

    /**
     * Transaction 36. It uses the same marker-then-Bundle reply as getInfo but sends no argument.
     */
    Bundle getSessionInfo() throws RemoteException;

    /**
     * Transaction 7, returning one float.
     */
    float getSpeed() throws RemoteException;

    /**
     * Transaction 30, returning a string that may be null.
     */
    String getTrackTitle() throws RemoteException;

    /**
     * Transaction 2, returning one float.
     */
    float getVolume() throws RemoteException;

    /**
     * Transaction 19. Each of the two optional parcelables has its own marker: first the intent's
     * marker and intent, then the bundle's marker and bundle.
     */
    boolean handleIntent(Intent intent, Bundle bundle) throws RemoteException;

    /**
     * Transaction 32. Like every boolean reply here, it comes back as an int where any nonzero
     * value reads as true.
     */
    boolean isAudioFocused() throws RemoteException;

    /**
     * Transaction 14, returning a boolean as a 1/0 int.
     */
    boolean isBuffering() throws RemoteException;

    /**
     * Transaction 16, returning a boolean as a 1/0 int.
     */
    boolean isCompleted() throws RemoteException;

    /**
     * Transaction 44, returning a boolean as a 1/0 int.
     */
    boolean isLive() throws RemoteException;

    /**
     * Transaction 20, returning a boolean as a 1/0 int.
     */
    boolean isMuted() throws RemoteException;

    /**
     * Transaction 3, returning a boolean as a 1/0 int.
     */
    boolean isPlaying() throws RemoteException;

    /**
     * Transaction 15, returning a boolean as a 1/0 int.
     */
    boolean isPrepared() throws RemoteException;

    /**
     * Transaction 17, returning a boolean as a 1/0 int.
     */
    boolean isShuffling() throws RemoteException;

    /**
     * Transaction 34. The three strings are sent in parameter order and any of them may be null.
     */
    boolean openStream(String first, String second, String third) throws RemoteException;

    /**
     * Transaction 13. The index goes in as an int and a 1/0 boolean comes out.
     */
    boolean selectTrack(int index) throws RemoteException;

    /**
     * Transaction 18. The command string is written first, then a marker and the optional Bundle.
     */
    boolean sendCommand(String command, Bundle bundle) throws RemoteException;

    /**
     * Transaction 22. The PlayerType is written behind a marker so that null can be passed.
     */
    boolean setPlayerType(PlayerType playerType) throws RemoteException;

    /**
     * Server side of the interface. A service subclasses it and implements the abstract methods,
     * and calls from other processes arrive in onTransact on a binder thread, which unpacks them
     * and invokes those methods. Implementations can therefore be entered from more than one
     * thread at a time.
     */
    public static abstract class PlayerServiceStub extends Binder implements IPlayerService {
        /**
         * Token that starts every request. enforceInterface compares it with the one the proxy
         * wrote, and the interface-name query returns it. Proxy and stub must hold the same string
         * or every call is rejected.
         */
        private static final String DESCRIPTOR = "zalrenix.asa";
        /**
         * Only some codes have named constants. Codes 1 to 22 and 33 to 35 appear as bare literals
         * in both the switch and the proxy. Whichever form is used, each method must carry the
         * same number on both sides.
         */
        static final int TRANSACTION_addCallback = 26;
        static final int TRANSACTION_getAudioSessionId = 29;
        static final int TRANSACTION_getBufferPercent = 31;
        static final int TRANSACTION_getPlayerType = 23;
        static final int TRANSACTION_getSessionInfo = 36;
        static final int TRANSACTION_getTrackTitle = 30;
        static final int TRANSACTION_isAudioFocused = 32;
        static final int TRANSACTION_isLive = 44;
        static final int TRANSACTION_pause = 37;
        static final int TRANSACTION_play = 38;
        static final int TRANSACTION_prepare = 41;
        static final int TRANSACTION_removeCallback = 27;
        static final int TRANSACTION_setAudioStream = 45;
        static final int TRANSACTION_setEqualizer = 28;
        static final int TRANSACTION_setLongProperty = 43;
        static final int TRANSACTION_setLooping = 25;
        static final int TRANSACTION_setPlaybackMode = 42;
        static final int TRANSACTION_skipNext = 39;
        static final int TRANSACTION_skipPrevious = 40;
        static final int TRANSACTION_startForeground = 24;

        /**
         * attachInterface records this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface return this very object to callers in the same
         * process.
         */
        public PlayerServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a binder handed to the client into the interface. A null binder yields null
         * rather than a proxy.
         */
        public static IPlayerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // For a binder that lives in this process, queryLocalInterface returns the stub
            // attached in the constructor, so calls go straight to it with no parceling at all.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so it is wrapped in a proxy.
            // The instanceof check also sends a local interface of some other type down the proxy
            // path instead of failing on the cast.
            if (localInterface == null || !(localInterface instanceof IPlayerService)) {
                return new PlayerServiceProxy(binder);
            }
            return (IPlayerService) localInterface;
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder that gets passed to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a request meant for another interface is rejected before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    setVolume(data.readFloat());
                    // writeNoException has to come before any result, because the proxy reads the
                    // exception marker first and only then the value.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation runs before the marker is written. If it throws, nothing
                    // is in the reply yet, and the binder framework reports the exception to the
                    // caller.
                    float volume = getVolume();
                    reply.writeNoException();
                    reply.writeFloat(volume);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    boolean playing = isPlaying();
                    reply.writeNoException();
                    // Booleans travel as ints, e.g. true becomes 1. The proxy turns any nonzero
                    // value back into true.
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the key string is read before the
                    // float, matching the order the proxy wrote them.
                    setFloatProperty(data.readString(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    String currentUrl = getCurrentUrl();
                    reply.writeNoException();
                    // writeString carries null itself, so no presence marker is needed here,
                    // unlike for parcelables.
                    reply.writeString(currentUrl);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    setSpeed(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    float speed = getSpeed();
                    reply.writeNoException();
                    reply.writeFloat(speed);
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    setPitch(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    setBalance(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    int position = getPosition();
                    reply.writeNoException();
                    reply.writeInt(position);
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    int duration = getDuration();
                    reply.writeNoException();
                    reply.writeInt(duration);
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    // The key is read with readString and may be null if the caller passed null.
                    Bundle info = getInfo(data.readString());
                    reply.writeNoException();
                    // A 1/0 marker comes before the Bundle so the proxy knows whether one follows;
                    // for a null result only the 0 is written.
                    if (info != null) {
                        reply.writeInt(1);
                        // The proxy writes arguments with flag 0.
                        info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    // The index is passed straight to the implementation without any range check.
                    boolean trackSelected = selectTrack(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(trackSelected ? 1 : 0);
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    boolean buffering = isBuffering();
                    reply.writeNoException();
                    reply.writeInt(buffering ? 1 : 0);
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    boolean prepared = isPrepared();
                    reply.writeNoException();
                    reply.writeInt(prepared ? 1 : 0);
                    return true;
                case 16:
                    data.enforceInterface(DESCRIPTOR);
                    boolean completed = isCompleted();
                    reply.writeNoException();
                    reply.writeInt(completed ? 1 : 0);
                    return true;
                case 17:
                    data.enforceInterface(DESCRIPTOR);
                    boolean shuffling = isShuffling();
                    reply.writeNoException();
                    reply.writeInt(shuffling ? 1 : 0);
                    return true;
                case 18:
                    data.enforceInterface(DESCRIPTOR);
                    // Example: sendCommand("x", null) arrives as the string "x" followed by the
                    // int 0, so the ternary skips createFromParcel and the implementation receives
                    // null.
                    boolean commandHandled = sendCommand(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(commandHandled ? 1 : 0);
                    return true;
                case 19:
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right evaluation reads the intent marker and intent before the
                    // bundle marker. For example, data holding 0, then 1 and a bundle yields
                    // handleIntent(null, bundle).
                    boolean intentHandled = handleIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(intentHandled ? 1 : 0);
                    return true;
                case 20:
                    data.enforceInterface(DESCRIPTOR);
                    boolean muted = isMuted();
                    reply.writeNoException();
                    reply.writeInt(muted ? 1 : 0);
                    return true;
                case 21:
                    data.enforceInterface(DESCRIPTOR);
                    // readLong consumes the 8 bytes the proxy wrote with writeLong; reading an int
                    // here instead would misalign anything that followed.
                    seekTo(data.readLong());
                    reply.writeNoException();
                    return true;
                case 22:
                    data.enforceInterface(DESCRIPTOR);
                    // The PlayerType is rebuilt through its CREATOR only when the marker is
                    // nonzero, mirroring how the proxy wrote it.
                    boolean playerTypeSet = setPlayerType(data.readInt() != 0 ? PlayerType.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(playerTypeSet ? 1 : 0);
                    return true;
                case TRANSACTION_getPlayerType /* 23 */:
                    data.enforceInterface(DESCRIPTOR);
                    PlayerType playerType = getPlayerType();
                    reply.writeNoException();
                    if (playerType != null) {
                        reply.writeInt(1);
                        // Same marker-then-object reply layout as the Bundle for getInfo, here for
                        // a PlayerType.
                        playerType.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_startForeground /* 24 */:
                    data.enforceInterface(DESCRIPTOR);
                    // The id int is read before the notification marker, which is the order the
                    // proxy writes them.
                    startForeground(data.readInt(), data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setLooping /* 25 */:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int means true, so a caller writing 1 or any other nonzero value
                    // turns looping on.
                    setLooping(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCallback /* 26 */:
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as the binder the caller wrote with writeStrongBinder.
                    // EventListenerStub.asInterface turns it back into an EventListener.
                    addCallback(EventListener.EventListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCallback /* 27 */:
                    data.enforceInterface(DESCRIPTOR);
                    // Same binder-to-listener conversion as addCallback, so the service receives
                    // the listener in the same form for both calls.
                    removeCallback(EventListener.EventListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setEqualizer /* 28 */:
                    data.enforceInterface(DESCRIPTOR);
                    // The three ints are read in the order first, second, third, exactly as the
                    // proxy writes them.
                    setEqualizer(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAudioSessionId /* 29 */:
                    data.enforceInterface(DESCRIPTOR);
                    int audioSessionId = getAudioSessionId();
                    reply.writeNoException();
                    reply.writeInt(audioSessionId);
                    return true;
                case TRANSACTION_getTrackTitle /* 30 */:
                    data.enforceInterface(DESCRIPTOR);
                    String trackTitle = getTrackTitle();
                    reply.writeNoException();
                    reply.writeString(trackTitle);
                    return true;
                case TRANSACTION_getBufferPercent /* 31 */:
                    data.enforceInterface(DESCRIPTOR);
                    int bufferPercent = getBufferPercent();
                    reply.writeNoException();
                    reply.writeInt(bufferPercent);
                    return true;
                case TRANSACTION_isAudioFocused /* 32 */:
                    data.enforceInterface(DESCRIPTOR);
                    boolean audioFocused = isAudioFocused();
                    reply.writeNoException();
                    reply.writeInt(audioFocused ? 1 : 0);
                    return true;
                case 33:
                    data.enforceInterface(DESCRIPTOR);
                    // The intent is rebuilt only when its marker is nonzero; otherwise onNewIntent
                    // receives null.
                    onNewIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 34:
                    data.enforceInterface(DESCRIPTOR);
                    // The three strings are read in the same order the proxy writes them.
                    boolean streamOpened = openStream(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(streamOpened ? 1 : 0);
                    return true;
                case 35:
                    data.enforceInterface(DESCRIPTOR);
                    // stop carries no data, but a reply is still sent so the caller's
                    // readException has a marker to consume.
                    stop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getSessionInfo /* 36 */:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle sessionInfo = getSessionInfo();
                    reply.writeNoException();
                    if (sessionInfo != null) {
                        reply.writeInt(1);
                        // A null session Bundle is sent as a lone 0, which the proxy turns back
                        // into null.
                        sessionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_pause /* 37 */:
                    data.enforceInterface(DESCRIPTOR);
                    pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_play /* 38 */:
                    data.enforceInterface(DESCRIPTOR);
                    play();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_skipNext /* 39 */:
                    data.enforceInterface(DESCRIPTOR);
                    skipNext();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_skipPrevious /* 40 */:
                    data.enforceInterface(DESCRIPTOR);
                    skipPrevious();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_prepare /* 41 */:
                    data.enforceInterface(DESCRIPTOR);
                    prepare();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPlaybackMode /* 42 */:
                    data.enforceInterface(DESCRIPTOR);
                    setPlaybackMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setLongProperty /* 43 */:
                    data.enforceInterface(DESCRIPTOR);
                    setLongProperty(data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isLive /* 44 */:
                    data.enforceInterface(DESCRIPTOR);
                    boolean live = isLive();
                    reply.writeNoException();
                    reply.writeInt(live ? 1 : 0);
                    return true;
                case TRANSACTION_setAudioStream /* 45 */:
                    data.enforceInterface(DESCRIPTOR);
                    // The stream type int is handed over unchecked.
                    setAudioStream(data.readInt());
                    reply.writeNoException();
                    return true;
                // This is the platform's interface-query code, IBinder.INTERFACE_TRANSACTION. It
                // is answered with the descriptor alone, without enforceInterface or
                // writeNoException, because the caller only reads the name.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. It holds the remote binder and turns each method into a transact with flags
         * 0, a two-way call that blocks the calling thread until the service replies.
         */
        static class PlayerServiceProxy implements IPlayerService {
            /**
             * Fallback implementation. Each proxy method consults it only when transact returns
             * false; when it is null, the method goes on to read the reply anyway.
             */
            public static IPlayerService defaultImpl;
            /**
             * Binder of the service object, possibly in another process. All transactions go
             * through it.
             */
            private IBinder remote;

            PlayerServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder, so passing it back to asInterface gives either a new
                // proxy or, in the service's own process, the stub.
                return this.remote;
            }

            @Override
            public void setVolume(float volume) throws RemoteException {
                // Parcels come from a pool and are handed back in the finally block, so both are
                // recycled whether the call returns, throws or uses the fallback.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the stub's enforceInterface reads
                    // it before any argument.
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    data.writeFloat(volume);
                    // transact returns false when the remote did not handle the code. Only then,
                    // and only when a default implementation exists, is the call handed to it
                    // instead.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setVolume(volume);
                            return;
                        }
                    }
                    // Rethrows an exception the service reported in the reply; on success it just
                    // consumes the marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getVolume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 2 must stay equal to the stub's case that calls getVolume, or the call
                    // reaches a different method.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getVolume();
                        }
                    }
                    reply.readException();
                    // The float is read only after the exception marker, matching the order in
                    // which the stub wrote them.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // result starts false and becomes true for any nonzero int, so a reply of 1 gives
                // true and 0 gives false.
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isPlaying();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setFloatProperty(String key, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The key is written before the value, which is the order the stub reads them.
                    data.writeString(key);
                    data.writeFloat(value);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setFloatProperty(key, value);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCurrentUrl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(5, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getCurrentUrl();
                        }
                    }
                    reply.readException();
                    // Returns null when the service wrote a null string.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSpeed(float speed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    data.writeFloat(speed);
                    // Code 6 pairs with the stub case that reads one float and calls setSpeed.
                    if (!this.remote.transact(6, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setSpeed(speed);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getSpeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(7, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getSpeed();
                        }
                    }
                    reply.readException();
                    // The float follows the exception marker in the reply.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPitch(float pitch) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    data.writeFloat(pitch);
                    // Code 8 routes to setPitch in the stub.
                    if (!this.remote.transact(8, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setPitch(pitch);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBalance(float balance) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    data.writeFloat(balance);
                    // Code 9 routes to setBalance in the stub.
                    if (!this.remote.transact(9, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setBalance(balance);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(10, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getPosition();
                        }
                    }
                    reply.readException();
                    // Read as an int, matching the stub's writeInt.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(11, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getDuration();
                        }
                    }
                    reply.readException();
                    // Also an int, even though seekTo sends a long.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getInfo(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    data.writeString(key);
                    if (!this.remote.transact(12, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getInfo(key);
                        }
                    }
                    reply.readException();
                    // A 0 marker means the service returned null; otherwise the Bundle is rebuilt
                    // from the reply.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean selectTrack(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The index is sent as is, with no range check before it leaves.
                    data.writeInt(index);
                    if (!this.remote.transact(13, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().selectTrack(index);
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isBuffering() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 14 routes to isBuffering in the stub.
                    if (!this.remote.transact(14, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isBuffering();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPrepared() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 15 routes to isPrepared in the stub.
                    if (!this.remote.transact(15, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isPrepared();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isCompleted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 16 routes to isCompleted in the stub.
                    if (!this.remote.transact(16, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isCompleted();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isShuffling() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 17 routes to isShuffling in the stub.
                    if (!this.remote.transact(17, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isShuffling();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendCommand(String command, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // result starts true and turns false only when the reply int is 0, which gives the
                // same answer as the methods that start from false.
                boolean result = true;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    data.writeString(command);
                    // The 1/0 marker tells the stub whether a Bundle follows, so a null bundle
                    // costs one int.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(18, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().sendCommand(command, bundle);
                        }
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean handleIntent(Intent intent, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The intent's marker and body are written before the bundle's, matching the
                    // stub's left-to-right reads.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The bundle gets its own marker, independent of whether an intent was
                    // written.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(19, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().handleIntent(intent, bundle);
                        }
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isMuted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 20 routes to isMuted in the stub.
                    if (!this.remote.transact(20, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isMuted();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void seekTo(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The position goes out as 8 bytes; the stub reads it with readLong.
                    data.writeLong(position);
                    if (!this.remote.transact(21, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().seekTo(position);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setPlayerType(PlayerType playerType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Null is sent as a lone 0, so setPlayerType(null) reaches the implementation
                    // as null.
                    if (playerType != null) {
                        data.writeInt(1);
                        playerType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(22, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().setPlayerType(playerType);
                        }
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PlayerType getPlayerType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(23, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getPlayerType();
                        }
                    }
                    reply.readException();
                    // The PlayerType is rebuilt only when the reply marker is nonzero.
                    return reply.readInt() != 0 ? PlayerType.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startForeground(int id, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The id goes first, then the notification marker, matching the stub's
                    // argument order.
                    data.writeInt(id);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(24, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().startForeground(id, notification);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setLooping(boolean looping) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // true is sent as 1 and false as 0.
                    data.writeInt(looping ? 1 : 0);
                    if (!this.remote.transact(25, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setLooping(looping);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addCallback(EventListener playerCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Sends the listener's binder rather than a flattened copy, which is what lets
                    // the service call back into this process; a null listener becomes a null
                    // binder.
                    data.writeStrongBinder(playerCallback != null ? playerCallback.asBinder() : null);
                    if (!this.remote.transact(26, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().addCallback(playerCallback);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeCallback(EventListener playerCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The same binder form is used as in addCallback, so the service receives the
                    // listener in the same way for both calls.
                    data.writeStrongBinder(playerCallback != null ? playerCallback.asBinder() : null);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_removeCallback, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().removeCallback(playerCallback);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEqualizer(int first, int second, int third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // first, second and third are written in that order, and the stub reads them
                    // in that order.
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeInt(third);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_setEqualizer, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setEqualizer(first, second, third);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAudioSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Uses the named constant, which is 29 and matches the stub's case.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_getAudioSessionId, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getAudioSessionId();
                        }
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTrackTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_getTrackTitle, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getTrackTitle();
                        }
                    }
                    reply.readException();
                    // May return null, since writeString and readString preserve null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getBufferPercent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_getBufferPercent, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getBufferPercent();
                        }
                    }
                    reply.readException();
                    // Returns the raw int written by the service.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAudioFocused() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_isAudioFocused, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isAudioFocused();
                        }
                    }
                    // The boolean arrives as an int after the exception marker.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNewIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // With a null intent only the 0 marker is written, and the stub passes null
                    // on.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(33, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().onNewIntent(intent);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean openStream(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The three strings are written in parameter order for the stub to read back
                    // the same way.
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    if (!this.remote.transact(34, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().openStream(first, second, third);
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 35 routes to stop in the stub; no argument is written after the token.
                    if (!this.remote.transact(35, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().stop();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getSessionInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_getSessionInfo, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().getSessionInfo();
                        }
                    }
                    reply.readException();
                    // A 0 marker yields null; otherwise the Bundle is rebuilt from the reply.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // No argument follows the token; the reply carries only the exception marker.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_pause, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().pause();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Same empty request as pause, under code 38.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_play, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().play();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void skipNext() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 39 routes to skipNext in the stub.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_skipNext, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().skipNext();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void skipPrevious() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 40 routes to skipPrevious in the stub.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_skipPrevious, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().skipPrevious();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void prepare() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 41 routes to prepare in the stub.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_prepare, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().prepare();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlaybackMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The mode is sent as a plain int.
                    data.writeInt(mode);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_setPlaybackMode, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setPlaybackMode(mode);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setLongProperty(String key, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The key string goes first, then the 8-byte value.
                    data.writeString(key);
                    data.writeLong(value);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_setLongProperty, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setLongProperty(key, value);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isLive() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // Code 44 routes to isLive in the stub.
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_isLive, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            return PlayerServiceStub.getDefaultImpl().isLive();
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAudioStream(int streamType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PlayerServiceStub.DESCRIPTOR);
                    // The stream type is written as an int for the stub's readInt.
                    data.writeInt(streamType);
                    if (!this.remote.transact(PlayerServiceStub.TRANSACTION_setAudioStream, data, reply, 0)) {
                        if (PlayerServiceStub.getDefaultImpl() != null) {
                            PlayerServiceStub.getDefaultImpl().setAudioStream(streamType);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Every proxy method calls this for its fallback. It reads PlayerServiceProxy.defaultImpl
         * at call time, so a new value in that field takes effect on the next call whose transact
         * returns false.
         */
        public static IPlayerService getDefaultImpl() {
            return PlayerServiceProxy.defaultImpl;
        }
    }
}
