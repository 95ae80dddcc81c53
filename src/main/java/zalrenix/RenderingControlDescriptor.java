/*
 * Describes a rendering control service with eight actions, for reading and setting mute and
 * volume, reading the decibel volume and its range, and listing or selecting presets, plus the
 * state variables they reference. Every action takes an InstanceID of type ui4 first, and all but
 * the two preset actions also take a Channel whose only allowed value is Master. LastChange is the
 * only evented variable, and no action argument refers to it.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.List;

public class RenderingControlDescriptor extends ServiceDescriptor {

    @Override
    protected String buildActionListXml() {
        ActionList actionList = new ActionList();
        // Actions appear in the XML in this chained order, which does not depend on the order the
        // builder methods are declared below.
        actionList.addAction(getMuteAction())
                .addAction(getVolumeAction())
                .addAction(getVolumeDBAction())
                .addAction(getVolumeDBRangeAction())
                .addAction(listPresetsAction())
                .addAction(selectPresetAction())
                .addAction(setMuteAction())
                .addAction(setVolumeAction());
        return actionList.toString();
    }

    @Override
    protected String buildServiceStateXml() {
        List<String> channels = new ArrayList<String>();
        channels.add("Master");

        // presetList and presetNameList hold the same single value and feed two different
        // variables, PresetNameList and A_ARG_TYPE_PresetName.
        List<String> presetList = new ArrayList<String>();
        presetList.add("FactoryDefaults");

        List<String> presetNameList = new ArrayList<String>();
        presetNameList.add("FactoryDefaults");

        ServiceStateTable table = new ServiceStateTable();
        // The ranges render as allowedValueRange elements: Volume gives minimum 0, maximum 100 and
        // step 1, while VolumeDB's null step is skipped by TextUtils.isEmpty, leaving only -32767
        // and 32767.
        table.addStateVariable(createEventedStateVariable("LastChange","string", true))
                .addStateVariable(createStateVariable("A_ARG_TYPE_Channel","string", channels))
                .addStateVariable(createStateVariable("A_ARG_TYPE_InstanceID", "ui4"))
                .addStateVariable(createStateVariableWithRange("Volume", "ui2", new AllowedValueRange("0", "100", "1")))
                .addStateVariable(createStateVariable("Mute", "boolean"))
                .addStateVariable(createStateVariable("PresetNameList", "string", presetList))
                .addStateVariable(createStateVariable("A_ARG_TYPE_PresetName", "string", presetNameList))
                .addStateVariable(createStateVariableWithRange("VolumeDB", "i2", new AllowedValueRange("-32767", "32767", null)));

        return table.toString();
    }

    private ServiceDescriptor.Action2 setVolumeAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("Channel", "in", "A_ARG_TYPE_Channel"));
        // DesiredVolume is tied to Volume, so clients read its 0 to 100 range in steps of 1 from
        // the state table, not from this argument.
        argumentList.add(createArgument("DesiredVolume", "in", "Volume"));
        return super.createAction("SetVolume", argumentList);
    }

    private ServiceDescriptor.Action2 setMuteAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("Channel", "in", "A_ARG_TYPE_Channel"));
        // DesiredMute here and CurrentMute in GetMute both use the boolean Mute variable.
        argumentList.add(createArgument("DesiredMute", "in", "Mute"));
        return createAction("SetMute", argumentList);
    }

    private Action2 selectPresetAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("PresetName", "in", "A_ARG_TYPE_PresetName"));
        return createAction("SelectPreset", argumentList);
    }

    private ServiceDescriptor.Action2 listPresetsAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        // The output maps to PresetNameList, whose allowed values list only FactoryDefaults.
        argumentList.add(createArgument("CurrentPresetNameList", "out", "PresetNameList"));
        return createAction("ListPresets", argumentList);
    }

    /**
     * MinValue and MaxValue both map to VolumeDB, so they carry its i2 type and its -32767 to
     * 32767 range.
     */
    private ServiceDescriptor.Action2 getVolumeDBRangeAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("Channel", "in", "A_ARG_TYPE_Channel"));
        argumentList.add(createArgument("MinValue", "out", "VolumeDB"));
        argumentList.add(createArgument("MaxValue", "out", "VolumeDB"));
        return createAction("GetVolumeDBRange", argumentList);
    }

    /**
     * CurrentVolume here maps to VolumeDB, while the argument of the same name in GetVolume maps
     * to Volume.
     */
    private ServiceDescriptor.Action2 getVolumeDBAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("Channel", "in", "A_ARG_TYPE_Channel"));
        argumentList.add(createArgument("CurrentVolume", "out", "VolumeDB"));
        return createAction("GetVolumeDB", argumentList);
    }

    private ServiceDescriptor.Action2 getVolumeAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("Channel", "in", "A_ARG_TYPE_Channel"));
        argumentList.add(createArgument("CurrentVolume", "out", "Volume"));
        return createAction("GetVolume", argumentList);
    }

    private ServiceDescriptor.Action2 getMuteAction() {
        List<ServiceDescriptor.Argument> argumentList = new ArrayList<ServiceDescriptor.Argument>();
        argumentList.add(createArgument("InstanceID", "in", "A_ARG_TYPE_InstanceID"));
        argumentList.add(createArgument("Channel", "in", "A_ARG_TYPE_Channel"));
        argumentList.add(createArgument("CurrentMute", "out", "Mute"));
        return createAction("GetMute", argumentList);
    }
}
