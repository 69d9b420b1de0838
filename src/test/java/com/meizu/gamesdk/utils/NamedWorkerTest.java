package com.meizu.gamesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The readiness queue under SdkHelper: calls wait until wakeUp, then run in order on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NamedWorkerTest {

    private static void runMainLooperFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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

        runMainLooperFor(300);
        assertTrue("held until wakeUp", ran.isEmpty());
        assertFalse(worker.isIdle());

        worker.wakeUp();
        runMainLooperFor(500);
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
        runMainLooperFor(500);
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
        worker.wakeUp();
        Thread.sleep(300);
        assertFalse("a later call must not find it idle and overtake the task", worker.isIdle());
        runMainLooperFor(300);
        assertEquals(1, ran.size());
        assertTrue(worker.isIdle());
    }
}
