/*
 * Converts track metadata between JSON text and TrackMetaDataEntity objects. A list is wrapped in
 * an object under the key TracksMetaData. parseTracks and parseTrack both pass each object through
 * parseTrackObject, whose helpers turn missing or mistyped fields into an empty string, false or
 * null. The two toJson methods write the same keys back, except that the single-track form leaves
 * out trackURIs. A failure prints a stack trace and yields null when parsing and an empty string
 * when writing.
 */
package zalrenix;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackMetaDataJson {
	/**
	 * Returns null, not an empty list, when the text is not JSON, when TracksMetaData is missing
	 * or not an array, or when any entry is not an object; one bad entry discards the whole list.
	 */
	public static List<TrackMetaDataEntity> parseTracks(String sJsonString) {
		try {
			List<TrackMetaDataEntity> tracks = new ArrayList<TrackMetaDataEntity>();
			JSONObject jsonObject = new JSONObject(sJsonString);
			JSONArray jsonArray = jsonObject.getJSONArray("TracksMetaData");

			int length = 0;
			if (jsonArray != null) {
				length = jsonArray.length();
			}

			for (int i = 0; i < length; i++) {
				JSONObject rec = (JSONObject) jsonArray.get(i);
				tracks.add(parseTrackObject(rec));
			}

			return tracks;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static TrackMetaDataEntity parseTrack(String sJsonString) {
		try {
			JSONObject jsonObject = new JSONObject(sJsonString);
			return parseTrackObject(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each helper catches its own errors, so the outer catch is reached only while reading
	 * trackURIs, and ent then keeps every field set before the failure.
	 */
	private static TrackMetaDataEntity parseTrackObject(JSONObject jsonObject) {
		TrackMetaDataEntity ent = new TrackMetaDataEntity();
		try {
			ent.album = optString(jsonObject, "album");
			ent.creator = optString(jsonObject, "creator");
			ent.hq = optBoolean(jsonObject, "HQ");
			ent.duration = optString(jsonObject, "duration");
			ent.protocolInfo = optString(jsonObject, "protocolInfo");
			ent.songId = optString(jsonObject, "songID");
			ent.title = optString(jsonObject, "title");
			ent.albumArtURI = optString(jsonObject, "albumArtURI");
			JSONArray trackUris = optJsonArray(jsonObject, "trackURIs");
			if (trackUris != null) {
				int size = trackUris.length();
				String[] uris = new String[size];
				for (int i = 0; i < size; i++) {
					uris[i] = trackUris.getString(i);
				}

				ent.trackURIs = uris;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ent;
	}

	/**
	 * Returns null instead of throwing when the key is absent or its value is not an array.
	 */
	private static JSONArray optJsonArray(JSONObject json, String key) {
		JSONArray value = null;
		try {
			value = json.getJSONArray(key);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * getBoolean also accepts the strings true and false in any case; anything else, or a missing
	 * key, yields false.
	 */
	private static boolean optBoolean(JSONObject json, String key) {
		boolean value = false;
		try {
			value = json.getBoolean(key);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * A missing key gives "". getString also turns numbers and booleans into text, so a numeric
	 * duration comes back as a string.
	 */
	private static String optString(JSONObject json, String key) {
		String value = "";
		try {
			value = json.getString(key);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * A null list, or a track whose trackURIs is null, throws NullPointerException, which is
	 * caught and returns "". put removes a key whose value is null instead of writing it, so
	 * parsing the output back gives "" for those fields.
	 */
	public static String toJson(List<TrackMetaDataEntity> tracks) {
		try {
			JSONObject jsonObject = new JSONObject();
			JSONArray tracksJson = new JSONArray();
			int size = tracks.size();
			for (int i = 0; i < size; i++) {
				TrackMetaDataEntity track = tracks.get(i);
				JSONObject trackJson = new JSONObject();
				trackJson.put("album", track.album);
				trackJson.put("creator", track.creator);
				trackJson.put("HQ", track.hq);
				trackJson.put("duration", track.duration);
				trackJson.put("protocolInfo", track.protocolInfo);
				trackJson.put("songID", track.songId);
				trackJson.put("title", track.title);
				trackJson.put("albumArtURI", track.albumArtURI);
				JSONArray trackUrisJson = new JSONArray();
				for (int j = 0; j < track.trackURIs.length; j++) {
					trackUrisJson.put(j, track.trackURIs[j]);
				}
				trackJson.put("trackURIs", trackUrisJson);
				tracksJson.put(i, trackJson);
			}
			jsonObject.put("TracksMetaData", tracksJson);

			return jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Writes the same keys as the list form except trackURIs, so a round trip through parseTrack
	 * leaves trackURIs unset.
	 */
	public static String toJson(TrackMetaDataEntity track) {
		try {
			JSONObject trackJson = new JSONObject();
			trackJson.put("album", track.album);
			trackJson.put("creator", track.creator);
			trackJson.put("HQ", track.hq);
			trackJson.put("duration", track.duration);
			trackJson.put("protocolInfo", track.protocolInfo);
			trackJson.put("songID", track.songId);
			trackJson.put("title", track.title);
			trackJson.put("albumArtURI", track.albumArtURI);
			return trackJson.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
}
