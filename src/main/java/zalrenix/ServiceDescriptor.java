/*
 * Builds a UPnP service description document as an XML string. Subclasses supply the action list
 * and state table fragments, and getScpdXml places them after a fixed specVersion 1.0 inside the
 * scpd root. The nested types form a small tree, an ActionList of Action2 each holding an
 * ArgumentList of Argument, and a ServiceStateTable of StateVariable with an optional
 * AllowedValueList or AllowedValueRange, whose toString methods each render their own element and
 * call their children's. Subclasses build the tree through the protected create helpers, and every
 * fragment comes from MessageFormat patterns that insert values without escaping.
 */
package zalrenix;

import android.text.TextUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class ServiceDescriptor {
    /**
     * Calls both abstract builders on every invocation and places their fragments after
     * specVersion, action list first; an empty action list adds nothing because ActionList returns
     * an empty string. The body is then wrapped in the scpd root after an XML declaration naming
     * utf-8.
     */
    public String getScpdXml() {
        StringBuffer sb = new StringBuffer();
        StringBuffer xml = new StringBuffer();

        sb.append("<specVersion><major>1</major><minor>0</minor></specVersion>");
        sb.append(buildActionListXml());
        sb.append(buildServiceStateXml());

        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        // A literal apostrophe added to any pattern in this class would be taken as a
        // MessageFormat quote and dropped, so it would have to be doubled.
        xml.append(getMessageFormat().format("<scpd xmlns=\"urn:schemas-tencent-com:service-1-0\">{0}</scpd>", new Object[]{sb}));
        return xml.toString();
    }

    protected abstract String buildActionListXml();

    protected abstract String buildServiceStateXml();

    /**
     * Pairs an action name with its arguments; toString needs argumentList to be non-null, which
     * createAction always ensures.
     */
    public static class Action2 {
        public String name;
        public ArgumentList argumentList;

        public Action2(String name, ArgumentList argumentList) {
            this.name = name;
            this.argumentList = argumentList;
        }

        public static Action2 create(String name, ArgumentList argumentList) {
            return new Action2(name, argumentList);
        }

        public String toString() {
            StringBuffer xml = new StringBuffer();
            xml.append(getMessageFormat().format("<name>{0}</name>", new Object[]{this.name}))
                    .append(this.argumentList.toString());
            // Renders the name element followed by the argument list inside an action element; an
            // action with no arguments gets no argumentList element.
            return getMessageFormat().format("<action>{0}</action>", new Object[]{xml});
        }
    }

    public static class ActionList {
        public List<Action2> actions;

        public ActionList() {
        }

        /**
         * Ignores null, creates the backing list on the first real action, and returns this so
         * calls can be chained.
         */
        public ActionList addAction(Action2 action) {
            if (action != null) {
                if (actions == null) {
                    actions = new ArrayList<Action2>();
                }
                actions.add(action);
            }
            return this;
        }

        public String toString() {
            // An empty or never-filled list renders as an empty string, leaving no actionList
            // element at all.
            if (actions == null || actions.size() == 0) {
                return "";
            }
            StringBuffer xml = new StringBuffer();
            for (Action2 action : actions) {
                xml.append(action.toString());
            }

            return getMessageFormat().format("<actionList>{0}</actionList>", new Object[]{xml});
        }
    }

    public static class Argument {
        public String name;
        public String direction;
        public String relatedStateVariable;

        public Argument(String name, String direction, String relatedStateVariable) {
            this.name = name;
            this.direction = direction;
            this.relatedStateVariable = relatedStateVariable;
        }

        public static Argument create(String name, String direction, String relatedStateVariable){
            return new Argument(name, direction, relatedStateVariable);
        }

        /**
         * Writes name, direction and relatedStateVariable in that order, each inserted as given
         * with no escaping or checking.
         */
        public String toString() {
            StringBuffer xml = new StringBuffer();
            xml.append(getMessageFormat().format("<name>{0}</name>", new Object[]{this.name}))
                    .append(getMessageFormat().format("<direction>{0}</direction>", new Object[]{this.direction}))
                    .append(getMessageFormat().format("<relatedStateVariable>{0}</relatedStateVariable>", new Object[]{this.relatedStateVariable}));
            return getMessageFormat().format("<argument>{0}</argument>", new Object[]{xml});
        }
    }

    public static class ArgumentList {
        public List<Argument> arguments;

        /**
         * Skips null, creates the list lazily and returns this for chaining, just as
         * ActionList.addAction does.
         */
        public ArgumentList addArgument(Argument arg) {
            if (arg != null) {
                if (this.arguments == null) {
                    this.arguments = new ArrayList<Argument>();
                }
                this.arguments.add(arg);
            }
            return this;
        }

        public String toString() {
            if (arguments == null || arguments.size() == 0) {
                return "";
            }
            StringBuffer xml = new StringBuffer();
            for (Argument argu : arguments) {
                xml.append(argu.toString());
            }

            return getMessageFormat().format("<argumentList>{0}</argumentList>", new Object[]{xml});
        }
    }

    public static class ServiceStateTable {
        public List<StateVariable> stateVariables;

        public ServiceStateTable() {
        }

        public ServiceStateTable addStateVariable(StateVariable variable) {
            if (variable != null) {
                if (this.stateVariables == null) {
                    this.stateVariables = new ArrayList<StateVariable>();
                }
                this.stateVariables.add(variable);
            }
            return this;
        }

        public String toString() {
            // Only a null list is checked, but because the list is created on the first non-null
            // add, a table with no variables still renders as an empty string.
            if (this.stateVariables == null) {
                return "";
            }
            StringBuffer xml = new StringBuffer();
            for (StateVariable stateVariable : stateVariables) {
                xml.append(stateVariable.toString());
            }

            return getMessageFormat().format("<serviceStateTable>{0}</serviceStateTable>", new Object[]{xml});
        }
    }

    public static class StateVariable {
        public String name;
        public String dataType;
        public String defaultValue;
        public boolean sendEvents = false;
        public AllowedValueRange allowedValueRange;
        public AllowedValueList allowedValueList;

        public StateVariable(String name, String dataType) {
            this.name = name;
            this.dataType = dataType;
        }

        public void setAllowedValueList(AllowedValueList allowedValueList) {
            this.allowedValueList = allowedValueList;
        }

        public void setSendEvents(boolean sendEvents) {
            this.sendEvents = sendEvents;
        }

        public void setAllowedValueRange(AllowedValueRange allowedValueRange) {
            this.allowedValueRange = allowedValueRange;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public static StateVariable create(String name, String dataType) {
            return new StateVariable(name, dataType);
        }

        /**
         * Child elements go in the order name, dataType, defaultValue, allowedValueList,
         * allowedValueRange, and defaultValue is left out when null or empty. A non-evented Mute
         * of type boolean renders as <stateVariable
         * sendEvents="no"><name>Mute</name><dataType>boolean</dataType></stateVariable>.
         */
        public String toString() {
            StringBuffer xml = new StringBuffer();
            xml.append(getMessageFormat().format("<name>{0}</name>", new Object[]{this.name}))
                    .append(getMessageFormat().format("<dataType>{0}</dataType>", new Object[]{this.dataType}));
            if (!TextUtils.isEmpty(this.defaultValue)) {
                xml.append(getMessageFormat().format("<defaultValue>{0}</defaultValue>", new Object[]{this.defaultValue}));
            }
            if (this.allowedValueList != null) {
                xml.append(this.allowedValueList.toString());
            }
            if (this.allowedValueRange != null) {
                xml.append(this.allowedValueRange.toString());
            }
            String sendEvents = this.sendEvents ? "yes" : "no";
            // The pattern uses {1} before {0}; MessageFormat matches placeholders by index, not
            // position, so the attribute gets sendEvents and the body gets xml.
            return getMessageFormat().format("<stateVariable sendEvents=\"{1}\">{0}</stateVariable>", new Object[]{xml, sendEvents});
        }
    }

    public static class AllowedValueRange {
        public String minimum;
        public String maximum;
        public String step;

        public AllowedValueRange(String minimum, String maximum, String step) {
            this.minimum = minimum;
            this.maximum = maximum;
            this.step = step;
        }

        /**
         * Each bound is written only when non-empty, but the allowedValueRange wrapper is always
         * written, so a range with all three empty renders as an empty element.
         */
        public String toString() {
            StringBuffer xml = new StringBuffer();

            if (!TextUtils.isEmpty(minimum)) {
                xml.append(getMessageFormat().format("<minimum>{0}</minimum>", new Object[]{minimum}));
            }

            if (!TextUtils.isEmpty(maximum)) {
                xml.append(getMessageFormat().format("<maximum>{0}</maximum>", new Object[]{maximum}));
            }

            if (!TextUtils.isEmpty(step)) {
                xml.append(getMessageFormat().format("<step>{0}</step>", new Object[]{step}));
            }

            return getMessageFormat().format("<allowedValueRange>{0}</allowedValueRange>", new Object[]{xml});
        }
    }

    public static class AllowedValueList {
        public List<String> values;

        /**
         * Copies the caller's list, so later changes to it do not reach this variable; a null list
         * throws from addAll, which is why the create helpers check for null first.
         */
        public AllowedValueList(List<String> values) {
            this.values = new ArrayList<String>();
            this.values.addAll(values);
        }

        public String toString() {
            if (this.values == null || this.values.size() == 0) {
                return "";
            }
            StringBuffer xml = new StringBuffer();
            for (String val : values) {
                xml.append(getMessageFormat().format("<allowedValue>{0}</allowedValue>", new Object[]{val}));
            }
            return getMessageFormat().format("<allowedValueList>{0}</allowedValueList>", new Object[]{xml.toString()});
        }
    }

    /**
     * Copies args into a fresh ArgumentList, skipping null entries; an empty list yields an action
     * without an argumentList element, and a null list throws.
     */
    protected Action2 createAction(String name, List<Argument> args) {
        ArgumentList argumentList = new ArgumentList();
        for (Argument arg : args) {
            argumentList.addArgument(arg);
        }

        return Action2.create(name, argumentList);
    }

    protected Argument createArgument(String name, String direction, String relatedStateVariable) {
        return Argument.create(name, direction, relatedStateVariable);
    }


    /**
     * A null valueList means no allowed-value restriction, while a non-null but empty list adds an
     * AllowedValueList that renders as nothing.
     */
    protected StateVariable createStateVariable(String name, String dataType, List<String> valueList) {
        StateVariable stateVariable = StateVariable.create(name, dataType);
        if (valueList != null) {
            stateVariable.setAllowedValueList(new AllowedValueList(valueList));
        }
        return stateVariable;
    }

    /**
     * An empty or null defaultValue is stored but left out of the XML by StateVariable.toString.
     */
    protected StateVariable createStateVariableWithDefault(String name, String dataType, String defaultValue, List<String> valueList) {
        StateVariable stateVariable = StateVariable.create(name, dataType);
        stateVariable.setDefaultValue(defaultValue);
        if (valueList != null) {
            stateVariable.setAllowedValueList(new AllowedValueList(valueList));
        }
        return stateVariable;
    }

    protected StateVariable createEventedStateVariable(String name, String dataType, boolean sendEvents) {
        StateVariable stateVariable = StateVariable.create(name, dataType);
        stateVariable.setSendEvents(sendEvents);
        return stateVariable;
    }

    protected StateVariable createStateVariable(String name, String dataType) {
        return StateVariable.create(name, dataType);
    }

    protected StateVariable createStateVariableSimple(String name, String dataType) {
        return createStateVariable(name, dataType);
    }

    /**
     * A null range leaves the variable without an allowedValueRange element.
     */
    protected StateVariable createStateVariableWithRange(String name, String dataType, AllowedValueRange range) {
        StateVariable stateVariable = StateVariable.create(name, dataType);
        if (range != null) {
            stateVariable.setAllowedValueRange(range);
        }

        return stateVariable;
    }

    private static volatile MessageFormat cachedFormat;

    /**
     * Creates the instance lazily with double-checked locking on the volatile field, locking
     * MessageFormat.class, which PlayerStatus also locks for its own instance.
     */
    private static MessageFormat getMessageFormat() {
        if (cachedFormat == null) {
            synchronized (MessageFormat.class) {
                if (cachedFormat == null) {
                    cachedFormat = new MessageFormat("");
                }
            }
        }

        return cachedFormat;
    }
}
