/*
 * Synchronous task that performs one push-amp sync. It gets the controller from PushAmpProvider
 * and stops if the controller refuses to sync. Otherwise it builds a SyncRequest from the
 * repository's default request data, last sync time and the onAppOpen flag, hands it to the
 * controller, and then reports any given job as complete.
 */
package com.moengage.pushamp.repository.remote;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.executor.SdkTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.model.JobParameters;
import com.moengage.pushamp.PushAmpController;
import com.moengage.pushamp.PushAmpProvider;
import com.moengage.pushamp.repository.model.SyncRequest;

public class PushAmpServerSyncTask extends SdkTask {

    private boolean onAppOpen;
    private JobParameters jobRequest;

    public PushAmpServerSyncTask(Context context, boolean onAppOpen, JobParameters jobRequest) {
        super(context);
        this.onAppOpen = onAppOpen;
        this.jobRequest = jobRequest;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.info("PushAmp_PushAmpServerSyncTask execute() : Executing task");

            PushAmpController pushAmp = PushAmpProvider.getInstance().getController(context);
            if (!pushAmp.canSync()) {
                // When sync is refused, the task returns early without calling the job callback.
                return taskResult;
            }

            SyncRequest syncRequest = new SyncRequest(pushAmp.repository.getCampaignData(), pushAmp.repository.getLastUpdated(), onAppOpen);
            pushAmp.syncCampaigns(context, syncRequest);
            // A null jobRequest skips the callback. An exception in the steps above also skips it,
            // since control goes straight to the catch block.
            if (jobRequest != null) {
                jobRequest.jobCallback.jobComplete(jobRequest);
            }
            Logger.info("PushAmp_PushAmpServerSyncTask execute() : Task Complete");
        } catch (Exception e) {
            Logger.warn("PushAmp_PushAmpServerSyncTask execute() : Exception: ", e);
        }
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "PUSH_AMP_SERVER_SYNC_TASK";
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}
