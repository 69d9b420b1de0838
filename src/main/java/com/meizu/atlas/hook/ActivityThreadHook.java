/*
 * Intercepts messages on the handler that ActivityThreadHelper hooks and, for an activity launch,
 * rewrites the launch record so that a placeholder launch starts another activity. install
 * prepares ActivityThreadHelper and then hands over the one shared instance as the handler
 * callback. handleMessage acts only while ServerRegistry has a session: it logs each message by
 * name and routes the launch and service codes to their handlers. proxyActivity reads and edits
 * the record through PluginComponentHelper. Every path returns false, so the handler still
 * processes each message itself, with any edited record.
 */
package com.meizu.atlas.hook;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import com.meizu.atlas.server.am.ActivityRouter;
import com.meizu.atlas.server.am.ActivityFilter;
import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamesdk.update.UpdateExecutor;
import com.meizu.gamesdk.utils.PluginComponentHelper;

/**
 * Handler callback that replaces proxy activities with their real target activities on launch.
 */
public final class ActivityThreadHook implements Handler.Callback{

    /**
     * The single instance that install passes to ActivityThreadHelper; it holds no state of its
     * own.
     */
    private static ActivityThreadHook instance = new ActivityThreadHook();

    /**
     * Calls ActivityThreadHelper.init() before setHandlerCallback, so the callback is handed over only after
     * init has run.
     */
    public static void install() {
        ActivityThreadHelper.init();
        ActivityThreadHelper.setHandlerCallback(instance);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Without a session the message is neither logged nor touched, and returning false lets
        // the handler process it normally.
        ServerSession session = ServerRegistry.getSession();
        if (session == null) {
            return false;
        }
        // Logs both the name from codeToString and the raw number, so an unlisted code still shows
        // up as digits.
        UpdateExecutor.log("HCallBack msg.what : " + codeToString(msg.what) + " " + msg.what);

        // The cases use the codes that codeToString names: 100 is LAUNCH_ACTIVITY, and 114, 115,
        // 121 and 122 are CREATE_SERVICE, SERVICE_ARGS, BIND_SERVICE and UNBIND_SERVICE; every
        // other code returns false untouched.
        switch (msg.what) {
            case 100:
                return proxyActivity(msg.obj, session);
            case 114:
                return proxyService(msg.obj, session);
            case 115:
                return proxyService(msg.obj, session);
            case 121:
                return proxyService(msg.obj, session);
            case 122:
                return proxyService(msg.obj, session);
        }
        return false;
    }

