/*
 * Describes the AVTransport service as two XML fragments: the actions it accepts and the state
 * variables those actions refer to. buildActionListXml gathers fourteen actions, each built by a
 * private helper that lists its arguments with a direction and a related state variable name, then
 * hands them to the inherited createArgument and createAction helpers. buildServiceStateXml
 * declares the variables, some with allowed-value lists or numeric ranges. The two methods are
 * linked only by name: every state variable an argument names must also be declared in the state
 * table, or the description points at a variable it never defines.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表AV Transport Service
 *
 */
public class AvTransportServiceDescription extends ServiceDescriptor {

  /**
   * Adds one action per helper, in alphabetical order of action name, and renders the whole list
   * with ActionList.toString. A new action needs its helper called here, otherwise it is built but
   * never described.
   */
  @Override
  protected String buildActionListXml() {
    ActionList actionList = new ActionList();
    actionList.addAction(getCurrentTransportActionsAction());
    actionList.addAction(getDeviceCapabilitiesAction());
    actionList.addAction(getMediaInfoAction());
    actionList.addAction(getPositionInfoAction());
    actionList.addAction(getTransportInfoAction());
    actionList.addAction(getTransportSettingsAction());
    actionList.addAction(nextAction());
    actionList.addAction(pauseAction());
    actionList.addAction(playAction());
    actionList.addAction(previousAction());
    actionList.addAction(seekAction());
    actionList.addAction(setAvTransportUriAction());
    actionList.addAction(setPlayModeAction());
    actionList.addAction(stopAction());

    return actionList.toString();
  }

