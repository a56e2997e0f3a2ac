/*
 * Mutating builder for StatsMessage: each setter calls m() and then writes into b, cast to
 * StatsMessage, through StatsMessage's static setters, so every change lands on that one held
 * message.
 */
package app.stats.proto;

import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

public final class StatsBuilder extends n_2 {
    public final void setDetails(StatsMessage statsMessage) {
        m();
        StatsMessage.setDetails((StatsMessage) b, statsMessage);
    }

    public final void putCounter(String str, long j) {
        // A null key throws NullPointerException here, before any write; putting a key that is
        // already present replaces its value.
        str.getClass();
        m();
        StatsMessage.mutableCounters((StatsMessage) b).put(str, Long.valueOf(j));
    }

    public final void setTotal(long j) {
        m();
        StatsMessage.setTotal((StatsMessage) b, j);
    }

    public StatsBuilder(p_2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setMax(long j) {
        m();
        StatsMessage.setMax((StatsMessage) b, j);
    }

    public final void setName(String str) {
        m();
        StatsMessage.setName((StatsMessage) b, str);
    }
}
