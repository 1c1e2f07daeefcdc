/*
 * Background task that records a primary click for one in-app campaign and then refreshes the
 * in-app cache. It runs asynchronously under the tag IN_APP_CLICKED.
 */
package com.moengage.inapp;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.executor.SdkTask;
import com.moengage.core.executor.TaskResult;

class InAppPrimaryClickedTask extends SdkTask {

    InAppMessage campaign;

    public InAppPrimaryClickedTask(Context context, InAppMessage campaign) {
        super(context);
        this.campaign = campaign;
    }

    @Override
    public TaskResult execute() {
        Logger.info("LogInAppPrimaryClickedTask : executing task");
        // The click is stored before the cache refresh is requested; campaign and its campaignMeta
        // must be non-null, or this line throws.
        InAppRepository.getInstance(context).logPrimaryClick(campaign.campaignMeta.campaignId);
        InAppManager.getInstance().updateInAppCache(context, false);
        Logger.info("LogInAppPrimaryClickedTask : completed task");
        return null;
    }

    @Override
    public String getTaskTag() {
        return "IN_APP_CLICKED";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