  /**
   * Builds the allowed-value lists first and then registers 30 state variables. The same list
   * object is handed to several variables, so each list is shared rather than built per variable.
   */
  @Override
  protected String buildServiceStateXml() {
    List<String> playModes = new ArrayList<>();
    playModes.add("NORMAL");
    playModes.add("REPEAT_ONE");
    playModes.add("REPEAT_ALL");
    playModes.add("SHUFFLE");
    playModes.add("SHUFFLE_NOREPEAT");

    List<String> transportStates = new ArrayList<>();
    transportStates.add("STOPPED");
    transportStates.add("PAUSED_PLAYBACK");
    transportStates.add("PLAYING");
    transportStates.add("TRANSITIONING");
    transportStates.add("NO_MEDIA_PRESENT");

    // One list holding the single value NOT_IMPLEMENTED, used for all five recording variables
    // (RecordStorageMedium, CurrentRecordQualityMode, PossibleRecordQualityModes,
    // RecordMediumWriteStatus, PossibleRecordStorageMedia), so the renderer declares no real
    // recording choice.
    List<String> notImplemented = new ArrayList<>();
    notImplemented.add("NOT_IMPLEMENTED");

    // Shared by PlaybackStorageMedium and PossiblePlaybackStorageMedia, so the current medium and
    // the media reported by GetDeviceCapabilities draw on the same five values.
    List<String> storageMedia = new ArrayList<>();
    storageMedia.add("NONE");
    storageMedia.add("UNKNOWN");
    storageMedia.add("CD-DA");
    storageMedia.add("HDD");
    storageMedia.add("NETWORK");

    // Seek's Unit argument is tied to A_ARG_TYPE_SeekMode, so REL_TIME and TRACK_NR are the only
    // seek units declared.
    List<String> seekModes = new ArrayList<>();
    seekModes.add("REL_TIME");
    seekModes.add("TRACK_NR");

    List<String> transportStatuses = new ArrayList<>();
    transportStatuses.add("OK");
    transportStatuses.add("ERROR_OCCURRED");

    // Only normal speed "1" is listed. Play's Speed and GetTransportInfo's CurrentSpeed both refer
    // to TransportPlaySpeed, so both inherit this one-value list.
    List<String> playSpeeds = new ArrayList<>();
    playSpeeds.add("1");

    ServiceStateTable stateTable = new ServiceStateTable();
    // This is the only variable given a default, NORMAL, which is one of playModes. SetPlayMode's
    // NewPlayMode and GetTransportSettings' PlayMode both refer to it.
    stateTable.addStateVariable(createStateVariableWithDefault("CurrentPlayMode", "string", "NORMAL", playModes));//设置当前播放模式
    stateTable.addStateVariable(createStateVariable("RecordStorageMedium", "string", notImplemented));
    stateTable.addStateVariable(createStateVariableSimple("LastChange", "string"));//lastChange是整体表征项目变化情况,k:v来显示可以互相跟踪到底是什么变化了
    stateTable.addStateVariable(createStateVariableSimple("RelativeTimePosition", "string"));
    stateTable.addStateVariable(createStateVariableSimple("CurrentTrackURI", "string"));
    stateTable.addStateVariable(createStateVariableSimple("CurrentTrackDuration", "string"));
    stateTable.addStateVariable(createStateVariable("CurrentRecordQualityMode", "string", notImplemented));
    stateTable.addStateVariable(createStateVariableSimple("CurrentMediaDuration", "string"));
    // The two counter positions are signed 32-bit integers (i4), unlike the unsigned ui4 track
    // counters and instance id.
    stateTable.addStateVariable(createStateVariableSimple("AbsoluteCounterPosition", "i4"));
    stateTable.addStateVariable(createStateVariableSimple("RelativeCounterPosition", "i4"));
    // Type of the InstanceID argument that every action takes as its first input.
    stateTable.addStateVariable(createStateVariableSimple("A_ARG_TYPE_InstanceID", "ui4"));
    stateTable.addStateVariable(createStateVariableSimple("AVTransportURI", "string"));
    stateTable.addStateVariable(createStateVariable("TransportState", "string", transportStates));//设置播放还是暂停
    stateTable.addStateVariable(createStateVariableSimple("CurrentTrackMetaData", "string"));
    stateTable.addStateVariable(createStateVariableSimple("NextAVTransportURI", "string"));
    stateTable.addStateVariable(createStateVariable("PossibleRecordQualityModes", "string", notImplemented));
    // CurrentTrack is bounded from 0 to 65535 with "1" as the third range value; GetPositionInfo's
    // Track output refers to it.
    stateTable.addStateVariable(createStateVariableWithRange("CurrentTrack", "ui4", new AllowedValueRange("0", "65535", "1")));
    stateTable.addStateVariable(createStateVariableSimple("AbsoluteTimePosition", "string"));
    stateTable.addStateVariable(createStateVariableSimple("NextAVTransportURIMetaData", "string"));
    stateTable.addStateVariable(createStateVariable("PlaybackStorageMedium", "string", storageMedia));
    stateTable.addStateVariable(createStateVariableSimple("CurrentTransportActions", "string"));
    stateTable.addStateVariable(createStateVariable("RecordMediumWriteStatus", "string", notImplemented));
    stateTable.addStateVariable(createStateVariable("PossiblePlaybackStorageMedia", "string", storageMedia));
    stateTable.addStateVariable(createStateVariableSimple("AVTransportURIMetaData", "string"));
    // Same 0 to 65535 bounds as CurrentTrack, but null is passed as the third argument where
    // CurrentTrack passes "1".
    stateTable.addStateVariable(createStateVariableWithRange("NumberOfTracks", "ui4", new AllowedValueRange("0", "65535", null)));
    stateTable.addStateVariable(createStateVariable("A_ARG_TYPE_SeekMode", "string", seekModes));
    stateTable.addStateVariable(createStateVariableSimple("A_ARG_TYPE_SeekTarget", "string"));
    stateTable.addStateVariable(createStateVariable("PossibleRecordStorageMedia", "string", notImplemented));
    stateTable.addStateVariable(createStateVariable("TransportStatus", "string", transportStatuses));
    stateTable.addStateVariable(createStateVariable("TransportPlaySpeed", "string", playSpeeds));//设置播放快进或者快退

    return stateTable.toString();
  }

