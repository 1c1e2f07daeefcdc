// Stand-in for MoEngage core's JobParameters (the SDK is not served here): the job and the
// callback told when it is done. Only the members the app's MoEngage pieces use.
package com.moengage.core.model;

public class JobParameters {

    public final OnJobComplete jobCallback;

    public JobParameters(OnJobComplete jobCallback) {
        this.jobCallback = jobCallback;
    }

    public interface OnJobComplete {
        void jobComplete(JobParameters parameters);
    }
}
