/*
 * Defers a service load until call() runs: it prepares the owner's service, then loads with the
 * stored config and args.
 */
package app.ads;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    public final int kind;
    public final Config config;
    public final Bundle args;
    public final DeferredOwner owner;

    public DeferredCall(DeferredOwner owner, Config config, Bundle args, int n) {
        this.kind = n;
        this.config = config;
        this.args = args;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Both branches run the same steps, so kind does not change the result; prepare always
        // runs before load.
        switch (this.kind) {
            default: {
                DeferredOwner fallbackOwner = this.owner;
                fallbackOwner.service.prepare();
                return fallbackOwner.service.load(this.config, this.args);
            }
            case 0: {
                DeferredOwner deferredOwner = this.owner;
                deferredOwner.service.prepare();
                return deferredOwner.service.load(this.config, this.args);
            }
        }
    }
}
