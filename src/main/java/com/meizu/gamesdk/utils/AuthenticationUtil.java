/*
 * Performs the remote age/certification check for an account and reports the outcome to a listener
 * on the main thread. It also picks the version name to show from local and server version
 * records. verifyAuthentication runs on a background thread. It POSTs the uid, app id and access
 * token as a form, reads a JSON reply, and passes its code, age and message to notifyResult.
 * notifyResult maps these to one success or fail call. Instances also hold an UpdateFileLocator, a
 * PressedIconProvider, which getStore returns.
 */
package com.meizu.gamesdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.common.VersionHelper;
import com.meizu.gamesdk.common.VersionInfo;
import com.meizu.gamesdk.common.VersionInfoSource;
import com.meizu.gamesdk.http.UrlRequest;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.icon.PressedIconProvider;
import com.meizu.gamesdk.update.UpdateFileLocator;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * Holds version info and the update store, and performs the remote certification check.
 */
public final class AuthenticationUtil
{

    private UpdateFileLocator store;
    private VersionInfoSource installInfo;
    private Context context;

    public AuthenticationUtil(Context ctx)
    {
        store = new PressedIconProvider();
        // Only the application context is kept, so this object does not hold on to an Activity.
        context = ctx.getApplicationContext();
        installInfo = VersionInfoSource.getInstance(ctx);
    }

    /**
     * Converts the checked NoSuchAlgorithmException into an unchecked RuntimeException carrying
     * only its message, so callers need no try/catch.
     */
    static MessageDigest getMessageDigest(String algorithm)
    {
        MessageDigest digest;
        try
        {
            digest = MessageDigest.getInstance(algorithm);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e.getMessage());
        }
        return digest;
    }

    /**
     * Mapping: code 200 gives success(1, age); code 110018 gives success(0, 0); code 2 gives
     * fail(2, message); any other code gives fail(3, message). For example, a server reply with
     * code 500 reaches the listener as fail(3, message).
     */
    private static void notifyResult(final int code, final int age, final String message, final MzGetAuthInfoListener listener)
    {
        // Every listener call is posted to the main thread, whichever thread produced the result.
        ThreadUtils.runOnMainThread(new Runnable() {

            public final void run()
            {
                if (code == 200)
                {
                    listener.success(1, age);
                    return;
                }
                if (code == 110018)
                {
                    listener.success(0, 0);
                    return;
                }
                if (code != 2)
                {
                    listener.fail(3, message);
                    return;
                }
                listener.fail(code, message);
            }
        });
    }

    public static void verifyAuthentication(final String appId, final MzAccountInfo accountInfo, final MzGetAuthInfoListener listener)
    {
        ThreadUtils.runInBackground(new Runnable() {

            public final void run()
            {
                // The connection starts as null, so the finally block disconnects only if
                // openConnection succeeded.
                HttpURLConnection connection = null;
                try
                {
                    // The server address setting applies (UrlRequest.serverUrl).
                    URL url = UrlRequest.serverUrl("https://api.gamecenter.example/game/platform/cp/certification/" + accountInfo.getUid());
                    connection = (HttpURLConnection)url.openConnection();
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    // A connect or read longer than 30 s throws; the catch block then reports it
                    // as code 2.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.connect();
                    DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                    // Each value is URL-encoded as UTF-8, so the body is ASCII and writeBytes,
                    // which writes one byte per char, keeps it intact. For example, uid "a b" is
                    // sent as "uid=a+b".
                    String uidField = "uid=" + URLEncoder.encode(accountInfo.getUid(), "UTF-8");
                    String body = uidField + "&app_id=" + URLEncoder.encode(appId, "UTF-8");
                    body += "&access_token=" + URLEncoder.encode(accountInfo.getSession(), "UTF-8");
                    output.writeBytes(body);
                    output.flush();
                    output.close();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200)
                    {
                        InputStream input = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                        StringBuffer response = new StringBuffer();
                        String line;
                        while ((line = reader.readLine()) != null)
                        {
                            response.append(line);
                        }
                        input.close();
                        reader.close();
                        JSONObject json = new JSONObject(response.toString());
                        int code = json.getInt("code");
                        int age = 0;
                        JSONObject value;
                        // Age is read only on code 200 with a "value" object present; otherwise it
                        // stays 0.
                        if (code == 200 && (value = json.optJSONObject("value")) != null)
                        {
                            age = value.getInt("age");
                        }
                        // A reply missing "code" or "message" throws JSONException, which is
                        // caught and reported as code 2.
                        notifyResult(code, age, json.getString("message"), listener);
                    } else
                    {
                        // Any HTTP status other than 200 becomes code 2, with the status appended
                        // to the fixed message; for example, status 503 adds " 503".
                        notifyResult(2, 0, "\u7F51\u7EDC\u5F02\u5E38 " + responseCode, listener);
                    }
                }
                catch (Exception exception)
                {
                    Log.w("AuthenticationUtil", exception);
                    // Any exception in the request or parsing, including an I/O failure, is logged
                    // and reported as code 2 with the fixed message and no status.
                    notifyResult(2, 0, "\u7F51\u7EDC\u5F02\u5E38", listener);
                }
                finally
                {
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Returns the server record's version name only when updates are enabled and the local version
     * is not current. In that case a null or empty server name yields "". In all other cases the
     * local record's name is returned, for example when updates are disabled.
     */
    public final String getVersionName()
    {
        VersionInfo baseRecord = installInfo.getLocalInfo();
        VersionInfo updateRecord = installInfo.getServerInfo();
        if (VersionHelper.isUpdateEnabled(context) && !VersionHelper.isLocalVersionCurrent(installInfo))
        {
            if (!TextUtils.isEmpty(updateRecord.versionName))
            {
                return updateRecord.versionName;
            }
            return "";
        }
        return baseRecord.versionName;
    }

    public final UpdateFileLocator getStore()
    {
        return store;
    }
}
