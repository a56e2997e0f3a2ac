/*
 * Callback that takes one Item value through its single accept method.
 */
package app.listener;

public interface ItemListener {

    void accept(Item value);
}
