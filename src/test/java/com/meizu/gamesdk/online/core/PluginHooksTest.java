package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;

import com.example.game.GameCenterStandIn;
import com.meizu.atlas.hook.ActivityThreadHook;
import com.meizu.atlas.hook.InstrumentationHook;
import com.meizu.atlas.layout.LayoutFactory;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gameservice.online.GameServiceApk;
import com.meizu.gameservice.online.platform.GameCenterPlatformImpl;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.joor.Reflect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;

/** What each hook that V3's plugin session installs changes, on the Android 15 that Robolectric runs. */
@RunWith(RobolectricTestRunner.class)
public class PluginHooksTest {

    /** An activity of the plugin (the plugin APK declares it). */
    public static class PluginScreen extends Activity {
    }

    private GameServerStandIn server;
    private Activity activity;
    private ServerSession session;

    @Before
    public void setUp() throws Exception {
        // Each test starts a new plugin session in its own Android environment.
        MzGameCenterPlatform.sGameCenterPlatform = null;
        Reflect.onClass(ServerRegistry.class).set("sSession", null);
        Reflect.onClass(InstrumentationHook.class).set("instance", null);
        server = GameServerStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameCenterStandIn.install(activity.getApplication());
        GameServiceApk.write(PluginDirManager.getGameServiceApk(activity), PluginScreen.class.getName());
        MzGameCenterPlatform.init(activity, "7007", "key-7007");
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameCenterPlatformImpl.lastRequest("init") != null;
            }
        });
        session = ServerRegistry.getSession();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void instrumentationGivesActivitiesThePluginLoaderAndPluginActivitiesItsViews() {
        Object thread = Reflect.onClass("android.app.ActivityThread").call("currentActivityThread").get();
        assertTrue(Reflect.on(thread).get("mInstrumentation") instanceof InstrumentationHook);

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Android's ContextImpl.getClassLoader answers with this field (Robolectric's answers itself).
        assertSame(session.classLoader, Reflect.on(game.getBaseContext()).get("mClassLoader"));
        assertNull("a game activity keeps its inflater", LayoutInflater.from(game).getFactory());
        PluginScreen screen = Robolectric.buildActivity(PluginScreen.class).setup().get();
        assertSame(LayoutFactory.getInstance(), LayoutInflater.from(screen).getFactory());
    }

    @Test
    public void handlerCallbackTurnsAStubLaunchIntoThePluginActivity() throws Exception {
        Handler h = Reflect.onClass("android.app.ActivityThread").call("currentActivityThread").get("mH");
        assertTrue(Reflect.on(h).get("mCallback") instanceof ActivityThreadHook);

        Intent plugin = new Intent().setClassName(activity, PluginScreen.class.getName());
        Intent stub = new Intent().setClassName(activity, "com.meizu.atlas.server.am.stub.ProxyActivity0")
                .putExtra("key_proxy_flag", true).putExtra("key_deliver_intent", plugin);
        Object record = Reflect.onClass("android.app.ActivityThread$ActivityClientRecord").create().get();
        Reflect.on(record).set("intent", stub);
        h.dispatchMessage(Message.obtain(h, 100, record));
        assertSame(plugin, Reflect.on(record).get("intent"));
        assertEquals(PluginScreen.class.getName(), Reflect.on(record).<ActivityInfo>get("activityInfo").name);
        assertSame(session.packageInfo, Reflect.on(record).get("packageInfo"));

        // A target the plugin does not declare leaves the stub launch as it is.
        Intent unknown = new Intent(stub).putExtra("key_deliver_intent",
                new Intent().setClassName(activity, "com.example.NotInThePlugin"));
        Object unresolved = Reflect.onClass("android.app.ActivityThread$ActivityClientRecord").create().get();
        Reflect.on(unresolved).set("intent", unknown);
        h.dispatchMessage(Message.obtain(h, 100, unresolved));
        assertSame(unknown, Reflect.on(unresolved).get("intent"));
        assertNull(Reflect.on(unresolved).get("activityInfo"));
    }

    @Test
    public void packageManagerAsksForTheHostWhenThePluginPackageIsNamed() throws Exception {
        Object pm = Reflect.onClass("android.app.ActivityThread").get("sPackageManager");
        assertTrue(Proxy.isProxyClass(pm.getClass()));
        assertSame(pm, Reflect.on(activity.getPackageManager()).get("mPM"));
        ApplicationInfo info = Reflect.on(pm).call("getApplicationInfo", GameServiceApk.PACKAGE, 0L, 0).get();
        assertEquals(activity.getPackageName(), info.packageName);
    }

    @Test
    public void serviceBindersHandOutTheHookedInterface() {
        Map<String, IBinder> cache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        String[][] services = {
                {Context.ACCOUNT_SERVICE, "android.accounts.IAccountManager"},
                {Context.APP_OPS_SERVICE, "com.android.internal.app.IAppOpsService"},
                {Context.AUDIO_SERVICE, "android.media.IAudioService"},
                {Context.INPUT_METHOD_SERVICE, "com.android.internal.view.IInputMethodManager"},
                {Context.LOCATION_SERVICE, "android.location.ILocationManager"},
                {Context.NOTIFICATION_SERVICE, "android.app.INotificationManager"},
                {Context.TELEPHONY_SERVICE, "com.android.internal.telephony.ITelephony"},
                {Context.SEARCH_SERVICE, "android.app.ISearchManager"},
                {Context.MEDIA_ROUTER_SERVICE, "android.media.IMediaRouterService"},
        };
        for (String[] service : services) {
            Object hooked = cache.get(service[0]).queryLocalInterface(service[1]);
            assertTrue(service[0], Proxy.isProxyClass(hooked.getClass())
                    && Proxy.getInvocationHandler(hooked) instanceof ServiceHook);
        }
        Object imm = Reflect.on(activity.getSystemService(Context.INPUT_METHOD_SERVICE)).get("mService");
        assertTrue(Proxy.getInvocationHandler(imm) instanceof ServiceHook);
        Object audio = Reflect.onClass("android.media.AudioManager").get("sService");
        assertTrue("AudioManager's service is the hooked one", audio != null
                && Proxy.isProxyClass(audio.getClass()) && Proxy.getInvocationHandler(audio) instanceof ServiceHook);
        // Android 15 has no ActivityManagerNative.gDefault: that hook alone is left out.
        boolean amLeftOut = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DYNAMIC_LOADER")) {
            amLeftOut |= item.msg.startsWith("hook not installed: activity manager");
            assertFalse(item.msg, item.msg.startsWith("hook not installed: account"));
        }
        assertTrue(amLeftOut);
    }
}
