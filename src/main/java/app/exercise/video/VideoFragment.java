/*
 * Plays a demo video in a loop, chosen by name from the fragment arguments. onCreate turns the
 * name into a playable URI string. It prefers a raw resource bundled with the app and falls back
 * to an .mp4 file in the app's files directory. The view is a bare FrameLayout into which
 * inflateVideoLayout places the video layout, refreshing the shared binding field each time;
 * onViewCreated and onConfigurationChanged each load the URI into the newly bound VideoView and
 * start it.
 */
package app.exercise.video;

import app.ui.LoopingPreparedListener;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.VideoBinding;
import com.talnotec.karate.workout.R;
import androidx.fragment.app.Fragment;

public class VideoFragment extends Fragment {
    private static final String ARG_VIDEO = "video_demo";
    public VideoBinding binding;
    public String videoName;

    public String videoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            videoName = arguments.getString(ARG_VIDEO);
            // getIdentifier returns 0 when no raw resource has that name; a null name becomes the
            // text "null" through the string concatenation.
            int resId = requireContext().getResources().getIdentifier(videoName + "", "raw", requireContext().getPackageName());
            if (resId > 0) {
                videoUri = "android.resource://"+requireContext().getPackageName()+"/"+resId;
            }else {
                // With no raw match, the name kata1 maps to <filesDir>/kata1.mp4.
                videoUri = new StringBuilder().append(requireContext().getFilesDir()).append("/").append(videoName).append(".mp4").toString();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the layout in a FrameLayout lets later re-inflation swap only its child while
        // the fragment keeps the same root view.
        ViewGroup frame = new FrameLayout(getContext());
        inflateVideoLayout(frame);
        return frame;
    }

    /**
     * Runs after onCreateView, so binding already points at the VideoView inflated there.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((VideoView) binding.videoView).setVideoURI(Uri.parse(videoUri));
        ((VideoView) binding.videoView).setOnPreparedListener(new LoopingPreparedListener(3));
        ((VideoView) binding.videoView).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater.from(getContext());
        // getView returns the FrameLayout made in onCreateView; re-inflating replaces its child
        // and the binding, so the new VideoView must be given the URI and started again.
        inflateVideoLayout((ViewGroup) getView());
        ((VideoView) binding.videoView).setVideoURI(Uri.parse(videoUri));
        ((VideoView) binding.videoView).setOnPreparedListener(new LoopingPreparedListener(2));
        ((VideoView) binding.videoView).start();
    }

    public void inflateVideoLayout(ViewGroup parent) {
        // Clearing first keeps the container holding a single video layout across repeated calls.
        parent.removeAllViewsInLayout();
        // No parent is passed and attachToRoot is false, so the inflated tree is added to parent
        // by hand below.
        View layout = getLayoutInflater().inflate(2131558573, null, false);
        VideoView videoView = (VideoView) layout.findViewById(R.id.video_demo);
        // A layout without the video view fails fast with a NullPointerException naming the
        // expected resource.
        if (videoView == null) {
            String message = "Missing required view with ID: ".concat(layout.getResources().getResourceName(2131363045));
            throw new NullPointerException(message);
        }
        ConstraintLayout root = (ConstraintLayout) layout;
        VideoBinding videoBinding = new VideoBinding();
        videoBinding.videoView = videoView;
        // Replacing the binding makes every later call use the VideoView just inflated.
        binding = videoBinding;
        parent.addView(root);
    }
}
