/*
 * Immutable size record with a type, index and name, whose two dimensions are read one at a time
 * through valueAt.
 */
package app.ui;

public final class SizeSpec {
    public final int type;
    public final int index;
    public final String name;
    public final float width;
    public final float height;

    /**
     * Argument order differs from field order: width and height come first, then type, index and
     * name.
     */
    public SizeSpec(float f, float f2, int i, int i2, String str) {
        this.type = i;
        this.index = i2;
        this.name = str;
        this.width = f;
        this.height = f2;
    }

    // 0 selects the width, 1 the height; any other index yields 0
    public final float valueAt(int i) {
        if (i == 0) {
            return this.width;
        }
        return i == 1 ? this.height : 0.0f;
    }
}
