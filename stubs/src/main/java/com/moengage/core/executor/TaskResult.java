// Stand-in for MoEngage core's TaskResult (the SDK is not served here): whether a task succeeded.
package com.moengage.core.executor;

public class TaskResult {

    public boolean isSuccess;
}