  /**
   * Stop, Pause, Next and Previous all take only the InstanceID input and declare no outputs.
   */
  private Action2 stopAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    return createAction("Stop", arguments);
  }

  /**
   * NewPlayMode is tied to CurrentPlayMode, so its legal values are the five play modes in the
   * state table.
   */
  private Action2 setPlayModeAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("NewPlayMode", "in", "CurrentPlayMode"));

    return createAction("SetPlayMode", arguments);
  }

  /**
   * CurrentURI and its metadata map onto AVTransportURI and AVTransportURIMetaData, the same
   * variables that GetMediaInfo returns as outputs.
   */
  private Action2 setAvTransportUriAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("CurrentURI", "in", "AVTransportURI"));
    arguments.add(createArgument("CurrentURIMetaData", "in", "AVTransportURIMetaData"));

    return createAction("SetAVTransportURI", arguments);
  }

  private Action2 seekAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("Unit", "in", "A_ARG_TYPE_SeekMode"));
    arguments.add(createArgument("Target", "in", "A_ARG_TYPE_SeekTarget"));

    return createAction("Seek", arguments);
  }

  private Action2 previousAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    return createAction("Previous", arguments);
  }

  private Action2 playAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("Speed", "in", "TransportPlaySpeed"));

    return createAction("Play", arguments);
  }

  private Action2 pauseAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    return createAction("Pause", arguments);
  }

  private Action2 nextAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    return createAction("Next", arguments);
  }

  /**
   * "in" arguments are supplied by the caller and "out" ones are returned. Here RecQualityMode is
   * bound to a variable whose only allowed value is NOT_IMPLEMENTED.
   */
  private Action2 getTransportSettingsAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("PlayMode", "out", "CurrentPlayMode"));
    arguments.add(createArgument("RecQualityMode", "out", "CurrentRecordQualityMode"));

    return createAction("GetTransportSettings", arguments);
  }

  /**
   * Each output draws on its allowed list in the state table, for example state PLAYING, status OK
   * and speed 1.
   */
  private Action2 getTransportInfoAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("CurrentTransportState", "out", "TransportState"));
    arguments.add(createArgument("CurrentTransportStatus", "out", "TransportStatus"));
    arguments.add(createArgument("CurrentSpeed", "out", "TransportPlaySpeed"));

    return createAction("GetTransportInfo", arguments);
  }

  /**
   * Returns eight outputs after InstanceID. The time values are strings, while the two counter
   * positions are i4 integers.
   */
  private Action2 getPositionInfoAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("Track", "out", "CurrentTrack"));
    arguments.add(createArgument("TrackDuration", "out", "CurrentTrackDuration"));
    arguments.add(createArgument("TrackMetaData", "out", "CurrentTrackMetaData"));
    arguments.add(createArgument("TrackURI", "out", "CurrentTrackURI"));
    arguments.add(createArgument("RelTime", "out", "RelativeTimePosition"));
    arguments.add(createArgument("AbsTime", "out", "AbsoluteTimePosition"));
    arguments.add(createArgument("RelCount", "out", "RelativeCounterPosition"));
    arguments.add(createArgument("AbsCount", "out", "AbsoluteCounterPosition"));

    return createAction("GetPositionInfo", arguments);
  }

  /**
   * Returns nine outputs about the current and next media. RecordMedium and WriteStatus can only
   * carry NOT_IMPLEMENTED, and PlayMedium uses the shared storage-media list.
   */
  private Action2 getMediaInfoAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("NrTracks", "out", "NumberOfTracks"));
    arguments.add(createArgument("MediaDuration", "out", "CurrentMediaDuration"));
    arguments.add(createArgument("CurrentURI", "out", "AVTransportURI"));
    arguments.add(createArgument("CurrentURIMetaData", "out", "AVTransportURIMetaData"));
    arguments.add(createArgument("NextURI", "out", "NextAVTransportURI"));
    arguments.add(createArgument("NextURIMetaData", "out", "NextAVTransportURIMetaData"));
    arguments.add(createArgument("PlayMedium", "out", "PlaybackStorageMedium"));
    arguments.add(createArgument("RecordMedium", "out", "RecordStorageMedium"));
    arguments.add(createArgument("WriteStatus", "out", "RecordMediumWriteStatus"));

    return createAction("GetMediaInfo", arguments);
  }

  /**
   * PlayMedia shares the storage-media list, while both recording outputs resolve to variables
   * allowing only NOT_IMPLEMENTED.
   */
  private Action2 getDeviceCapabilitiesAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("PlayMedia", "out", "PossiblePlaybackStorageMedia"));
    arguments.add(createArgument("RecMedia", "out", "PossibleRecordStorageMedia"));
    arguments.add(createArgument("RecQualityModes", "out", "PossibleRecordQualityModes"));

    return createAction("GetDeviceCapabilities", arguments);
  }

  /**
   * Actions refers to CurrentTransportActions, a plain string with no allowed list, so this
   * description does not constrain which actions are reported.
   */
  private Action2 getCurrentTransportActionsAction() {
    List<Argument> arguments = new ArrayList<>();
    arguments.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
    arguments.add(createArgument("Actions", "out", "CurrentTransportActions"));

    return createAction("GetCurrentTransportActions", arguments);
  }
}
