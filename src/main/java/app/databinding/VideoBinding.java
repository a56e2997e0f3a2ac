/*
 * Holds one mutable VideoView reference that callers set and read directly.
 */
package app.databinding;

import android.widget.VideoView;

/**
 * The video view of the demo's animation page.
 */
public final class VideoBinding {
    public VideoView videoView;
}
