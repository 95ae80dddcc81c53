/*
 * Maps a PlayerType to a player. SYSTEM_PLAYER gets a new SystemAudioPlayer built on the
 * application each call, while QPLAY_PLAYER and EXO_PLAYER get the results of their getInstance
 * methods.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.component.media.ExoMediaPlayer;
import com.tencent.component.media.PlayerType;

public class PlayerFactory {

    public static @NonNull
    MediaPlayerApi create(PlayerType type) throws IllegalArgumentException {
        switch (type) {
            case SYSTEM_PLAYER:
                return new SystemAudioPlayer(AppContext.getInstance().getApplication());
            case QPLAY_PLAYER:
                return QPlayPlayer.getInstance();
            case EXO_PLAYER:
                return ExoMediaPlayer.getInstance();
            // Any type without a case throws IllegalArgumentException. A null type throws
            // NullPointerException at the switch.
            default:
                throw new IllegalArgumentException("player not found for given type:" +
                        type + " \n" +
                        "remember to add an case branch when new player type is added");
        }
    }
}
