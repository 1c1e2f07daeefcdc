// Stand-in for MoEngage core's SdkTask (the SDK is not served here): a unit of SDK work with its
// context and result. Only the members the app's MoEngage pieces use.
package com.moengage.core.executor;

import android.content.Context;

public abstract class SdkTask {

    protected Context context;
    protected TaskResult taskResult = new TaskResult();

    public SdkTask(Context context) {
        this.context = context;
    }

    public abstract TaskResult execute();

    public abstract String getTaskTag();

    public abstract boolean isSynchronous();
}
