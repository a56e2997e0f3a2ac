/*
 * Shared default entry built from STRING and INT64, with 0L as its default value.
 */
package app.stats.proto;

import com.google.protobuf.H_2;
import com.google.protobuf.v0_2;

public abstract class CounterEntryDefaults {
    public static final H_2 defaultEntry = new H_2(v0_2.STRING, v0_2.INT64, 0L);
}
