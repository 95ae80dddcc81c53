// Stand-in for the QAPM SDK's MetaSerializable (Tencent, not served): a record that turns itself into a report line.
package com.tencent.qapmsdk.base.reporter.meta;

public interface MetaSerializable {
    String metaSerialize();
}
