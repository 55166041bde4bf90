/*
 * Tracks submitted jobs, runs each job's task on a pluggable worker (a thread pool or the
 * main-thread handler), and relays job state changes to registered listeners. add notifies
 * listeners of Start, makes this dispatcher the job's listener, records the job in the shared set,
 * then hands the task to the worker. The job leaves the set when it reports Completed through
 * onState or when cancel is called. A pool whose rejection handler is wired to the canceller
 * routes rejected tasks through RejectHandler and CancelAdapter, which look the job up by task
 * identity and cancel it. Static factories build one pool shape per executor type, each with named
 * threads.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class JobDispatcher implements JobWorker, Job.Listener {

    public final WorkerExecutor worker;

    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Jobs still in flight; copy-on-write so findJob can iterate while other threads add or remove
     * entries.
     */
    public final Set<Job<?>> jobs = new CopyOnWriteArraySet<>();

    /**
     * Bound to this dispatcher in the constructor; exposed by getCanceller so a worker's rejection
     * handler can send rejected tasks back here.
     */
    public final CancelAdapter canceller;

    public JobDispatcher(WorkerExecutor worker) {
        this.worker = worker;
        this.canceller = new CancelAdapter(this);
    }

    public TaskCanceller getCanceller() {
        return canceller;
    }

    /// Task cancelling, callback, cleaner

    public interface TaskCanceller {
        /**
         * Receives the raw Runnable a worker could not run; the implementation maps it back to its
         * job.
         */
        void cancel2(Runnable task);
    }

    public static class RejectHandler implements RejectedExecutionHandler {

        public final TaskCanceller callback;

        public RejectHandler(TaskCanceller canceller) {
            this.callback = canceller;
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor exe) {
            if (callback != null) {
                callback.cancel2(r);
            }
        }
    }

    public static class CancelAdapter implements TaskCanceller {

        public JobDispatcher owner;

        public CancelAdapter(JobDispatcher owner) {
            this.owner = owner;
        }

        @Override
        public void cancel2(Runnable task) {
            // No job owns the task once it has completed or been cancelled, so a late rejection
            // does nothing.
            Job job = findJobOf(owner, task);
            if (job != null) {
                owner.cancel(job);
            }
        }

    }

    public final Job<?> findJob(final Runnable t) {
        // Matches by reference on the job's task, so only the exact Runnable handed to the worker
        // is found.
        return Streams.singleWhere(jobs, new Streams.FindFilter<Job<?>>() {
            @Override
            public boolean find(Job<?> item) {
                return item.getTask() == t;
            }
        });
    }

    public static Job findJobOf(JobDispatcher dispatcher, Runnable task) {
        return dispatcher.findJob(task);
    }

    /// Job worker Interface

    @Override
    public <T> Future<T> add(final Job<T> job) {
        final boolean debug = job.isDebug();
        if (debug) {
            // Finds the caller of the last consecutive postTo frame: if frames 3 and 4 are postTo
            // and frame 5 is Foo.load, i=3 fails the inner check, i=4 picks frame 5 and logs
            // Foo#load with its line.
            StackTraceElement[] th = Thread.currentThread().getStackTrace();
            StackTraceElement sawUs = null;
            for (int i = 0; i < th.length; i++) {
                if ("postTo".equals(th[i].getMethodName()) && i + 1 < th.length) {
                    if (!"postTo".equals(th[i + 1].getMethodName())) {
                        sawUs = th[i + 1];
                        break;
                    }
                }
            }
            // No postTo frame on the stack means nothing is logged.
            if(sawUs != null) {
                Log.i("SDKJob",
                        "begin add job[" + job + "]...class+method:" + sawUs.getClassName() + "#"
                        + sawUs.getMethodName() + ":" + sawUs.getLineNumber());
            }
        }
        Future<T> future = job.getFuture();
        // Start goes out before this dispatcher becomes the job's listener, so it precedes any
        // state the job itself reports.
        Streams.foreach(listeners, new Streams.FindFilter<Listener>() {
            @Override
            public boolean find(Listener item) {
                item.onStateChange(JobDispatcher.this, job, Job.State.Start);
                return false;
            }
        });
        // Listener and tracking are set before execute, so a task rejected during execute is still
        // found by CancelAdapter and a task that finishes at once can still report Completed.
        job.setListener(this);
        jobs.add(job);
        worker.execute(job.getTask(), debug);
        return future;
    }

    @Override
    public void addJobListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeJobListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public ExecutorService getService() {
        return worker.getService();
    }

    @Override
    public void cancel(final Job<?> task) {
        // Dequeue first so the task cannot start later; a task already running on a pool is not
        // stopped by this.
        worker.remove(task.getTask());
        jobs.remove(task);
        Streams.foreach(listeners, new Streams.FindFilter<Listener>() {
            @Override
            public boolean find(Listener item) {
                item.onStateChange(JobDispatcher.this, task, Job.State.Cancel);
                return false;
            }
        });
    }

    @Override
    public <V> void onState(final Job<V> job, final Job.State state) {
        Streams.foreach(listeners, new Streams.FindFilter<Listener>() {
            @Override
            public boolean find(Listener item) {
                item.onStateChange(JobDispatcher.this, job, state);
                return false;
            }
        });
        // Every state is forwarded, but only Completed untracks the job; other states leave it in
        // jobs.
        if (state == Job.State.Completed) {
            if (job.isDebug()) {
                Log.i("SDKJob", "job[" + job + "] completed...");
            }
            jobs.remove(job);
        }
    }

    // JobQueue/Worker : Task threads.

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Reset to zero each time an executor is built, so thread numbering restarts at 1 for the
         * new pool.
         */
        public final AtomicInteger counter = new AtomicInteger(0);
        public String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
            // An empty prefix falls back to def.
            if (TextUtils.isEmpty(prefix)) {
                this.prefix = "def";
            }
        }

        public NamedThreadFactory reset() {
            counter.set(0);
            return this;
        }

        @Override
        public Thread newThread(Runnable r) {
            // The third thread from the mw factory is named tmo-mw-3.
            return new Thread(r, StringBuilderHelper.newBuilder("tmo-").append(prefix).append("-")
                    .append(counter.incrementAndGet()).toString());
        }
    }

    public interface WorkerExecutor {

        Type getType();

        void setRejectionCallback(TaskCanceller canceller);

        void remove(Runnable task);

        void execute(Runnable r, boolean debug);

        boolean available();

        Scene getScene();

        ExecutorService getService();
    }

    public static class ThreadPoolWorker implements WorkerExecutor {

        public final ThreadPoolExecutor executor;
        public final Type type;

        public ThreadPoolWorker(Type type) {
            this.type = type;
            this.executor = newExecutor(type);
            Log.i("SDKJob", "create WorkerExecutor [" + type + "]");
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public void setRejectionCallback(TaskCanceller canceller) {
            executor.setRejectedExecutionHandler(new RejectHandler(canceller));
        }

        @Override
        public void remove(Runnable task) {
            executor.remove(task);
            // purge also drops cancelled Future tasks still sitting in the queue.
            executor.purge();
        }

        @Override
        public void execute(Runnable r, boolean debug) {
            if (debug) {
                // Submitted minus completed counts tasks queued or running.
                Log.i("SDKJob",
                        StringBuilderHelper.newBuilder("new task execute to [").append(getType())
                        .append("]! current act:[").append(executor.getActiveCount())
                        .append("] alt:[").append(executor.getTaskCount() - executor.getCompletedTaskCount())
                        .append("] cps:").append(executor.getCorePoolSize()).toString());
            }
            executor.execute(r);
        }

        @Override
        public boolean available() {
            // Reports false as soon as shutdown has begun, not only after termination.
            return executor != null && !executor.isShutdown() && !executor.isTerminating() && !executor.isTerminated();
        }

        @Override
        public ExecutorService getService() {
            return executor;
        }

        @Override
        public Scene getScene() {
            return Scene.Work;
        }

    }

    public static class MainThreadWorker implements WorkerExecutor {

        /**
         * Shared by every MainThreadWorker; each wrapper runs on the main looper.
         */
        public static Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * Maps each submitted task to the wrapper actually posted, so removal can pass the wrapper
         * to removeCallbacks.
         */
        public final Map<Runnable, Runnable> pending; //Handler 不支持 element 级别的 remove，只能使用Map做一层中转.

        public final Type type;

        public MainThreadWorker(Type type) {
            this.pending = new ConcurrentHashMap<>();
            this.type = type;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public void setRejectionCallback(TaskCanceller canceller) {
            // none in mainThreadWorker.
        }

        @Override
        public void remove(Runnable task) {
            // Null when the task already ran or was never posted here, in which case nothing is
            // unposted.
            Runnable rl = pending.remove(task);
            if (rl != null) {
                mainHandler.removeCallbacks(rl);
            }
        }

        @Override
        public void execute(final Runnable r, boolean debug) {
            // Wrapper posted to the main handler; kept in the map so it can be removed later.
            Runnable rl = new Runnable() {
                @Override
                public void run() {
                    runTask(MainThreadWorker.this, r);
                }
            };
            // If the same Runnable is submitted twice, the map keeps only the latest wrapper, so
            // remove unposts just that one.
            pending.put(r, rl);
            mainHandler.post(rl);
        }

        private void runAndRemove(Runnable r) {
            r.run();
            // The entry is dropped only after run returns normally.
            pending.remove(r);
        }

        public static void runTask(MainThreadWorker exe, Runnable r) {
            exe.runAndRemove(r);
        }

        @Override
        public boolean available() {
            // No shutdown state exists for the main handler.
            return true;
        }

        @Override
        public ExecutorService getService() {
            // No ExecutorService exists here; callers of getService must handle null for
            // main-thread workers.
            return null;
        }

        @Override
        public Scene getScene() {
            return Scene.UserUI;
        }
    }

    public static ThreadPoolExecutor newExecutor(Type type) {
        return createExecutor(type);
    }

    /*
    Thread name prefix per executor type (pool sizes shown for CPUNUM = 4)
    -SW   = Scheduled               -> COREP 4
    -1W   = Single                  -> POOLSIZE 1 CORE 1 KEEPA 10S
    -MW   = Concurrent              -> POOLSIZE 4~16 [50] COREP 4 KEEPA 10S
    -HMW  = HighlyConcurrent        -> POOLSIZE [0,Integer.MAX_VALUE] COREP 0 KEEPA 60S QUEUE-> SYNC
    */
    public static final int QUEUE_CAPACITY = 50;
    /**
     * Read once at class load; later processor changes do not resize pools.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int MAX_POOL_SIZE = CPU_COUNT * 4;
    public static final NamedThreadFactory SCHEDULED_FACTORY = new NamedThreadFactory("sw");
    public static final NamedThreadFactory SINGLE_FACTORY = new NamedThreadFactory("1w");
    public static final NamedThreadFactory CONCURRENT_FACTORY = new NamedThreadFactory("mw");
    public static final NamedThreadFactory HIGHLY_CONCURRENT_FACTORY = new NamedThreadFactory("hmw");

    public static ThreadPoolExecutor createExecutor(Type type) {
        switch (type) {
            case Scheduled:
                return new ScheduledThreadPoolExecutor(CPU_COUNT, SCHEDULED_FACTORY.reset());
            case Single:
                // One thread runs tasks in submission order from an unbounded queue.
                return new ThreadPoolExecutor(1, 1, 10L,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), SINGLE_FACTORY.reset());
            case Concurrent:
                // Extra threads beyond the core count start only when the 50-slot queue is full;
                // with 4 CPUs, 4 threads run, 50 tasks wait, up to 12 more threads start, and a
                // 67th outstanding task is rejected.
                return new ThreadPoolExecutor(CPU_COUNT, MAX_POOL_SIZE, 10L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY), CONCURRENT_FACTORY.reset());
            case HighlyConcurrent:
                // The SynchronousQueue hands each task straight to a thread, creating one when
                // none is idle; idle threads exit after 60 seconds.
                return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
                        TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), HIGHLY_CONCURRENT_FACTORY.reset());
        }
        // Types not listed above yield a null executor.
        return null;
    }
}
