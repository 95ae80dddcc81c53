// Stand-in for the QAPM SDK's EventBuilder (Tencent, not served): fills an event; build gives its JSON text.
package com.tencent.qapmsdk.athena.eventcon.event;

import java.util.Map;

public class EventBuilder extends EventRecord {
    public EventBuilder(String name) {
        super(name);
    }

    public EventBuilder setValue(int value) {
        this.value = value;
        return this;
    }

    public EventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public EventBuilder setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public EventBuilder setCounts(Map<String, Integer> counts) {
        this.counts.putAll(counts);
        return this;
    }

    public String build() {
        return String.valueOf(toJson());
    }
}
