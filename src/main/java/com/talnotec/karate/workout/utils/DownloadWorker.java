/*
 * Runs as a WorkManager task that walks two parallel arrays from its input data, fetching each URL
 * in turn and saving it to the matching path. The paths array must be at least as long as the URLs
 * array.
 */
package com.talnotec.karate.workout.utils;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the exercise videos: URL_LIST[i] is saved to FILE_PATH_LIST[i]. PROGRESS reports how
 * many files are done; the work fails at the first file that cannot be fetched.
 */
public class DownloadWorker extends Worker {
    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String[] urls = getInputData().getStringArray("URL_LIST");
        String[] paths = getInputData().getStringArray("FILE_PATH_LIST");
        for (int i = 0; i < urls.length; i++) {
            // Checked only between files, so a stop request lets the current download finish
            // first.
            if (isStopped()) {
                return Result.failure();
            }
            try {
                download(urls[i], new File(paths[i]));
            } catch (IOException e) {
                e.printStackTrace();
                return Result.failure();
            }
            // After the second of three files, PROGRESS is 2.
            setProgressAsync(new Data.Builder().putInt("PROGRESS", i + 1).build());
        }
        return Result.success();
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // Bytes go to a .part file first and are renamed only after the stream ends, so an
            // interrupted download never leaves a file under the final name.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            // Runs on every path, including a non-200 response and a failed rename.
            connection.disconnect();
        }
    }
}
