/*
 * Opens the fragment's current video on click. An ACTION_VIEW intent with the vnd.youtube scheme
 * goes to an installed YouTube app. When startActivity throws ActivityNotFoundException, the same
 * id is opened as a watch URL by whatever handles web links. Both intents are built up front from
 * videoId.
 */
package app.exercise.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The action button under the YouTube page of the exercise demo: opens the video in the YouTube
 * app, or on the web when no app handles it.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int kind;
    public final YouTubeFragment owner;

    public VideoClickListener(YouTubeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        YouTubeFragment youTubeFragment = (YouTubeFragment) obj;
        // An empty video id opens nothing.
        if (!youTubeFragment.videoId.isEmpty()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youTubeFragment.videoId));
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youTubeFragment.videoId));
            // Tries the YouTube app first; if no activity handles that scheme, falls back
            // to the web page.
            try {
                youTubeFragment.startActivity(intent);
                return;
            } catch (ActivityNotFoundException unused) {
                // This second startActivity is not wrapped in a try, so an exception from it
                // propagates out of onClick.
                youTubeFragment.startActivity(intent2);
                return;
            }
        }
    }
}
