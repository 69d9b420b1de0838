package com.meizu.gamesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.game.GameCenterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The readiness queue under SdkHelper: calls wait until wakeUp, then run in order on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NamedWorkerTest {

    /** The state of the worker's thread while it runs a method of type, else null. */
    private static Thread.State stateIn(String worker, Class<?> type) {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().equals(worker) && Arrays.toString(thread.getValue()).contains(type.getName() + ".")) {
                return thread.getKey().getState();
            }
        }
        return null;
    }

    private static void idleUntilRan(final List<String> ran, final int count) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ran.size() >= count;
            }
        });
    }

    @Test
    public void postedCallsWaitForWakeUpThenRunInOrderAndTheWorkerQuits() throws Exception {
        final List<String> ran = new ArrayList<String>();
        NamedWorker worker = NamedWorker.getInstance("NamedWorkerTest");
        worker.post(new Runnable() {
            public void run() {
                ran.add("first:" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        worker.post(new Runnable() {
            public void run() {
                ran.add("second");
            }
        });

        // The worker's thread waits in its gate: the calls behind it cannot reach the main thread.
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stateIn("NamedWorkerTest", WorkerWaitTask.class) == Thread.State.WAITING;
            }
        });
        assertTrue("held until wakeUp", ran.isEmpty());
        assertFalse(worker.isIdle());

        worker.wakeUp();
        idleUntilRan(ran, 2);
        assertEquals(2, ran.size());
        assertEquals("first:true", ran.get(0));
        assertEquals("second", ran.get(1));
        assertTrue("the worker quits after its last task", worker.isIdle());
    }

    @Test
    public void aWakeUpBeforeTheWorkerWaitsIsNotLost() throws Exception {
        final List<String> ran = new ArrayList<String>();
        NamedWorker worker = NamedWorker.getInstance("NamedWorkerTest-early");
        worker.wakeUp();
        worker.post(new Runnable() {
            public void run() {
                ran.add("ran");
            }
        });
        idleUntilRan(ran, 1);
        assertEquals(1, ran.size());
    }

    @Test
    public void aForwardedTaskKeepsTheWorkerBusyUntilItRanOnTheMainThread() throws Exception {
        final List<String> ran = new ArrayList<String>();
        NamedWorker worker = NamedWorker.getInstance("NamedWorkerTest-forwarded");
        worker.post(new Runnable() {
            public void run() {
                ran.add("ran");
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        worker.wakeUp();
        // Without running the main looper: until the worker's thread has forwarded the task and left it.
        long end = System.currentTimeMillis() + 10000;
        while ((Shadows.shadowOf(Looper.getMainLooper()).isIdle() || stateIn("NamedWorkerTest-forwarded", WorkerTask.class) != null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse("a later call must not find it idle and overtake the task", worker.isIdle());
        idleUntilRan(ran, 1);
        assertEquals(1, ran.size());
        assertTrue(worker.isIdle());
    }
}
