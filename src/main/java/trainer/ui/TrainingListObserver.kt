/*
 * Takes a new exercise list for the training preview and makes it ready to play. The list replaces
 * the adapter's items and the loading text is hidden. Each exercise's videoUrl is then set to a
 * raw resource URI, to an existing file under filesDir, or to the filesDir path of a clip not yet
 * stored. The missing clips go to DownloadWorker in one WorkManager request as two string arrays
 * of the same length. DownloadProgressObserver, given the URL list and mode 0, then follows that
 * one request while the Start button stays disabled.
 */
package trainer.ui

import android.app.DownloadManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity
import com.talnotec.karate.workout.model.Exercise
import com.talnotec.karate.workout.utils.DownloadWorker
import java.io.File

/**
 * Shows the training preview's techniques and queues the download of the videos that are not on
 * the device yet, from the media host (setting media_base_url).
 */
class TrainingListObserver(val target: Any) : Observer<Any?> {
    override fun onChanged(arg0: Any?) {
        // The observed value must be a non-null List<Exercise>, or the cast throws before any UI
        // is touched.
        val list = arg0 as List<Exercise>;
        val t = target as PreviewTrainingActivity;
        val adapter = t.exerciseAdapter;
        val items = adapter.items;
        // The adapter's own list object is cleared and refilled rather than replaced, and
        // notifyDataSetChanged then redraws every row from it.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        (t.binding.textLoading as TextView).visibility = View.GONE;
        val downloadManager = t.getSystemService("download") as DownloadManager?;
        val urlList = ArrayList<String>();
        val pathList = ArrayList<String>();
        // bundled raw videos first, then already downloaded files, the rest gets queued for download
        for (exercise in list) {
            // For an exercise named Kick the clip is Kick.mp4, and the same name without the
            // extension is the raw resource name looked up next.
            val fileName = "" + exercise.name + ".mp4";
            // A raw resource named after the exercise takes priority over any file, and
            // getIdentifier returns 0 when there is none.
            val identifier = t.resources.getIdentifier("" + exercise.name, "raw", t.packageName);
            if (identifier > 0) {
                exercise.videoUrl = "android.resource://" + t.packageName + "/" + identifier;
            } else {
                var exists: Boolean;
                try {
                    // Any exception from the existence check counts as a missing file, so the clip
                    // is queued for download instead of the observer failing.
                    exists = File(t.filesDir.toString() + "/" + fileName).exists();
                } catch (e: Exception) {
                    e.printStackTrace();
                    exists = false;
                }
                if (exists) {
                    exercise.videoUrl = t.filesDir.toString() + "/" + fileName;
                } else {
                    // A missing file still gets its final path now, so videoUrl is set
                    // before the download has finished.
                    exercise.videoUrl = t.filesDir.toString() + "/" + fileName;
                    // urlList and pathList grow together, so index i of one matches index
                    // i of the other for the worker.
                    urlList.add(t.getString(R.string.media_base_url) + "/videos/" + fileName);
                    pathList.add(t.filesDir.toString() + "/" + fileName);
                }
            }
        }
        // Work is queued only when at least one clip is missing. When every clip is bundled or
        // already stored, the else branch sets the bar to 100 of 100 so it reads complete, and it
        // leaves the Start button's state untouched.
        if (!urlList.isEmpty()) {
            val data = Data.Builder()
                .putStringArray("URL_LIST", urlList.toTypedArray())
                .putStringArray("FILE_PATH_LIST", pathList.toTypedArray())
                .build();
            // One request carries every missing clip. The bar's max then becomes the file count, 3
            // for three missing clips, instead of the 100 used when nothing is missing.
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setInputData(data)
                .build();
            (t.binding.progressDownload as ProgressBar).max = urlList.size;
            (t.binding.btnStart as FrameLayout).isEnabled = false;
            // All pending WorkManager work is cancelled before the new download is queued,
            // not just earlier downloads for this screen.
            WorkManager.getInstance(t).cancelAllWork();
            WorkManager.getInstance(t).enqueue(request);
            // The LiveData is looked up by this request's id, so only this download is followed.
            // Observing with the activity as owner stops updates once it is destroyed.
            WorkManager.getInstance(t).getWorkInfoByIdLiveData(request.id)
                .observe(t, DownloadProgressObserver(t, urlList, 0));
        } else {
            (t.binding.progressDownload as ProgressBar).max = 100;
            (t.binding.progressDownload as ProgressBar).progress = 100;
        }
    }
}
