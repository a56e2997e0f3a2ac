/*
 * Runnable that passes its stored ProductItem to ProductCatalog.process when run. Both switch
 * branches make the same call, so kind does not change what happens.
 */
package app.core;

import catalog.ProductCatalog;

import product.ProductItem;

public final class TaskRunner implements Runnable {
    public final ProductItem argument;
    public final int kind;
    public final ProductCatalog target;

    /**
     * The fields are fixed here, so each run repeats the same process call.
     */
    public TaskRunner(ProductCatalog catalog, ProductItem item, int i) {
        this.kind = i;
        this.target = catalog;
        this.argument = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.process(this.argument);
                return;
            default:
                this.target.process(this.argument);
                return;
        }
    }
}
