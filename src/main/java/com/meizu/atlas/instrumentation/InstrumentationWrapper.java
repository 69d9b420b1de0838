/*
 * Forwards every overridden Instrumentation call unchanged to a wrapped instance. Subclasses can
 * therefore override only the calls they need to intercept, such as activity or application
 * creation. The wrapper holds no state besides the delegate, so it behaves exactly like the
 * wrapped Instrumentation unless a subclass changes that.
 */
package com.meizu.atlas.instrumentation;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class InstrumentationWrapper extends Instrumentation {

    /**
     * This is set once in the constructor and receives every call. It must be the Instrumentation
     * that was active before the replacement, and it must not be null.
     */
    private Instrumentation delegate;

    /**
     * Only overridden methods reach the delegate. Any Instrumentation method not overridden here
     * runs the base class's own code on this wrapper's unset fields.
     */
    public InstrumentationWrapper(Instrumentation instrumentation) {
        this.delegate = instrumentation;
    }

    @Override
    public void onCreate(Bundle arguments) {
        delegate.onCreate(arguments);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        // Returning the delegate's answer keeps its decision on whether the exception was handled.
        return delegate.onException(obj, e);
    }

    @Override
    public void sendStatus(int resultCode, Bundle results) {
        delegate.sendStatus(resultCode, results);
    }

    @Override
    public void finish(int resultCode, Bundle results) {
        delegate.finish(resultCode, results);
    }

    @Override
    public void setAutomaticPerformanceSnapshots() {
        delegate.setAutomaticPerformanceSnapshots();
    }

    @Override
    public void startPerformanceSnapshot() {
        delegate.startPerformanceSnapshot();
    }

    @Override
    public void endPerformanceSnapshot() {
        delegate.endPerformanceSnapshot();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public Context getContext() {
        // The context and component getters report the delegate's values, not anything about the
        // wrapper.
        return delegate.getContext();
    }

    @Override
    public ComponentName getComponentName() {
        return delegate.getComponentName();
    }

    @Override
    public Context getTargetContext() {
        return delegate.getTargetContext();
    }

    @Override
    public boolean isProfiling() {
        return delegate.isProfiling();
    }

    @Override
    public void startProfiling() {
        delegate.startProfiling();
    }

    @Override
    public void stopProfiling() {
        delegate.stopProfiling();
    }

    @Override
    public void setInTouchMode(boolean inTouch) {
        delegate.setInTouchMode(inTouch);
    }

    @Override
    public void waitForIdle(Runnable recipient) {
        // Waits are delegated, so blocking behaviour is the delegate's behaviour.
        delegate.waitForIdle(recipient);
    }

    @Override
    public void waitForIdleSync() {
        delegate.waitForIdleSync();
    }

    @Override
    public void runOnMainSync(Runnable runner) {
        delegate.runOnMainSync(runner);
    }

    @Override
    public Activity startActivitySync(Intent intent) {
        // The activity is started and awaited through the delegate, so the returned Activity is
        // the one the delegate saw launch.
        return delegate.startActivitySync(intent);
    }

    @Override
    public void addMonitor(ActivityMonitor monitor) {
        // Monitors are registered on the delegate, so later checks and waits through this wrapper
        // see the same list.
        delegate.addMonitor(monitor);
    }

    @Override
    public ActivityMonitor addMonitor(IntentFilter filter, ActivityResult result, boolean block) {
        return delegate.addMonitor(filter, result, block);
    }

    @Override
    public ActivityMonitor addMonitor(String cls, ActivityResult result, boolean block) {
        return delegate.addMonitor(cls, result, block);
    }

    @Override
    public boolean checkMonitorHit(ActivityMonitor monitor, int minHits) {
        return delegate.checkMonitorHit(monitor, minHits);
    }

    @Override
    public Activity waitForMonitor(ActivityMonitor monitor) {
        return delegate.waitForMonitor(monitor);
    }

    @Override
    public Activity waitForMonitorWithTimeout(ActivityMonitor monitor, long timeOut) {
        // timeOut is passed through as given. A null return from the delegate means no activity
        // matched in time.
        return delegate.waitForMonitorWithTimeout(monitor, timeOut);
    }

    @Override
    public void removeMonitor(ActivityMonitor monitor) {
        delegate.removeMonitor(monitor);
    }

    @Override
    public boolean invokeMenuActionSync(Activity targetActivity, int id, int flag) {
        return delegate.invokeMenuActionSync(targetActivity, id, flag);
    }

    @Override
    public boolean invokeContextMenuAction(Activity targetActivity, int id, int flag) {
        return delegate.invokeContextMenuAction(targetActivity, id, flag);
    }

    @Override
    public void sendStringSync(String text) {
        delegate.sendStringSync(text);
    }

    @Override
    public void sendKeySync(KeyEvent event) {
        delegate.sendKeySync(event);
    }

    @Override
    public void sendKeyDownUpSync(int key) {
        delegate.sendKeyDownUpSync(key);
    }

    @Override
    public void sendCharacterSync(int keyCode) {
        delegate.sendCharacterSync(keyCode);
    }

    @Override
    public void sendPointerSync(MotionEvent event) {
        delegate.sendPointerSync(event);
    }

    @Override
    public void sendTrackballEventSync(MotionEvent event) {
        delegate.sendTrackballEventSync(event);
    }

    @Override
    public Application newApplication(ClassLoader cl, String className, Context context)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // The class loader argument decides where className is looked up, and the delegate
        // receives it unchanged.
        return delegate.newApplication(cl, className, context);
    }

    @Override
    public void callApplicationOnCreate(Application app) {
        // An override of this method must still reach the delegate call, or the application's
        // onCreate never runs.
        delegate.callApplicationOnCreate(app);
    }

    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token,
            Application application, Intent intent, ActivityInfo info, CharSequence title,
            Activity parent, String id, Object lastNonConfigurationInstance) throws InstantiationException,
            IllegalAccessException {
        // This overload builds an activity from a class that is already loaded, with its attach
        // arguments passed through in the same order.
        return delegate.newActivity(
                clazz, context, token, application,
                intent, info, title, parent, id, lastNonConfigurationInstance
        );
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException,
            IllegalAccessException, ClassNotFoundException {
        // This overload loads className through cl. A ClassNotFoundException from the delegate
        // propagates to the caller.
        return delegate.newActivity(cl, className, intent);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        // The same rule as callApplicationOnCreate applies: an override must reach this delegate
        // call, or the activity's onCreate is skipped.
        delegate.callActivityOnCreate(activity, icicle);
    }

    /**
     * The lifecycle callbacks from here down map one to one onto the delegate, so they run in
     * whatever order the framework calls them.
     */
    @Override
    public void callActivityOnDestroy(Activity activity) {
        delegate.callActivityOnDestroy(activity);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        delegate.callActivityOnRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState) {
        delegate.callActivityOnPostCreate(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        delegate.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        delegate.callActivityOnStart(activity);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        delegate.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        delegate.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        delegate.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
        // The delegate writes the activity's state into the same outState bundle that the caller
        // passed.
        delegate.callActivityOnSaveInstanceState(activity, outState);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        delegate.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        delegate.callActivityOnUserLeaving(activity);
    }

    @Override
    public void startAllocCounting() {
        delegate.startAllocCounting();
    }

    @Override
    public void stopAllocCounting() {
        delegate.stopAllocCounting();
    }

    /**
     * This method is deprecated in Instrumentation. The annotation is repeated here and the call
     * is still forwarded.
     */
    @Override
    @Deprecated
    public Bundle getAllocCounts() {
        return delegate.getAllocCounts();
    }

    @Override
    @Deprecated
    public Bundle getBinderCounts() {
        return delegate.getBinderCounts();
    }
}
