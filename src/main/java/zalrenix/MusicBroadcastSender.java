/*
 * Publishes the current track's metadata and playback state as a broadcast on the music
 * metachanged action. No package is set, so any receiver registered for that action can receive
 * it.
 */
package zalrenix;

import android.content.Intent;

public class MusicBroadcastSender{
	
	public static void sendMusicMetaChanged(long id,String Artist,String album,String track,boolean playing,int ListSize,long duration,long position){
		Intent intent = new Intent("com.android.music.metachanged");
		intent.putExtra("id", id);
		intent.putExtra("artist", Artist);
		intent.putExtra("album", album);
		intent.putExtra("track", track);
		intent.putExtra("playing", playing);
		intent.putExtra("ListSize",ListSize );
		intent.putExtra("duration", duration);
		intent.putExtra("position", position);
		RadioContext.getInstance().getApplication().sendBroadcast(intent);
	}

}
