// Stand-in for the TuringFD SDK's Signatures (Tencent, not served): package signature digests; the stand-in collects none.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class Signatures {
    public static List<Filbert> getSignatures(Context context) {
        return Collections.emptyList();
    }
}
