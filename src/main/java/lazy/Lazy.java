/*
 * Contract for holders that yield a value through getValue.
 */
package lazy;

public interface Lazy {

    Object getValue();

}
