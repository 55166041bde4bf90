/*
 * Wraps a Callable or Runnable as a job run through a FutureTask whose body is this object's call
 * method, delivering the result to optional subscriber and final callbacks on chosen loopers. A
 * job is posted to a JobWorker picked from JobsManager by scene or type; call sets Running, runs
 * the work, posts the subscriber callback, then always posts the final callback and sets
 * Completed. State only moves to a higher enum ordinal, and each accepted change is reported to
 * every registered listener. Callbacks should be set before posting, since call reads the handler
 * fields only when it runs.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicLong;

public class ManagedJob<V> implements Job<V> {

    public final String name;

    /**
     * Used as a concurrent set of listeners; the Boolean values carry no meaning.
     */
    public final Map<Listener, Boolean> listeners;

    public Handler subscribedHandler;
    public Streams.Callback<V> callback;

    public Handler finalHandler;
    public Streams.Callback<V> finalCallback;

    public final RunnableFuture<V> future;

    public final JobsManager workerPool;

    public final boolean debug;

    /**
     * Volatile so call and isCanceled see a cancel made on another thread; writes go through
     * setState under the object lock.
     */
    public volatile State state = State.Idle;

    public Callable<V> callable;
    public Runnable task;
    public V result;

    public JobWorker worker;

    /**
     * Shared by all jobs so each name gets a unique number after the "job-" prefix, e.g. the third
     * job built gets 3.
     */
    public final static AtomicLong ID_COUNTER = new AtomicLong();

    /**
     * Static bridges that the anonymous Runnables and the FutureTask subclass use to reach the
     * enclosing job's methods.
     */
    public static void invokeSubscriber(ManagedJob<?> job) { job.notifySubscriber(); }
    public static void invokeFinalCallback(ManagedJob<?> job) { job.dispatchFinalCallback(); }
    public static void setStateOf(ManagedJob<?> job, State state) { job.setState(state); }

    public ManagedJob(JobsManager workerPool, Callable<V> callable, V defaultValue, Listener listener, boolean debug) {
        this.name = LogStrings.prefix("job-").append(String.valueOf(ID_COUNTER.incrementAndGet())).toString();
        this.listeners = new ConcurrentHashMap<>();

        // Cancelling the future records State.Cancel only when FutureTask accepted the cancel,
        // that is, the task had not already finished.
        this.future = new FutureTask<V>(this) {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                boolean ret = super.cancel(mayInterruptIfRunning);
                if (ret) {
                    setStateOf(ManagedJob.this, State.Cancel );
                }
                return ret;
            }
        };

        this.workerPool = workerPool;
        this.callable = callable;
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
        // The result starts as the default value, so a job whose work never runs still returns it
        // from getResult.
        this.result = defaultValue;
        this.debug = debug;
    }

    public ManagedJob(JobsManager workerPool, Callable<V> callable, V result, boolean debug) {
        this(workerPool, callable, result, null, debug);
    }

    public ManagedJob(JobsManager workerPool, Runnable task, boolean debug) {
        this(workerPool, task, null, debug);
    }

    /**
     * Runnable variant: nothing assigns result, so call and getResult return null.
     */
    public ManagedJob(JobsManager workerPool, Runnable task, Listener listener, boolean debug) {
        this.name = LogStrings.prefix("job-").append(String.valueOf(ID_COUNTER.incrementAndGet())).toString();
        this.listeners = new ConcurrentHashMap<>();
        this.future = new FutureTask<V>(this) {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                boolean ret = super.cancel(mayInterruptIfRunning);
                if (ret) {
                    setStateOf(ManagedJob.this, State.Cancel );
                }
                return ret;
            }
        };

        this.workerPool = workerPool;
        this.task = task;
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
        this.debug = debug;
    }

    /**
     * The state is checked when the posted message runs, not when it was posted.
     */
    private void notifySubscriber() {
        if(state != State.Cancel && callback != null) {
            callback.callback(result);
        }
    }

    /**
     * Unlike notifySubscriber, this runs even after a cancel.
     */
    private void dispatchFinalCallback() {
        if (finalCallback != null) {
            finalCallback.callback(result);
        }
    }

    public final void setState(State state) {
        synchronized (this) {
            // Drops any state whose ordinal is not above the current one, so late or repeated
            // transitions are ignored; listeners are notified outside the lock.
            if (state.ordinal() <= this.state.ordinal()) {
                return;
            }
            this.state = state;
        }
        for (Listener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onState(this, state);
            }
        }
    }

    @Override
    public V call() throws Exception {
        setState(State.Running);

        try {
            // The work runs only if the state is not Cancel at this point; otherwise the current
            // result is returned and the finally block still runs.
            if (state != State.Cancel) {
                if (callable != null) {
                    result = callable.call();
                } else if (task != null) {
                    task.run();
                }
                // Without a subscribe call the result is reachable only through the future or
                // getResult.
                if (subscribedHandler != null) {
                    subscribedHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invokeSubscriber(ManagedJob.this);
                        }
                    });
                }
            }
            return result;
        } finally {
            // Placed in finally so the final callback is posted even when the work throws, in
            // which case it sees the default or last result.
            if (finalHandler != null) {
                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        invokeFinalCallback(ManagedJob.this);
                    }
                });
            }
            // Completed is set after the callbacks are posted, possibly before they have run.
            setState(State.Completed);
        }
    }

    @Override
    public Future<V> postTo(JobWorker.Scene scene) {
        return postTo(workerPool.get(scene));
    }

    @Override
    public Future<V> postTo(JobWorker.Type type) {
        return postTo(workerPool.get(type));
    }

    /**
     * The worker is kept so cancel can also withdraw the job from it.
     */
    @Override
    public Future<V> postTo(JobWorker worker) {
        this.worker = worker;
        return worker.add(this);
    }

    @Override
    public void setListener(Listener listener) {
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
    }

    @Override
    public Job<V> subscribe(Streams.Callback<V> callback) {
        this.callback = callback;

        // This overload always delivers on the main looper.
        subscribedHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    @Override
    public Job<V> subscribe(Streams.Callback<V> callback, Looper looper) {
        this.callback = callback;

        // A null looper leaves the handler as it was, so with no earlier handler the callback is
        // never posted.
        if (looper != null) {
            subscribedHandler = new Handler(looper);
        }
        return this;
    }

    @Override
    public Job<V> finalCallback(Streams.Callback<V> callback, Looper looper) {
        this.finalCallback = callback;

        // A null callback leaves finalHandler as it was.
        if (callback != null) {
            finalHandler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        }

        return this;
    }

    @Override
    public boolean isCanceled() {
        return state == State.Cancel;
    }

    @Override
    public void cancel() {
        if (worker != null) {
            worker.cancel(this);
        }
        // Passing false means a job that is already running is not interrupted.
        future.cancel(false);
    }

    @Override
    public Future<V> getFuture() {
        return future;
    }

    /**
     * Returns the future rather than the raw work, so running it goes through FutureTask and call.
     */
    @Override
    public Runnable getTask() {
        return future;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public V getResult() {
        return result;
    }
}
