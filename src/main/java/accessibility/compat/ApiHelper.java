/*
 * Static helpers that each make one platform call on an ImageDecoder, DisplayCutout or View and
 * return nothing; the allocator and memory-size values are passed through as fixed integer
 * constants.
 */
package accessibility.compat;

import android.graphics.ImageDecoder;
import android.view.DisplayCutout;
import android.view.View;

public abstract class ApiHelper {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void readBottomSafeInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void markAsHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    /**
     * The cast throws ClassCastException when o is not an ImageDecoder.Source.
     */
    public static void checkImageSource(Object o) {
        ImageDecoder.Source source = (ImageDecoder.Source)o;
    }
}
