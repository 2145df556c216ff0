package com.pelvivik.scanner.sdk.alive;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import common.StringDecoder;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class WorkerServiceNormal extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        scheduleJob(this);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return true;
    }

    public static void scheduleJob(Context context) {
        JobInfo.Builder builder = new JobInfo.Builder(100, new ComponentName(context, WorkerServiceNormal.class));
        builder.setMinimumLatency(30 * 1000L);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringDecoder.decode(""));
        if (jobScheduler == null) { // hidden text, empty here: the service name
            return;
        }
        jobScheduler.cancel(100);
        jobScheduler.schedule(builder.build());
    }
}
