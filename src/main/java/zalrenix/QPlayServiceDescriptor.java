/*
 * Describes a service with nine actions covering network settings, the QPlayAuth exchange,
 * track-queue edits and queries, and MessageNotify. buildActionListXml chains the action builders,
 * and buildServiceStateXml declares the fourteen state variables their arguments refer to. Every
 * variable is typed string, including indexes and counts, and none is evented, so each renders
 * sendEvents="no".
 */
package zalrenix;

import java.util.ArrayList;
import java.util.List;

public class QPlayServiceDescriptor extends ServiceDescriptor {

    @Override
    protected String buildActionListXml() {
        ActionList actionList = new ActionList();
        // Each builder returns a fresh Action2, so the list is rebuilt on every call and
        // getScpdXml never reuses an earlier result.
        actionList.addAction(setNetworkAction())
                .addAction(qPlayAuthAction())
                .addAction(insertTracksAction())
                .addAction(removeTracksAction())
                .addAction(getTracksInfoAction())
                .addAction(setTracksInfoAction())
                .addAction(getTracksCountAction())
                .addAction(getMaxTracksAction())
                .addAction(messageNotifyAction());
        return actionList.toString();
    }

    @Override
    protected String buildServiceStateXml() {
        // These six strings become the allowedValue entries of A_ARG_TYPE_AuthAlgo, and the next
        // four those of A_ARG_TYPE_CipherAlgo, copied into each variable in this order.
        List<String> auth = new ArrayList<String>();
        auth.add("open");
        auth.add("shared");
        auth.add("WPA");
        auth.add("WPAPSK");
        auth.add("WPA2");
        auth.add("WPA2PSK");

        List<String> algorithm = new ArrayList<String>();
        algorithm.add("none");
        algorithm.add("WEP");
        algorithm.add("TKIP");
        algorithm.add("AES");

        ServiceDescriptor.ServiceStateTable table = new ServiceDescriptor.ServiceStateTable();
        // Passing null as the value list makes createStateVariable skip the allowedValueList, so
        // only AuthAlgo and CipherAlgo restrict their values and the rest accept any string.
        table.addStateVariable(createStateVariable("A_ARG_TYPE_SSID", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_Key","string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_AuthAlgo","string", auth))
                .addStateVariable(createStateVariable("A_ARG_TYPE_CipherAlgo", "string", algorithm))
                .addStateVariable(createStateVariable("A_ARG_TYPE_Seed", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_Code", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_MID", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_DID", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_QueueID", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_StartingIndex", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_NextIndex", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_NumberOfTracks", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_TracksMetaData", "string", null))
                .addStateVariable(createStateVariable("A_ARG_TYPE_Message", "string", null));

        return table.toString();
    }

    /**
     * All four arguments are inputs, and the action returns no output argument.
     */
    private ServiceDescriptor.Action2 setNetworkAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("SSID", "in", "A_ARG_TYPE_SSID"));
        argumentList.add(createArgument("Key", "in", "A_ARG_TYPE_Key"));
        argumentList.add(createArgument("AuthAlgo", "in", "A_ARG_TYPE_AuthAlgo"));
        argumentList.add(createArgument("CipherAlgo", "in", "A_ARG_TYPE_CipherAlgo"));
        return super.createAction("SetNetwork", argumentList);
    }


    /**
     * The only input is Seed; Code, MID and DID come back as outputs.
     */
    private ServiceDescriptor.Action2 qPlayAuthAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("Seed", "in", "A_ARG_TYPE_Seed"));
        argumentList.add(createArgument("Code", "out", "A_ARG_TYPE_Code"));
        argumentList.add(createArgument("MID", "out", "A_ARG_TYPE_MID"));
        argumentList.add(createArgument("DID", "out", "A_ARG_TYPE_DID"));
        return createAction("QPlayAuth", argumentList);
    }


    /**
     * NumberOfSuccess is tied to A_ARG_TYPE_NumberOfTracks, the variable that the count arguments
     * of RemoveTracks, SetTracksInfo, GetTracksCount and GetMaxTracks also use, so changing that
     * variable's type changes all of them.
     */
    private ServiceDescriptor.Action2 insertTracksAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("QueueID", "in", "A_ARG_TYPE_QueueID"));
        argumentList.add(createArgument("StartingIndex", "in", "A_ARG_TYPE_StartingIndex"));
        argumentList.add(createArgument("TracksMetaData", "in", "A_ARG_TYPE_TracksMetaData"));
        argumentList.add(createArgument("NumberOfSuccess", "out", "A_ARG_TYPE_NumberOfTracks"));
        return createAction("InsertTracks", argumentList);
    }

    /**
     * Takes the same QueueID and StartingIndex inputs as InsertTracks, but a track count instead
     * of metadata.
     */
    private ServiceDescriptor.Action2 removeTracksAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("QueueID", "in", "A_ARG_TYPE_QueueID"));
        argumentList.add(createArgument("StartingIndex", "in", "A_ARG_TYPE_StartingIndex"));
        argumentList.add(createArgument("NumberOfTracks", "in", "A_ARG_TYPE_NumberOfTracks"));
        argumentList.add(createArgument("NumberOfSuccess", "out", "A_ARG_TYPE_NumberOfTracks"));
        return createAction("RemoveTracks", argumentList);
    }

    /**
     * Unlike the editing actions it takes no QueueID, and TracksMetaData is an output here but an
     * input in InsertTracks and SetTracksInfo.
     */
    private ServiceDescriptor.Action2 getTracksInfoAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("StartingIndex", "in", "A_ARG_TYPE_StartingIndex"));
        argumentList.add(createArgument("NumberOfTracks", "in", "A_ARG_TYPE_NumberOfTracks"));
        argumentList.add(createArgument("TracksMetaData", "out", "A_ARG_TYPE_TracksMetaData"));
        return createAction("GetTracksInfo", argumentList);
    }

    /**
     * This is the only action with a NextIndex argument, so A_ARG_TYPE_NextIndex is referenced
     * from here alone.
     */
    private ServiceDescriptor.Action2 setTracksInfoAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("QueueID", "in", "A_ARG_TYPE_QueueID"));
        argumentList.add(createArgument("StartingIndex", "in", "A_ARG_TYPE_StartingIndex"));
        argumentList.add(createArgument("NextIndex", "in", "A_ARG_TYPE_NextIndex"));
        argumentList.add(createArgument("TracksMetaData", "in", "A_ARG_TYPE_TracksMetaData"));
        argumentList.add(createArgument("NumberOfSuccess", "out", "A_ARG_TYPE_NumberOfTracks"));
        return createAction("SetTracksInfo", argumentList);
    }

    /**
     * Builds an action with a single output and no inputs; GetMaxTracks below has the same shape.
     */
    private ServiceDescriptor.Action2 getTracksCountAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("NrTracks", "out", "A_ARG_TYPE_NumberOfTracks"));
        return createAction("GetTracksCount", argumentList);
    }

    /**
     * MaxTracks reuses the count variable, so it is typed string like the other counts.
     */
    private ServiceDescriptor.Action2 getMaxTracksAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("MaxTracks", "out", "A_ARG_TYPE_NumberOfTracks"));
        return createAction("GetMaxTracks", argumentList);
    }

    /**
     * Message is declared as an output, and this is the only action that refers to
     * A_ARG_TYPE_Message.
     */
    private ServiceDescriptor.Action2 messageNotifyAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("Message", "out", "A_ARG_TYPE_Message"));
        return createAction("MessageNotify", argumentList);
    }
}
