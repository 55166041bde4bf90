/*
 * Runs startup initializer classes listed in a metadata bundle, creating each class's result once
 * and building its declared dependencies first. getInstance lazily creates one shared instance
 * under double-checked locking. initializeFromBundle adds matching classes to mDiscovered and
 * passes each one to doInitialize, which recurses depth-first through dependencies and stores each
 * result in mInitialized, keyed by class. A per-run set of classes still being built lets a
 * dependency loop fail with an error instead of recursing without end.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.core.os.TraceCompat;
import androidx.startup.StartupException;

import com.ixrilia.android.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Volatile, so the unlocked first check in getInstance sees either null or a fully constructed
     * instance.
     */
    public static volatile AppInitializer sInstance;
    public static final Object lock = new Object();
    public final Context mContext;
    public final HashSet<Class<?>> mDiscovered;
    public final HashMap<Class<?>, Object> mInitialized;

    public AppInitializer(Context context) {
        // Keeps the application context, so an Activity context passed in is not held for the life
        // of the singleton.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet<>();
        this.mInitialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance. The context passed on later calls is
                // ignored once the instance exists.
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    // Collects the initializer classes tagged in the metadata bundle and runs each of them
    public final void initializeFromBundle(Bundle bundle) {
        String string = this.mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // The in-progress set for this run. It starts empty and is shared by every
                // doInitialize call below, including nested ones.
                HashSet<Class<?>> hashSet = new HashSet<>();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        // Classes that do not implement ComponentInitializer are ignored. A name
                        // that fails to resolve becomes StartupException.
                        if (ComponentInitializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                // Iterates over every class discovered so far, including those from earlier calls.
                // Classes already in mInitialized just return their cached result.
                Iterator<Class<?>> it = this.mDiscovered.iterator();
                while (it.hasNext()) {
                    doInitialize(it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T doInitialize(Class<?> cls, HashSet<Class<?>> set) {
        boolean tracing = TraceCompat.isEnabled();
        T t;
        try {
            if (tracing) {
                TraceCompat.beginSection(cls.getSimpleName());
            }
            // Finding cls in the set means it was reached again while still being built. With A
            // depending on B and B depending on A, the trace is add A, recurse to B, add B,
            // recurse to A, find A here, throw.
            if (set.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!this.mInitialized.containsKey(cls)) {
                // Added before the dependencies are built, so the cycle check above can see this
                // class during the recursion.
                set.add(cls);
                try {
                    // Needs a no-argument constructor. Reflection failures are wrapped by the
                    // catch below.
                    ComponentInitializer initializer = (ComponentInitializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class<?>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : dependencies) {
                            // Dependencies that are already created are skipped. The rest are
                            // built recursively with the same in-progress set.
                            if (!this.mInitialized.containsKey(dependency)) {
                                doInitialize(dependency, set);
                            }
                        }
                    }
                    t = (T) initializer.create(this.mContext);
                    // The result is cached only after create returns. Any throwable, including a
                    // cycle found in a nested call, is wrapped in StartupException.
                    set.remove(cls);
                    this.mInitialized.put(cls, t);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                t = (T) this.mInitialized.get(cls);
            }
        } finally {
            // Placed in finally so the trace section is closed even when initialization throws.
            Trace.endSection();
        }
        // The cast is unchecked, so the caller's T must match the type that create returned for
        // this class.
        return t;
    }
}