    private static String codeToString(int what) {
        // Used only for the log line. Codes without a case fall back to their decimal text: 117
        // has no case and logs as "117", as does anything above 149.
        switch (what) {
            case 100:
                return "LAUNCH_ACTIVITY";
            case 101:
                return "PAUSE_ACTIVITY";
            case 102:
                return "PAUSE_ACTIVITY_FINISHING";
            case 103:
                return "STOP_ACTIVITY_SHOW";
            case 104:
                return "STOP_ACTIVITY_HIDE";
            case 105:
                return "SHOW_WINDOW";
            case 106:
                return "HIDE_WINDOW";
            case 107:
                return "RESUME_ACTIVITY";
            case 108:
                return "SEND_RESULT";
            case 109:
                return "DESTROY_ACTIVITY";
            case 110:
                return "BIND_APPLICATION";
            case 111:
                return "EXIT_APPLICATION";
            case 112:
                return "NEW_INTENT";
            case 113:
                return "RECEIVER";
            case 114:
                return "CREATE_SERVICE";
            case 115:
                return "SERVICE_ARGS";
            case 116:
                return "STOP_SERVICE";
            case 118:
                return "CONFIGURATION_CHANGED";
            case 119:
                return "CLEAN_UP_CONTEXT";
            case 120:
                return "GC_WHEN_IDLE";
            case 121:
                return "BIND_SERVICE";
            case 122:
                return "UNBIND_SERVICE";
            case 123:
                return "DUMP_SERVICE";
            case 124:
                return "LOW_MEMORY";
            case 125:
                return "ACTIVITY_CONFIGURATION_CHANGED";
            case 126:
                return "RELAUNCH_ACTIVITY";
            case 127:
                return "PROFILER_CONTROL";
            case 128:
                return "CREATE_BACKUP_AGENT";
            case 129:
                return "DESTROY_BACKUP_AGENT";
            case 130:
                return "SUICIDE";
            case 131:
                return "REMOVE_PROVIDER";
            case 132:
                return "ENABLE_JIT";
            case 133:
                return "DISPATCH_PACKAGE_BROADCAST";
            case 134:
                return "SCHEDULE_CRASH";
            case 135:
                return "DUMP_HEAP";
            case 136:
                return "DUMP_ACTIVITY";
            case 137:
                return "SLEEPING";
            case 138:
                return "SET_CORE_SETTINGS";
            case 139:
                return "UPDATE_PACKAGE_COMPATIBILITY_INFO";
            case 140:
                return "TRIM_MEMORY";
            case 141:
                return "DUMP_PROVIDER";
            case 142:
                return "UNSTABLE_PROVIDER_DIED";
            case 143:
                return "REQUEST_ASSIST_CONTEXT_EXTRAS";
            case 144:
                return "TRANSLUCENT_CONVERSION_COMPLETE";
            case 145:
                return "INSTALL_PROVIDER";
            case 146:
                return "ON_NEW_ACTIVITY_OPTIONS";
            case 147:
                return "CANCEL_VISIBLE_BEHIND";
            case 148:
                return "BACKGROUND_VISIBLE_BEHIND_CHANGED";
            case 149:
                return "ENTER_ANIMATION_COMPLETE";
            default:
                return Integer.toString(what);
        }
    }

    private static boolean proxyActivity(Object clientRecord, ServerSession server) {
        ActivityInfo activityInfo;
        Intent proxyIntent;
        // The helper wraps the launch record and gives read and write access to its intent,
        // activity info and package info.
        PluginComponentHelper helper = new PluginComponentHelper(clientRecord);
        Intent originIntent = helper.getIntent();
        // The launch takes one of two forms. An intent carrying key_proxy_flag holds the real
        // intent under key_deliver_intent, and that intent is resolved by the session. An
        // unflagged intent is checked by ActivityFilter on its component class and resolved
        // through ActivityRouter.
        if (originIntent.getBooleanExtra("key_proxy_flag", false)) {
            Intent targetIntent = originIntent.getParcelableExtra("key_deliver_intent");
            ActivityInfo originInfo = server.resolveActivityInfo(targetIntent);
            // The record is changed only when the session resolves the target; otherwise the
            // proxy launches as is.
            if (originInfo != null) {
                helper.setIntent(targetIntent);
                helper.setActivityInfo(originInfo);
                // The package info comes from the session, so the replacement activity is tied to
                // the session's package and not to the placeholder's.
                helper.setPackageInfo(server.packageInfo);
                UpdateExecutor.log("launch activity : " + originInfo.name);
            }
        } else {
            // An intent with no component is left as it is; the check also keeps the getClassName
            // call below from running on null.
            boolean notEmpty = originIntent.getComponent() != null;
            if (notEmpty) {
                boolean shouldProxy = ActivityFilter.isStubActivity(originIntent.getComponent().getClassName());
                if (shouldProxy == true) {
                    // The router resolves the placeholder intent itself, but the intent installed
                    // into the record is the one stored under key_deliver_intent; when resolution
                    // yields null, the record is left unchanged.
                    activityInfo = ActivityRouter.resolveActivity(originIntent);
                    proxyIntent = originIntent.getParcelableExtra("key_deliver_intent");
                    if (activityInfo != null) {
                        helper.setIntent(proxyIntent);
                        helper.setActivityInfo(activityInfo);
                        helper.setPackageInfo(server.packageInfo);
                    }
                }
            }
        }

        // Returning false hands the message back to the handler, which then launches from the
        // record as edited above.
        return false;
    }

    private static boolean proxyService(Object createServiceData, ServerSession server) {
        return false;
    }
}
