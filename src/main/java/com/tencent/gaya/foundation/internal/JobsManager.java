/*
 * Hands out job workers keyed by scene and type, and creates jobs bound to this manager.
 * obtainWorker finds the executor key that matches a scene and type, replaces it with a fresh one
 * when it is missing or reports itself unavailable, and caches one JobDispatcher per key. Work
 * scenes get a thread-pool executor and UserUI scenes get a main-thread executor. The newJob
 * overloads all wrap the runnable or callable in a ManagedJob that carries the SDK debug option.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

@SDKCompRefer(interfaceCls = SDKJobs.class)
public class JobsManager extends StatelessComponent implements SDKJobs {

    public final Map<JobDispatcher.WorkerExecutor, Boolean> availability = new ConcurrentHashMap<>();
    public final Map<JobDispatcher.WorkerExecutor, JobWorker> workers = new ConcurrentHashMap<>();

    @Override
    public JobWorker get(JobWorker.Type type) {
        return obtainWorker(JobWorker.Scene.Work, type);
    }

    @Override
    public JobWorker get(JobWorker.Scene scene) {
        return obtainWorker(scene, JobWorker.Type.Single);
    }

    /**
     * Synchronized so that two callers asking for the same scene and type cannot each create a
     * separate key and dispatcher.
     */
    public final synchronized JobWorker obtainWorker(final JobWorker.Scene scene, final JobWorker.Type type) {

        JobDispatcher.WorkerExecutor key = Streams.singleWhere(availability.keySet(), new Streams.FindFilter<JobDispatcher.WorkerExecutor>() {
            @Override
            public boolean find(JobDispatcher.WorkerExecutor elem) {
                return elem.getScene() == scene && elem.getType() == type;
            }
        });

        // A stale executor is dropped from both maps together, so its cached worker is discarded
        // and a new dispatcher is built below for the new key.
        if (isUnavailable(key)) {
            if (key != null) {
                availability.remove(key);
                workers.remove(key);
            }
            key = createKey(scene, type);
            availability.put(key, true);
        }

        JobWorker worker = workers.get(key);
        if (worker == null) {
            JobDispatcher handler = new JobDispatcher(key);
            worker = handler;
            // When the dispatcher has a canceller, it becomes the executor's rejection callback,
            // which links rejected tasks back to this dispatcher.
            JobDispatcher.TaskCanceller canceller = handler.getCanceller();
            if (canceller != null) {
                key.setRejectionCallback(canceller);
            }
            workers.put(key, worker);
        }

        return worker;
    }

    public final boolean isUnavailable(JobDispatcher.WorkerExecutor executor) {
        return executor == null || !executor.available();
    }

    public final JobDispatcher.WorkerExecutor createKey(JobWorker.Scene scene, JobWorker.Type type) {
        if (scene == JobWorker.Scene.Work) {
            return new JobDispatcher.ThreadPoolWorker(type);
        } else if (scene == JobWorker.Scene.UserUI) {
            return new JobDispatcher.MainThreadWorker(type);
        }
        return null;
    }

    @Override
    public Job<?> newJob(Runnable r, Job.Listener listener) {
        // Every overload passes this manager and the debug flag from the SDK options. The Callable
        // forms also pass the extra value v, which is null in the overloads that do not take it.
        return new ManagedJob<>(this, r, listener, mSDKContext.getOptions().isDebug());
    }

    @Override
    public Job<?> newJob(Runnable r) {
        return new ManagedJob<>(this, r, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c, Job.Listener listener) {
        return new ManagedJob<>(this, c, null, listener, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c) {
        return new ManagedJob<>(this, c, null, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c, V v) {
        return new ManagedJob<>(this, c, v, null, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> c, V v, Job.Listener listener) {
        return new ManagedJob<>(this, c, v, listener, mSDKContext.getOptions().isDebug());
    }

}
