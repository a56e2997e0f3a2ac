/*
 * Abstract Drawable that is also a Drawable callback and wrapper; subclasses implement
 * updateDrawable.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.WrappedDrawable;

public abstract class DrawableHost extends Drawable implements Drawable.Callback, WrappedDrawable {

    public abstract void updateDrawable(Drawable drawable);

}
