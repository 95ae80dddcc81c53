/*
 * Describes a connection manager service for the ServiceDescriptor base class: buildActionListXml
 * lists three actions and buildServiceStateXml lists the state variables their arguments point to.
 * Each argument's third value names a variable from the table built here, so renaming a variable
 * means renaming it in both places, and getScpdXml in the base class joins the two fragments.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.List;

public class ConnectionManagerDescriptor extends ServiceDescriptor {

    @Override
    protected String buildActionListXml() {
        ActionList actionList = new ActionList();
        // The XML lists the actions in the order they are chained here, and addAction drops a null
        // action rather than failing.
        actionList.addAction(getCurrentConnectionInfoAction())
                .addAction(getProtocolInfoAction())
                .addAction(getCurrentConnectionIdsAction());
        return actionList.toString();
    }

    @Override
    protected String buildServiceStateXml() {
        // These five strings become the allowedValue entries of A_ARG_TYPE_ConnectionStatus, in
        // this order, and the list is copied when the state variable is built.
        List<String> upnpConnectionStatus = new ArrayList<String>();
        upnpConnectionStatus.add("OK");
        upnpConnectionStatus.add("ContentFormatMismatch");
        upnpConnectionStatus.add("InsufficientBandwidth");
        upnpConnectionStatus.add("UnreliableChannel");
        upnpConnectionStatus.add("Unknown");

        List<String> upnpDirection = new ArrayList<String>();
        upnpDirection.add("Input");
        upnpDirection.add("Output");

        ServiceStateTable table = new ServiceStateTable();
        // Only SourceProtocolInfo, SinkProtocolInfo and CurrentConnectionIDs are built with
        // sendEvents true and render sendEvents="yes"; every other entry renders "no". The
        // two-argument createStateVariable adds no allowed values, while the list overload adds an
        // allowedValueList.
        table.addStateVariable(createStateVariable("A_ARG_TYPE_ProtocolInfo","string"))
                .addStateVariable(createStateVariable("A_ARG_TYPE_ConnectionStatus","string", upnpConnectionStatus))
                .addStateVariable(createStateVariable("A_ARG_TYPE_AVTransportID", "i4"))
                .addStateVariable(createStateVariable("A_ARG_TYPE_RcsID", "i4"))
                .addStateVariable(createStateVariable("A_ARG_TYPE_ConnectionID", "i4"))
                .addStateVariable(createStateVariable("A_ARG_TYPE_ConnectionManager", "string"))
                .addStateVariable(createEventedStateVariable("SourceProtocolInfo", "string", true))
                .addStateVariable(createEventedStateVariable("SinkProtocolInfo", "string", true))
                .addStateVariable(createStateVariable("A_ARG_TYPE_Direction","string", upnpDirection))
                .addStateVariable(createEventedStateVariable("CurrentConnectionIDs", "string", true));
        return table.toString();
    }

    private ServiceDescriptor.Action2 getCurrentConnectionIdsAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        // The single output maps to the evented CurrentConnectionIDs variable, a string, not to
        // the i4 connection ID type.
        argumentList.add(createArgument("ConnectionIDs", "out", "CurrentConnectionIDs"));
        return createAction("GetCurrentConnectionIDs", argumentList);
    }


    private ServiceDescriptor.Action2 getProtocolInfoAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("Source", "out", "SourceProtocolInfo"));
        argumentList.add(createArgument("Sink", "out", "SinkProtocolInfo"));
        return super.createAction("GetProtocolInfo", argumentList);
    }

    private ServiceDescriptor.Action2 getCurrentConnectionInfoAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        // A_ARG_TYPE_ConnectionID serves both this input and the PeerConnectionID output below, so
        // both share its i4 type.
        argumentList.add(createArgument("ConnectionID", "in", "A_ARG_TYPE_ConnectionID"));
        argumentList.add(createArgument("RcsID", "out", "A_ARG_TYPE_RcsID"));
        argumentList.add(createArgument("AVTransportID", "out", "A_ARG_TYPE_AVTransportID"));
        argumentList.add(createArgument("ProtocolInfo", "out", "A_ARG_TYPE_ProtocolInfo"));
        argumentList.add(createArgument("PeerConnectionManager", "out", "A_ARG_TYPE_ConnectionManager"));
        argumentList.add(createArgument("PeerConnectionID", "out", "A_ARG_TYPE_ConnectionID"));
        argumentList.add(createArgument("Direction", "out", "A_ARG_TYPE_Direction"));
        argumentList.add(createArgument("Status", "out", "A_ARG_TYPE_ConnectionStatus"));
        return createAction("GetCurrentConnectionInfo", argumentList);
    }
}
