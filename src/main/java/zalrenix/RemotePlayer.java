/*
 * Defines a Binder interface for driving a media player across processes, with 45 operations for
 * playback control, volume, rate, pitch, modes, state queries, extras and callbacks.
 * RemotePlayerStub is the receiving half: a concrete subclass implements the operations, and
 * onTransact unpacks each incoming Parcel by transaction code, calls the matching method and
 * writes the result into the reply. RemotePlayerProxy is the sending half: each method writes the
 * descriptor token and its arguments, makes a blocking transact with the same code, then reads an
 * exception header and the result. asInterface chooses between the two, returning the local object
 * when the binder belongs to this process and a proxy otherwise. Both halves must agree on the
 * descriptor "zalrenix.azt", on each method's code and on the order of values inside every Parcel.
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
 * Every method throws RemoteException because a call made through the proxy crosses a process
 * boundary and can fail there, for example when the remote process has died. When asInterface
 * finds a local stub, calls go straight to the implementation with no parceling.
 */
public interface RemotePlayer extends IInterface
{
    /**
     * Carried as transaction 1 with one float; the stub passes the value on exactly as read, so
     * any range check must live in the implementation.
     */
    void setVolume(float value) throws RemoteException;
    
    /**
     * Transaction 2; the float result sits in the reply right after the no-exception header.
     */
    float getVolume() throws RemoteException;
    
    /**
     * Transaction 9, while its getter uses code 7, so a method's code cannot be inferred from its
     * place in this list.
     */
    void setRate(float value) throws RemoteException;
    
    /**
     * Transaction 7, returning one float.
     */
    float getRate() throws RemoteException;
    
    /**
     * Transaction 26; the listener is sent as a strong binder reference, not flattened, so the
     * other side can call back into this process through it.
     */
    void registerCallback(EventListener callback) throws RemoteException;
    
    /**
     * Transaction 27, encoded the same way as registerCallback; the receiving side rewraps the
     * binder through EventListener.EventListenerStub.asInterface before calling the
     * implementation.
     */
    void unregisterCallback(EventListener callback) throws RemoteException;

    /**
     * Transaction 33; a null Intent travels as a single 0 flag and arrives as null, while a
     * non-null one is flattened and rebuilt on the far side through Intent.CREATOR.
     */
    void handleIntent(Intent intent) throws RemoteException;
    
    /**
     * Transaction 4; the key is written before the value and must be read back in that same order.
     */
    void setParameterFloat(String key, float value) throws RemoteException;
    
    /**
     * Transaction 43; the same shape as setParameterFloat but with a 64-bit long, which takes a
     * different number of bytes in the parcel, so the two need separate codes.
     */
    void setParameterLong(String key, long value) throws RemoteException;
    
    /**
     * Transaction 10, returning a plain int that the stub passes through unchanged.
     */
    int getState() throws RemoteException;
    
    /**
     * Transaction 5; Parcel strings may be null, so a null URL reaches the caller as null.
     */
    String getUrl() throws RemoteException;
    
    /**
     * Transaction 11, returning one int.
     */
    int getPosition() throws RemoteException;
    
    /**
     * Transaction 31, returning one int.
     */
    int getAudioSessionId() throws RemoteException;
    
    /**
     * Transaction 21; the long argument is forwarded unchanged.
     */
    void seekTo(long msec) throws RemoteException;
    
    /**
     * Transaction 37 for play, and for each of the next five methods a fixed code as well (pause
     * 38, stop 35, next 39, previous 40, release 41); each carries only the interface token and
     * returns only the exception header.
     */
    void play() throws RemoteException;
    
    void pause() throws RemoteException;
    
    void stop() throws RemoteException;
    
    void next() throws RemoteException;
    
    void previous() throws RemoteException;
    
    void release() throws RemoteException;
    
    /**
     * Transaction 14; this and the other is-queries return a boolean encoded as an int, 1 for true
     * and 0 for false.
     */
    boolean isPlaying() throws RemoteException;
    
    /**
     * Transaction 3, a boolean sent as an int.
     */
    boolean isPrepared() throws RemoteException;
    
    /**
     * Transaction 32, a boolean sent as an int.
     */
    boolean isStopped() throws RemoteException;
    
