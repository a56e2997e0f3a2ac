/*
 * Holds the training preview's download bar, its text, the start button and the loading text,
 * found once by id. inflate builds the layout with no parent, so the caller attaches root itself.
 */
package com.talnotec.karate.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.talnotec.karate.workout.R;

/**
 * Views of the training preview layout (R.layout.activity_preview_training). The download bar and
 * the start button are each known under two names.
 */
public final class ActivityPreviewTrainingBinding {
    public final View root;
    public final View progressBar;
    public final View progressDownload;
    public final View progressText;
    public final View downloadButton;
    public final View btnStart;
    public final View textLoading;

    private ActivityPreviewTrainingBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progress_ready_bottom);
        // An alias of progressBar; both fields hold the same view, as do downloadButton and
        // btnStart.
        progressDownload = progressBar;
        progressText = root.findViewById(R.id.txt_start);
        downloadButton = root.findViewById(R.id.btn_goto);
        btnStart = downloadButton;
        // The loading text, the one view this binding has beyond the day preview's.
        textLoading = root.findViewById(R.id.txt_loading);
    }

    public static ActivityPreviewTrainingBinding inflate(LayoutInflater inflater) {
        return new ActivityPreviewTrainingBinding(inflater.inflate(R.layout.activity_preview_training, null, false));
    }
}
