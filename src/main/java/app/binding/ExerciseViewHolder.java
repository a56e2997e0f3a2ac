/*
 * Plain holder for the rest screen's views: the ad banner, the arc progress, the video, and the
 * texts and buttons around them. Every view field starts null and is assigned from outside, so
 * reading one before it is set gives null. kind is fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;

/**
 * Views of the rest screen (R.layout.b_exercise_video), filled in by ExerciseVideoFragment.
 */
public final class ExerciseViewHolder {
    public final int kind;
    public AdView adView;
    public ImageView previousImage;
    public ArcProgress progressView;
    public TextView extraTimeButton;
    public TextView hintText;
    public TextView timeText;
    public TextView descriptionText;
    public TextView finishButton;
    public TextView previousText;
    public TextView difficultyText;
    public TextView countText;
    public VideoView videoView;

    public ExerciseViewHolder(int kind) {
        this.kind = kind;
    }
}
