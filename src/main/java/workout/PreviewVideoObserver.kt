/*
 * Runs when the day preview's exercise list changes and gives every exercise a videoUrl. That is a
 * raw resource URI when the app bundles the clip, otherwise the filesDir path where the clip is or
 * will be written. Missing clips go to one DownloadWorker request as matching URL and path arrays,
 * and DownloadProgressObserver, given mode 1, watches that request. Unlike the training list
 * observer, it changes no adapter or loading text, only videoUrl and the download UI.
 */
package workout

import android.app.DownloadManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.Exercise
import com.talnotec.karate.workout.utils.DownloadWorker
import trainer.ui.DownloadProgressObserver
import java.io.File

/**
 * The day preview's exercise videos: those not on the device yet are fetched from the media host
 * (setting media_base_url) while the Go button waits.
 */
class PreviewVideoObserver(val target: Any) : Observer<Any?> {
    override fun onChanged(arg0: Any?) {
        val list = arg0 as List<Exercise>;
        val t = target as PreviewActivity;
        val downloadManager = t.getSystemService("download") as DownloadManager?;
        val urlList = ArrayList<String>();
        val pathList = ArrayList<String>();
        // bundled raw videos first, then already downloaded files, the rest gets queued for download
        for (exercise in list) {
            val fileName = "" + exercise.name + ".mp4";
            // A positive id means the clip ships in res/raw. Its URI is built from the package
            // name and that numeric id, so no file lookup is needed.
            val identifier = t.resources.getIdentifier("" + exercise.name, "raw", t.packageName);
            if (identifier > 0) {
                exercise.videoUrl = "android.resource://" + t.packageName + "/" + identifier;
                // Exercises found as a raw resource or an existing file are skipped, so
                // only missing files are queued for download.
                continue;
            }
            var exists: Boolean;
            // Any exception from the existence check is treated as a missing file, so the clip is
            // queued instead of the observer failing.
            try {
                exists = File(t.filesDir.toString() + "/" + fileName).exists();
            } catch (e: Exception) {
                e.printStackTrace();
                exists = false;
            }
            if (exists) {
                exercise.videoUrl = t.filesDir.toString() + "/" + fileName;
                continue;
            }
            // The final path is assigned before the worker runs. Each missing clip adds one URL
            // and one path in the same pass, keeping the two arrays the same length.
            exercise.videoUrl = t.filesDir.toString() + "/" + fileName;
            urlList.add(t.getString(R.string.media_base_url) + "/videos/" + fileName);
            pathList.add(t.filesDir.toString() + "/" + fileName);
        }
        // An empty urlList means every clip is bundled or already stored, so no work is queued and
        // the bar is shown full at 100 of 100.
        if (!urlList.isEmpty()) {
            val data = Data.Builder()
                .putStringArray("URL_LIST", urlList.toTypedArray())
                .putStringArray("FILE_PATH_LIST", pathList.toTypedArray())
                .build();
            // The Go button is disabled only on this branch. The else branch leaves its enabled
            // state as it is.
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setInputData(data)
                .build();
            (t.binding.progressDownload as ProgressBar).max = urlList.size;
            (t.binding.btnStart as FrameLayout).isEnabled = false;
            // Unlike the training preview, other work is not cancelled here, so earlier queued
            // downloads keep running alongside this one.
            WorkManager.getInstance(t).enqueue(request);
            // Looking up by the request id ties the observer to this request alone, and the
            // activity as owner stops updates once it is destroyed.
            WorkManager.getInstance(t).getWorkInfoByIdLiveData(request.id)
                .observe(t, DownloadProgressObserver(t, urlList, 1));
        } else {
            (t.binding.progressDownload as ProgressBar).max = 100;
            (t.binding.progressDownload as ProgressBar).progress = 100;
        }
    }
}