    /**
     * Transaction 15, a boolean sent as an int.
     */
    boolean isBuffering() throws RemoteException;
    
    /**
     * Transaction 44, a boolean sent as an int.
     */
    boolean isSeekable() throws RemoteException;
    
    /**
     * Transaction 16, a boolean sent as an int.
     */
    boolean isLooping() throws RemoteException;
    
    /**
     * Transaction 17, a boolean sent as an int.
     */
    boolean isShuffling() throws RemoteException;
    
    /**
     * Transaction 20, a boolean sent as an int.
     */
    boolean isRepeating() throws RemoteException;
    
    /**
     * Transaction 19; two nullable values follow the token, the Intent first and the Bundle
     * second, each with its own 0 or 1 presence flag.
     */
    boolean startWithExtras(Intent intent, Bundle extras) throws RemoteException;
    
    /**
     * Transaction 12; a key string goes out, and a nullable Bundle comes back behind a presence
     * flag.
     */
    Bundle getExtra(String key) throws RemoteException;
    
    /**
     * Transaction 22; the PlayerType is sent behind a presence flag and rebuilt through
     * PlayerType.CREATOR, and the boolean outcome returns as an int.
     */
    boolean switchPlayerType(PlayerType newPlayerType) throws RemoteException;
    
    /**
     * Transaction 23; the result may be null, which the reply encodes as a lone 0 flag.
     */
    PlayerType getPlayerType() throws RemoteException;
    
    /**
     * Transaction 24; the id int is written first, then the Notification behind a presence flag.
     */
    void startForeground(int id, Notification notification) throws RemoteException;
    
    /**
     * Transaction 25; the boolean is written as an int, and the stub treats any nonzero value as
     * true.
     */
    void setMuted(boolean muted) throws RemoteException;
    
    /**
     * Transaction 28; three ints are written and read in the order band, plusDB, failure.
     */
    void updateEqualizer(int band, int plusDB, int failure) throws RemoteException;
    
    /**
     * Transaction 13; one int in, a boolean out as an int.
     */
    boolean hasFeature(int flag) throws RemoteException;

    /**
     * Transaction 30, returning a string that may be null.
     */
    String getTitle() throws RemoteException;
    
    /**
     * Transaction 36, returning a nullable Bundle behind a presence flag.
     */
    Bundle getSessionInfo() throws RemoteException;
    
    /**
     * Transaction 29, returning one int that the stub passes through unchanged.
     */
    int getBufferedPercent() throws RemoteException;
    
    /**
     * Transaction 34; the three strings are written and read in the order type, json, jsonPath.
     */
    boolean sendCommand(String type, String json, String jsonPath) throws RemoteException;
    
    /**
     * Transaction 18; the command string comes first, then the Bundle behind a presence flag.
     */
    boolean execute(String command, Bundle params) throws RemoteException;
    
    /**
     * Transaction 8, one float.
     */
    void setPitch(float pitchRatio) throws RemoteException;
    
    /**
     * Transaction 6, one float.
     */
    void setTempo(float tempo) throws RemoteException;
    
    /**
     * Transaction 45, one int.
     */
    void setShuffleMode(int shuffleMode) throws RemoteException;
    
    /**
     * Transaction 42, one int.
     */
    void setRepeatMode(int repeatMode) throws RemoteException;
    
    /**
     * Receiving half of the interface: a concrete subclass supplies the 45 operations, and the
     * Binder framework hands incoming calls to onTransact. Calls from other processes arrive on
     * binder pool threads, so an implementation can be entered by several threads at once.
     */
    abstract class RemotePlayerStub extends Binder implements RemotePlayer
    {
        /**
         * Exposes the proxy class's static fallback, which a proxy calls only when its transact
         * returns false and this method returns a non-null object.
         */
        public static RemotePlayer getDefaultImpl()
        {
            return RemotePlayerStub.RemotePlayerProxy.defaultImpl;
        }
        
        public RemotePlayerStub()
        {
            // Registers this object under the descriptor, so queryLocalInterface on this binder
            // returns it and asInterface can skip the proxy inside the same process.
            this.attachInterface(this, "zalrenix.azt");
        }
        
