/*
 * Adapts LifecycleComponent to an owner's lifecycle through a single CompLifecycle observer, which
 * forwards only creation and attachment. onCreate runs at most once, onAttached runs on every
 * attach, and start, resume, pause, stop and destroy are ignored.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

public abstract class LifecycleComponent2 extends LifecycleComponent {

    public final CompLifecycle mCompLifecycle = new CompLifecycle();

    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        // Always returns the same observer, so every caller shares the once-only creation state.
        return mCompLifecycle;
    }


    public class CompLifecycle implements LifecycleOwner.LifecycleObserver {

        public static final int STATE_CREATED = 1;

        public static final int STATE_STARTED = 2;

        public int state = 0;

        @Override
        public void performCreate(LifecycleOwner owner, BizContext bizContext) {
            if (state >= STATE_CREATED) {
                return;
            }
            // The state is set before onCreate runs, so a repeated or re-entrant performCreate
            // returns early even while onCreate is still running.
            state = STATE_CREATED;
            LifecycleComponent2.this.onCreate(bizContext);
        }

        @Override
        public void performStart(LifecycleOwner owner) {

        }

        @Override
        public void performResume(LifecycleOwner owner) {

        }

        @Override
        public void performPause(LifecycleOwner owner) {

        }

        @Override
        public void performStop(LifecycleOwner owner) {

        }

        @Override
        public void performDestroy(LifecycleOwner owner) {
        }

        @Override
        public void performAttached(LifecycleOwner owner) {
            LifecycleComponent2.this.onAttached();
        }

    }

}
