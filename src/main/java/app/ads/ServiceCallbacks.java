/*
 * Handlers for an incoming intent, a job start and a job stop.
 */
package app.ads;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    void handleIntent(Intent intent);

    void startJob(JobParameters params);

    boolean onStopJob(int startId);
}
