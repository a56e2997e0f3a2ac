/*
 * Holds the day preview's download bar, the text under it and the start button, found once by id
 * when bind wraps a view that is already inflated.
 */
package com.talnotec.karate.workout.databinding;

import android.view.View;

import com.talnotec.karate.workout.R;

/**
 * Views of the day preview layout (R.layout.activity_preview) that its video download updates; the
 * download bar and the start button are each known under two names.
 */
public final class ActivityPreviewBinding {
    public final View root;
    public final View progressBar;
    public final View progressDownload;
    public final View progressText;
    public final View downloadButton;
    public final View btnStart;

    private ActivityPreviewBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progress_ready_bottom);
        // An alias, not a second view: both names point at one object, so a change through either
        // shows in both.
        progressDownload = progressBar;
        progressText = root.findViewById(R.id.txt_start);
        downloadButton = root.findViewById(R.id.btn_goto);
        btnStart = downloadButton;
    }

    public static ActivityPreviewBinding bind(View root) {
        return new ActivityPreviewBinding(root);
    }
}
