/*
 * Intercepts messages on the ActivityThread main handler so that launches aimed at stub or proxy
 * activities are rewritten to a plugin's real activity. install registers the single shared
 * instance as the handler's callback through ActivityThreadHelper. While a ServerRegistry session
 * exists, each message code is logged by name. For LAUNCH_ACTIVITY, the launch record wrapped by
 * PluginComponentHelper receives the delivered intent, the resolved ActivityInfo and the session's
 * package info. handleMessage always returns false, so the handler still processes every message
 * itself after any rewrite.
 */
package com.meizu.atlas.hook;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler.Callback;
import android.os.Message;

import com.meizu.atlas.server.am.ActivityFilter;
import com.meizu.atlas.server.am.ActivityRouter;
import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamesdk.update.UpdateExecutor;
import com.meizu.gamesdk.utils.PluginComponentHelper;

public final class LaunchHandlerCallback implements Callback {

    /**
     * The instance is created eagerly, so install always registers the same object.
     */
    private static LaunchHandlerCallback instance = new LaunchHandlerCallback();

    public static void install() {
        ActivityThreadHelper.init();
        ActivityThreadHelper.setHandlerCallback(instance);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // The session is read once per message and supplies the activity resolution and package
        // info used below.
        ServerSession currentPlugin = ServerRegistry.getSession();

        // Without a plugin session, nothing is logged or rewritten and the message is left to the
        // handler.
        if (currentPlugin == null){
            return false;
        }

        // readable name of the ActivityThread message code, for logging
        String name;
        // Codes not listed here fall to the default branch and are logged as their decimal number.
        switch (msg.what) {
            case 100: name = "LAUNCH_ACTIVITY"; break;
            case 101: name = "PAUSE_ACTIVITY"; break;
            case 102: name = "PAUSE_ACTIVITY_FINISHING"; break;
            case 103: name = "STOP_ACTIVITY_SHOW"; break;
            case 104: name = "STOP_ACTIVITY_HIDE"; break;
            case 105: name = "SHOW_WINDOW"; break;
            case 106: name = "HIDE_WINDOW"; break;
            case 107: name = "RESUME_ACTIVITY"; break;
            case 108: name = "SEND_RESULT"; break;
            case 109: name = "DESTROY_ACTIVITY"; break;
            case 110: name = "BIND_APPLICATION"; break;
            case 111: name = "EXIT_APPLICATION"; break;
            case 112: name = "NEW_INTENT"; break;
            case 113: name = "RECEIVER"; break;
            case 114: name = "CREATE_SERVICE"; break;
            case 115: name = "SERVICE_ARGS"; break;
            case 116: name = "STOP_SERVICE"; break;
            case 118: name = "CONFIGURATION_CHANGED"; break;
            case 119: name = "CLEAN_UP_CONTEXT"; break;
            case 120: name = "GC_WHEN_IDLE"; break;
            case 121: name = "BIND_SERVICE"; break;
            case 122: name = "UNBIND_SERVICE"; break;
            case 123: name = "DUMP_SERVICE"; break;
            case 124: name = "LOW_MEMORY"; break;
            case 125: name = "ACTIVITY_CONFIGURATION_CHANGED"; break;
            case 126: name = "RELAUNCH_ACTIVITY"; break;
            case 127: name = "PROFILER_CONTROL"; break;
            case 128: name = "CREATE_BACKUP_AGENT"; break;
            case 129: name = "DESTROY_BACKUP_AGENT"; break;
            case 130: name = "SUICIDE"; break;
            case 131: name = "REMOVE_PROVIDER"; break;
            case 132: name = "ENABLE_JIT"; break;
            case 133: name = "DISPATCH_PACKAGE_BROADCAST"; break;
            case 134: name = "SCHEDULE_CRASH"; break;
            case 135: name = "DUMP_HEAP"; break;
            case 136: name = "DUMP_ACTIVITY"; break;
            case 137: name = "SLEEPING"; break;
            case 138: name = "SET_CORE_SETTINGS"; break;
            case 139: name = "UPDATE_PACKAGE_COMPATIBILITY_INFO"; break;
            case 140: name = "TRIM_MEMORY"; break;
            case 141: name = "DUMP_PROVIDER"; break;
            case 142: name = "UNSTABLE_PROVIDER_DIED"; break;
            case 143: name = "REQUEST_ASSIST_CONTEXT_EXTRAS"; break;
            case 144: name = "TRANSLUCENT_CONVERSION_COMPLETE"; break;
            case 145: name = "INSTALL_PROVIDER"; break;
            case 146: name = "ON_NEW_ACTIVITY_OPTIONS"; break;
            case 147: name = "CANCEL_VISIBLE_BEHIND"; break;
            case 148: name = "BACKGROUND_VISIBLE_BEHIND_CHANGED"; break;
            case 149: name = "ENTER_ANIMATION_COMPLETE"; break;
            default: name = Integer.toString(msg.what); break;
        }

        // Every message is logged while a session is active, including messages this callback
        // leaves unchanged.
        UpdateExecutor.log("HCallBack msg.what : " + name + " " + msg.what);
        switch (msg.what) {
            case 100: // LAUNCH_ACTIVITY
                {
                    // PluginComponentHelper wraps msg.obj so that its intent, activity info and
                    // package info can be read and replaced below.
                    PluginComponentHelper record = new PluginComponentHelper(msg.obj);
                    Intent intent = record.getIntent();
                    // Proxy path: the launching intent carries key_proxy_flag, and the real target
                    // intent is stored under key_deliver_intent.
                    if (intent.getBooleanExtra("key_proxy_flag", false)) {
                        // if proxy activity
                        Intent deliver = intent.getParcelableExtra("key_deliver_intent");
                        // The swap happens only when the plugin resolves the target; otherwise the
                        // stub launch goes ahead unchanged.
                        ActivityInfo info = currentPlugin.resolveActivityInfo(deliver);
                        // Because handleMessage returns false, the handler then performs the
                        // launch with these replaced values.
                        if (info != null) {
                            record.setIntent(deliver);
                            record.setActivityInfo(info);
                            // Setting the session's packageInfo ties the launch to the plugin's
                            // package instead of the host's package.
                            record.setPackageInfo(currentPlugin.packageInfo);
                            UpdateExecutor.log("launch activity : " + info.name);
                        }

                    } else {
                        // check redirected activity
                        if (intent.getComponent() != null
                                && ActivityFilter.isStubActivity(intent.getComponent().getClassName())) {
                            ActivityInfo info = ActivityRouter.resolveActivity(intent);
                            Intent deliver = intent.getParcelableExtra("key_deliver_intent");
                            // This is the same swap as the proxy path, but without logging. A null
                            // info leaves the stub launch unchanged.
                            if (info != null) {
                                record.setIntent(deliver);
                                record.setActivityInfo(info);
                                record.setPackageInfo(currentPlugin.packageInfo);
                            }
                        }
                    }
                }
                break;

            case 114: // CREATE_SERVICE
                {
                    Object record = msg.obj;
                }
                break;

            case 115: // SERVICE_ARGS
                {
                    Object record = msg.obj;
                }
                break;

            case 121: // BIND_SERVICE
                {
                    Object record = msg.obj;
                }
                break;

            case 122: // UNBIND_SERVICE
                {
                    Object record = msg.obj;
                }
                break;

            default:
                break;

        }

        // Returning false lets the ActivityThread handler process the message itself, whether or
        // not it was rewritten.
        return false;
    }
}
