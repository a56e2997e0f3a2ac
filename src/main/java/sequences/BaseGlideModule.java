/*
 * Abstract Glide AppGlideModule subclass that adds no members of its own.
 */
package sequences;

public abstract class BaseGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
