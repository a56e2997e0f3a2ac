package drawable;

import android.graphics.drawable.Drawable;

/**
 * Drawable that is also a Drawable.Callback; concrete subclasses must supply updateDrawable.
 */
public abstract class DrawableHost extends Drawable implements Drawable.Callback, DrawableHolder {

    public abstract void updateDrawable(Drawable drawable);

}