        @Override
        public IBinder asBinder()
        {
            // The stub is its own binder, so handing it over wherever an IBinder is expected
            // passes this very object.
            return this;
        }
        
        /**
         * Turns a raw binder into a RemotePlayer: null gives null, a binder from this process
         * gives its own local object, and anything else is wrapped in a new RemotePlayerProxy.
         */
        public static RemotePlayer asInterface(IBinder iBinder)
        {
            if (iBinder == null)
            {
                // A null binder yields null rather than a proxy, so callers must check the result
                // before use.
                return null;
            }
            // Returns the object registered by attachInterface only when this binder lives in the
            // current process and carries the same descriptor.
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("zalrenix.azt");
            // The instanceof test guards the cast, in case a local interface of another type was
            // attached under the same descriptor.
            if (queryLocalInterface != null && queryLocalInterface instanceof RemotePlayer)
            {
                return (RemotePlayer)queryLocalInterface;
            }
            // A new proxy is made on each call, so two asInterface calls on one remote binder give
            // two distinct wrappers around the same binder.
            return new RemotePlayerStub.RemotePlayerProxy(iBinder);
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
        {
            // Each numbered case first checks the interface token, then reads arguments in the
            // exact order the proxy wrote them, calls the method, writes the no-exception header
            // and finally any result. Returning true tells Binder the code was handled.
            switch (code)
            {
                default:
                {
                    // Codes this switch does not know go to Binder.onTransact, which returns false
                    // for codes it does not handle either; the proxy treats that false as the
                    // trigger for its default fallback.
                    return super.onTransact(code, data, reply, flags);
                }
                case 1598968902:
                {
                    // This code is answered by writing the descriptor itself, with no token check,
                    // so a caller can ask a binder which interface it serves.
                    reply.writeString("zalrenix.azt");
                    return true;
                }
                case 1:
                {
                    // enforceInterface consumes the token the proxy wrote first and throws a
                    // SecurityException if it does not match, so a parcel meant for another
                    // interface never reaches setVolume.
                    data.enforceInterface("zalrenix.azt");
                    // The float is read directly after the token, matching the single writeFloat
                    // in the proxy's setVolume.
                    this.setVolume(data.readFloat());
                    // The header must go in even for void methods, because the proxy's
                    // readException always reads it before returning.
                    reply.writeNoException();
                    return true;
                }
                case 2:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The value is fetched before writing anything, so if getVolume throws, no
                    // partial reply has been written.
                    final float volume = this.getVolume();
                    reply.writeNoException();
                    // The float follows the header, which is the order the proxy reads:
                    // readException first, then readFloat.
                    reply.writeFloat(volume);
                    return true;
                }
                case 9:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 9 carries setRate; getRate uses 7, so the two share nothing in the
                    // encoding but the float type.
                    this.setRate(data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case 26:
                {
                    data.enforceInterface("zalrenix.azt");
                    // readStrongBinder returns the listener's binder, and asInterface rebuilds a
                    // usable EventListener from it before registerCallback receives it.
                    this.registerCallback(EventListener.EventListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 27:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Decoded exactly as in the register case, so the two codes differ only in
                    // which method they call.
                    this.unregisterCallback(EventListener.EventListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 33:
                {
                    data.enforceInterface("zalrenix.azt");
                    Intent intent;
                    // The leading int tells whether an Intent follows; reading it first keeps the
                    // parcel position aligned with the proxy's writes.
                    if (data.readInt() != 0)
                    {
                        // Intent.CREATOR reads the flattened Intent the proxy wrote with
                        // writeToParcel.
                        intent = Intent.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        // A 0 flag means nothing else was written for this argument, so nothing
                        // more is read.
                        intent = null;
                    }
                    this.handleIntent(intent);
                    reply.writeNoException();
                    return true;
                }
                case 4:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Java evaluates arguments left to right, so readString runs before readFloat,
                    // matching the proxy's write order of key then value.
                    this.setParameterFloat(data.readString(), data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case 43:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Left-to-right argument evaluation reads the key before the long, matching
                    // the proxy's order.
                    this.setParameterLong(data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case 10:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The state int is passed back unchanged; its meaning is defined only by the
                    // implementation.
                    final int state = this.getState();
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                }
                case 5:
                {
                    data.enforceInterface("zalrenix.azt");
                    // A null URL is carried as a null string and read back as null by the proxy.
                    final String url = this.getUrl();
                    reply.writeNoException();
                    reply.writeString(url);
                    return true;
                }
                case 11:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The position int is returned without any conversion.
                    final int position = this.getPosition();
                    reply.writeNoException();
                    reply.writeInt(position);
                    return true;
                }
                case 31:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The session id is read by the proxy with readInt right after the header.
                    final int audioSessionId = this.getAudioSessionId();
                    reply.writeNoException();
                    reply.writeInt(audioSessionId);
                    return true;
                }
                case 21:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The long is read as written by the proxy's seekTo, with no unit conversion.
                    this.seekTo(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case 37:
                {
                    data.enforceInterface("zalrenix.azt");
                    // No arguments follow the token, so after the check the call is made directly.
                    this.play();
                    reply.writeNoException();
                    return true;
                }
                case 38:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Like play, this code carries only the token.
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case 35:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 35 carries stop, with only the token in the parcel.
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case 39:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 39 carries next, with only the token in the parcel.
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                case 40:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 40 carries previous, with only the token in the parcel.
                    this.previous();
                    reply.writeNoException();
                    return true;
                }
                case 41:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 41 carries release; once it returns, the reply holds only the header.
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case 14:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Parcel has no boolean slot used here, so the result is written as an int:
                    // true becomes 1, false becomes 0, and the proxy maps any nonzero back to
                    // true.
                    final boolean playing = this.isPlaying();
                    reply.writeNoException();
                    int result;
                    if (playing)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 3:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding as isPlaying, under code 3.
                    final boolean prepared = this.isPrepared();
                    reply.writeNoException();
                    int result;
                    if (prepared)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 32:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding, under code 32.
                    final boolean stopped = this.isStopped();
                    reply.writeNoException();
                    int result;
                    if (stopped)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 15:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding, under code 15.
                    final boolean buffering = this.isBuffering();
                    reply.writeNoException();
                    int result;
                    if (buffering)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 44:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding, under code 44.
                    final boolean seekable = this.isSeekable();
                    reply.writeNoException();
                    int result;
                    if (seekable)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 16:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding, under code 16.
                    final boolean looping = this.isLooping();
                    reply.writeNoException();
                    int result;
                    if (looping)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 17:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding, under code 17.
                    final boolean shuffling = this.isShuffling();
                    reply.writeNoException();
                    int result;
                    if (shuffling)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 20:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Same boolean-to-int encoding, under code 20.
                    final boolean repeating = this.isRepeating();
                    reply.writeNoException();
                    int result;
                    if (repeating)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 12:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The key string is the only argument and is read straight after the token.
                    final Bundle extra = this.getExtra(data.readString());
                    reply.writeNoException();
                    // A nullable return Bundle gets a leading 1 or 0 flag. Its writeToParcel marks
                    // it as a return value. Arguments written by the proxy use 0.
                    if (extra != null)
                    {
                        reply.writeInt(1);
                        extra.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    // With no Bundle, only the 0 flag follows the header, and the proxy's getExtra
                    // returns null without reading further.
                    reply.writeInt(0);
                    return true;
                }
                case 30:
                {
                    data.enforceInterface("zalrenix.azt");
                    // A null title is written as a null string, which the proxy's readString
                    // returns as null.
                    final String title = this.getTitle();
                    reply.writeNoException();
                    reply.writeString(title);
                    return true;
                }
                case 29:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The percentage int is passed through unchanged; no clamping happens in this
                    // layer.
                    final int bufferedPercent = this.getBufferedPercent();
                    reply.writeNoException();
                    reply.writeInt(bufferedPercent);
                    return true;
                }
                case 13:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The int flag read here is the one the proxy wrote with writeInt; the boolean
                    // answer then goes back as 1 or 0.
                    final boolean hasFeature = this.hasFeature(data.readInt());
                    reply.writeNoException();
                    int result;
                    if (hasFeature)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 22:
                {
                    data.enforceInterface("zalrenix.azt");
                    PlayerType playerType;
                    // A nonzero flag means the proxy wrote a PlayerType; 0 means null was passed
                    // and nothing else follows.
                    if (data.readInt() != 0)
                    {
                        // PlayerType.CREATOR rebuilds the object from the bytes written by the
                        // proxy's writeToParcel call.
                        playerType = PlayerType.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        playerType = null;
                    }
                    final boolean switchPlayerType = this.switchPlayerType(playerType);
                    reply.writeNoException();
                    int result;
                    // The boolean outcome goes back as 1 or 0, like the other yes-or-no replies.
                    if (switchPlayerType)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 23:
                {
                    data.enforceInterface("zalrenix.azt");
                    final PlayerType currentPlayerType = this.getPlayerType();
                    reply.writeNoException();
                    // A present PlayerType is written after a 1 flag, and a missing one as 0
                    // alone, which is the layout the proxy's getPlayerType reads.
                    if (currentPlayerType != null)
                    {
                        reply.writeInt(1);
                        currentPlayerType.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 36:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Encoded like getExtra's reply, so a null session Bundle reaches the caller
                    // as null.
                    final Bundle sessionInfo = this.getSessionInfo();
                    reply.writeNoException();
                    if (sessionInfo != null)
                    {
                        reply.writeInt(1);
                        sessionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 34:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The three strings are read left to right as type, json, jsonPath, matching
                    // the proxy's three writeString calls.
                    final boolean sendCommand = this.sendCommand(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    int result;
                    if (sendCommand)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 18:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The command must be read before the flag, because the proxy writes the
                    // string first and the flag second.
                    final String command = data.readString();
                    Bundle bundle;
                    // The flag decides whether a Bundle follows; with 0, bundle stays null and
                    // nothing more is read.
                    if (data.readInt() != 0)
                    {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        bundle = null;
                    }
                    final boolean execute = this.execute(command, bundle);
                    reply.writeNoException();
                    int result;
                    if (execute)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 19:
                {
                    data.enforceInterface("zalrenix.azt");
                    Intent startIntent;
                    // Two flagged values arrive in a row: the Intent's flag and payload are
                    // consumed first, then the Bundle's, matching the proxy's write order.
                    if (data.readInt() != 0)
                    {
                        startIntent = Intent.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        startIntent = null;
                    }
                    Bundle extras;
                    // Because the Intent was fully consumed above, this readInt lands on the
                    // Bundle's flag rather than inside the Intent's data.
                    if (data.readInt() != 0)
                    {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        extras = null;
                    }
                    final boolean startWithExtras = this.startWithExtras(startIntent, extras);
                    reply.writeNoException();
                    int result;
                    if (startWithExtras)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = 0;
                    }
                    reply.writeInt(result);
                    return true;
                }
                case 6:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 6 carries setTempo, one float.
                    this.setTempo(data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case 7:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 7 answers getRate with one float after the header.
                    final float rate = this.getRate();
                    reply.writeNoException();
                    reply.writeFloat(rate);
                    return true;
                }
                case 8:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 8 carries setPitch, one float.
                    this.setPitch(data.readFloat());
                    reply.writeNoException();
                    return true;
                }
                case 28:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Left-to-right evaluation reads band, plusDB and failure in the order the
                    // proxy wrote them.
                    this.updateEqualizer(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 25:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Any nonzero int counts as muted; the proxy's setMuted only ever sends 1 or
                    // 0.
                    final boolean muted = data.readInt() != 0;
                    this.setMuted(muted);
                    reply.writeNoException();
                    return true;
                }
                case 24:
                {
                    data.enforceInterface("zalrenix.azt");
                    // The id is read before the Notification's flag, matching the proxy's order of
                    // writeInt(id) then the flag.
                    final int id = data.readInt();
                    Notification notification;
                    if (data.readInt() != 0)
                    {
                        // Notification.CREATOR rebuilds the Notification flattened by the proxy's
                        // writeToParcel.
                        notification = Notification.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        notification = null;
                    }
                    // startForeground gets the rebuilt Notification, or null when the proxy sent a
                    // 0 flag.
                    this.startForeground(id, notification);
                    reply.writeNoException();
                    return true;
                }
                case 42:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 42 carries setRepeatMode, one int forwarded unchanged.
                    this.setRepeatMode(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 45:
                {
                    data.enforceInterface("zalrenix.azt");
                    // Code 45 carries setShuffleMode, one int forwarded unchanged.
                    this.setShuffleMode(data.readInt());
                    reply.writeNoException();
                    return true;
                }
            }
        }

        /**
         * Sending half used when the binder belongs to another process: each method packs the
         * token and arguments into a Parcel, calls transact with the method's code and flags 0 (a
         * blocking two-way call), then unpacks the reply.
         */
        static class RemotePlayerProxy implements RemotePlayer
        {
            /**
             * A single fallback shared by all proxies, used only when transact returns false and
             * this field is non-null.
             */
            public static RemotePlayer defaultImpl;
            /**
             * The binder of the remote stub; every transaction goes through it.
             */
            private IBinder remote;
            
            RemotePlayerProxy(final IBinder remote) {
                // asInterface supplies the binder after the local lookup failed, so this object
                // always talks across transact.
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing a proxy on to another call sends
                // the original binder, not a wrapper around it.
                return this.remote;
            }
            
            @Override
            public void setVolume(final float volume) throws RemoteException {
                // Both parcels come from Parcel's pool and are returned to it in the finally
                // block, even when transact or readException throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token goes in first because the stub's enforceInterface reads it before
                    // anything else.
                    data.writeInterfaceToken("zalrenix.azt");
                    data.writeFloat(volume);
                    // transact returns false when the remote side did not handle code 1; only
                    // then, and only with a fallback set, does the call go to getDefaultImpl
                    // instead.
                    if (!this.remote.transact(1, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setVolume(volume);
                        return;
                    }
                    // readException throws if the reply carries an exception record; otherwise it
                    // consumes the no-exception header that every handled case writes.
                    reply.readException();
                }
                finally {
                    // Recycling hands both parcels back to the pool; they must not be used after
                    // this point.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public float getVolume() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 2 with no arguments; when the fallback is used, its value is returned
                    // directly and the reply is never read.
                    if (!this.remote.transact(2, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getVolume();
                    }
                    reply.readException();
                    // The float is read only after readException, because the header comes before
                    // it in the reply.
                    return reply.readFloat();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setRate(final float rate) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    data.writeFloat(rate);
                    // Code 9 carries setRate, one float after the token.
                    if (!this.remote.transact(9, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setRate(rate);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public float getRate() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // getRate travels under code 7, which the stub's case 7 answers with a float.
                    if (!this.remote.transact(7, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getRate();
                    }
                    reply.readException();
                    return reply.readFloat();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void registerCallback(final EventListener eventListener) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    IBinder asBinder;
                    // A null listener is written as a null binder, since asBinder cannot be called
                    // on null.
                    if (eventListener != null) {
                        asBinder = eventListener.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    // The binder reference itself goes into the parcel, not a copy of the
                    // listener, so the remote side holds a live reference back into this process.
                    data.writeStrongBinder(asBinder);
                    // When falling back, the original listener object is passed, not its binder.
                    if (!this.remote.transact(26, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().registerCallback(eventListener);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void unregisterCallback(final EventListener eventListener) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    IBinder asBinder;
                    // Same null handling as registerCallback, so both codes carry the identical
                    // encoding.
                    if (eventListener != null) {
                        asBinder = eventListener.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    data.writeStrongBinder(asBinder);
                    if (!this.remote.transact(27, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().unregisterCallback(eventListener);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void handleIntent(final Intent intent) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The 1 flag tells the stub an Intent follows; writeToParcel with flags 0
                    // flattens it as an argument, not as a return value.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    }
                    else {
                        // A null Intent becomes a single 0, which the stub reads back as null.
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(33, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().handleIntent(intent);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setParameterFloat(final String key, final float value) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Key before value; the stub relies on left-to-right argument evaluation to
                    // read them in this same order.
                    data.writeString(key);
                    data.writeFloat(value);
                    if (!this.remote.transact(4, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setParameterFloat(key, value);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setParameterLong(final String key, final long value) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    data.writeString(key);
                    // writeLong takes eight bytes where writeFloat takes four, so this code's
                    // layout differs from setParameterFloat's even though the key comes first in
                    // both.
                    data.writeLong(value);
                    if (!this.remote.transact(43, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setParameterLong(key, value);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public int getState() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 10; the int result follows the header.
                    if (!this.remote.transact(10, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getState();
                    }
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public String getUrl() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 5; the reply's string can be null.
                    if (!this.remote.transact(5, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getUrl();
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public int getPosition() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 11; the int is read after readException.
                    if (!this.remote.transact(11, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getPosition();
                    }
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public int getAudioSessionId() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 31; the int is read after readException.
                    if (!this.remote.transact(31, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getAudioSessionId();
                    }
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void seekTo(final long msec) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The long is written once and read once by the stub's case 21.
                    data.writeLong(msec);
                    if (!this.remote.transact(21, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().seekTo(msec);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void play() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 37 with only the token; the reply carries just the header.
                    if (!this.remote.transact(37, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().play();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void pause() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 38, token only.
                    if (!this.remote.transact(38, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().pause();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void stop() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 35, token only.
                    if (!this.remote.transact(35, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().stop();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void next() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 39, token only.
                    if (!this.remote.transact(39, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().next();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void previous() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 40, token only.
                    if (!this.remote.transact(40, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().previous();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void release() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 41, token only; if the remote side has already died, transact throws a
                    // RemoteException and the finally block still recycles both parcels.
                    if (!this.remote.transact(41, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().release();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isPlaying() throws RemoteException {
                // The result starts at false and turns true only when the reply's int is nonzero,
                // so a reply of 1 gives true and 0 gives false.
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 14; on fallback, the default implementation's answer is returned
                    // without reading the reply.
                    if (!this.remote.transact(14, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isPlaying();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isPrepared() throws RemoteException {
                // Here the result variable itself starts at false and is set to true on a nonzero
                // int, the same mapping as isPlaying.
                boolean result = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 3 with only the token.
                    if (!this.remote.transact(3, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isPrepared();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isStopped() throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 32; 1 in the reply means true, 0 means false.
                    if (!this.remote.transact(32, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isStopped();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isBuffering() throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 15; decoded like the other boolean queries.
                    if (!this.remote.transact(15, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isBuffering();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isSeekable() throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 44; decoded like the other boolean queries.
                    if (!this.remote.transact(44, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isSeekable();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isLooping() throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 16; decoded like the other boolean queries.
                    if (!this.remote.transact(16, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isLooping();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isShuffling() throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 17; decoded like the other boolean queries.
                    if (!this.remote.transact(17, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isShuffling();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean isRepeating() throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 20; decoded like the other boolean queries.
                    if (!this.remote.transact(20, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().isRepeating();
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean startWithExtras(final Intent intent, final Bundle bundle) throws RemoteException {
                // The result starts at true and becomes false only on a 0 in the reply, which
                // gives the same mapping as the other boolean queries: 1 gives true, 0 gives
                // false.
                final boolean defaultResult = true;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The Intent's flag and payload are written first, because the stub reads the
                    // Intent before the Bundle.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // The Bundle's flag follows the Intent's data; a null Bundle adds a single 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Code 19; on fallback, both original arguments are passed as given.
                    if (!this.remote.transact(19, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().startWithExtras(intent, bundle);
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public Bundle getExtra(final String key) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The key is the only argument after the token.
                    data.writeString(key);
                    if (!this.remote.transact(12, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getExtra(key);
                    }
                    reply.readException();
                    // A 1 flag means a Bundle follows and is rebuilt through Bundle.CREATOR; a 0
                    // flag yields null.
                    if (reply.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(reply);
                    }
                    return null;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public String getTitle() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 30; the string read back may be null.
                    if (!this.remote.transact(30, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getTitle();
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public int getBufferedPercent() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 29; the int is returned exactly as the implementation produced it.
                    if (!this.remote.transact(29, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getBufferedPercent();
                    }
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean hasFeature(final int flag) throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The flag int is the only argument; the stub hands it to hasFeature
                    // unchanged.
                    data.writeInt(flag);
                    if (!this.remote.transact(13, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().hasFeature(flag);
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean switchPlayerType(final PlayerType playerType) throws RemoteException {
                // A reply of 0 returns false early; any other value returns this true, so 1 gives
                // true and 0 gives false.
                final boolean defaultResult = true;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // A present PlayerType is flagged 1 and flattened with writeToParcel flags 0;
                    // null is sent as 0 alone.
                    if (playerType != null) {
                        data.writeInt(1);
                        playerType.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Code 22; on fallback, the original PlayerType object is passed instead of a
                    // rebuilt copy.
                    if (!this.remote.transact(22, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().switchPlayerType(playerType);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        return false;
                    }
                    return defaultResult;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public PlayerType getPlayerType() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    if (!this.remote.transact(23, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getPlayerType();
                    }
                    reply.readException();
                    // A 1 flag means a PlayerType follows and is rebuilt through
                    // PlayerType.CREATOR; 0 yields null.
                    if (reply.readInt() != 0) {
                        return PlayerType.CREATOR.createFromParcel(reply);
                    }
                    return null;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public Bundle getSessionInfo() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Code 36, token only.
                    if (!this.remote.transact(36, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().getSessionInfo();
                    }
                    reply.readException();
                    // A 0 flag means the implementation returned null, and no Bundle data follows.
                    if (reply.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(reply);
                    }
                    return null;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendCommand(final String type, final String json, final String jsonPath) throws RemoteException {
                final boolean defaultResult = false;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The three strings are written in the order type, json, jsonPath; changing
                    // this order would swap the values on the receiving side.
                    data.writeString(type);
                    data.writeString(json);
                    data.writeString(jsonPath);
                    // Code 34; the boolean answer returns as an int.
                    if (!this.remote.transact(34, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().sendCommand(type, json, jsonPath);
                    }
                    reply.readException();
                    boolean result = defaultResult;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public boolean execute(final String command, final Bundle bundle) throws RemoteException {
                // As in switchPlayerType, a 0 reply returns false early and any other value
                // returns true.
                final boolean defaultResult = true;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The command goes before the Bundle's flag because the stub reads the string
                    // first.
                    data.writeString(command);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Code 18; on fallback, the original command and Bundle are passed unchanged.
                    if (!this.remote.transact(18, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        return RemotePlayerStub.getDefaultImpl().execute(command, bundle);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        return false;
                    }
                    return defaultResult;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setPitch(final float pitch) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The pitch float is the only argument, read by the stub's case 8.
                    data.writeFloat(pitch);
                    if (!this.remote.transact(8, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setPitch(pitch);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setTempo(final float tempo) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The tempo float is the only argument, read by the stub's case 6.
                    data.writeFloat(tempo);
                    if (!this.remote.transact(6, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setTempo(tempo);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setShuffleMode(final int shuffleMode) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The mode int is forwarded as is; this layer applies no range check.
                    data.writeInt(shuffleMode);
                    if (!this.remote.transact(45, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setShuffleMode(shuffleMode);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setRepeatMode(final int repeatMode) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The mode int is forwarded as is under code 42.
                    data.writeInt(repeatMode);
                    if (!this.remote.transact(42, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setRepeatMode(repeatMode);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void updateEqualizer(final int band, final int plusDB, final int failure) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // Band, plusDB and failure are written in this order, and the stub reads them
                    // back in the same order through left-to-right argument evaluation.
                    data.writeInt(band);
                    data.writeInt(plusDB);
                    data.writeInt(failure);
                    if (!this.remote.transact(28, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().updateEqualizer(band, plusDB, failure);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void setMuted(final boolean muted) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    int mutedFlag;
                    // The boolean becomes an int: setMuted(true) writes 1, which the stub's
                    // readInt() != 0 turns back into true.
                    if (muted) {
                        mutedFlag = 1;
                    }
                    else {
                        mutedFlag = 0;
                    }
                    data.writeInt(mutedFlag);
                    if (!this.remote.transact(25, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().setMuted(muted);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void startForeground(final int id, final Notification notification) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("zalrenix.azt");
                    // The id is written before the Notification's flag, matching the stub's read
                    // order.
                    data.writeInt(id);
                    // A present Notification is flagged 1 and flattened; null is sent as 0 alone
                    // and reaches startForeground as null.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Code 24; on fallback, the original Notification object is passed rather than
                    // a rebuilt one.
                    if (!this.remote.transact(24, data, reply, 0) && RemotePlayerStub.getDefaultImpl() != null) {
                        RemotePlayerStub.getDefaultImpl().startForeground(id, notification);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
