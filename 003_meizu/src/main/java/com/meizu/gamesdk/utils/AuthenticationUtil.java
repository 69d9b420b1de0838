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
 * Holds version info and the update service, and performs the remote certification check.
 */
public final class AuthenticationUtil
{

    private UpdateFileLocator updateService;
    private VersionInfoSource installInfo;
    private Context context;

    public AuthenticationUtil(Context context1)
    {
        updateService = new PressedIconProvider();
        context = context1.getApplicationContext();
        installInfo = VersionInfoSource.getInstance(context1);
    }

    /**
     * Wraps the checked exception, so an unsupported algorithm name fails as a RuntimeException.
     */
    static MessageDigest getMessageDigest(String s)
    {
        MessageDigest messagedigest;
        try
        {
            messagedigest = MessageDigest.getInstance(s);
        }
        catch (NoSuchAlgorithmException nosuchalgorithmexception)
        {
            throw new RuntimeException(nosuchalgorithmexception.getMessage());
        }
        return messagedigest;
    }

    /**
     * Maps server codes to listener calls on the main thread: 200 succeeds with flag 1 and the
     * age; 110018 succeeds with 0, 0; 2 fails with code 2; any other code fails with 3.
     */
    private static void notifyResult(final int code, final int age, final String message, final MzGetAuthInfoListener listener)
    {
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

    /**
     * Posts uid, app id and session token as a form body; every outcome reaches the listener
     * through notifyResult.
     */
    public static void verifyAuthentication(final String appId, final MzAccountInfo accountInfo, final MzGetAuthInfoListener listener)
    {
        ThreadUtils.runInBackground(new Runnable() {

            public final void run()
            {
                HttpURLConnection httpurlconnection = null;
                try
                {
                    // The server address setting applies (UrlRequest.serverUrl).
                    java.net.URL url = UrlRequest.serverUrl((new StringBuilder("https://api.gamecenter.example/game/platform/cp/certification/")).append(accountInfo.getUid()).toString());
                    httpurlconnection = (HttpURLConnection)url.openConnection();
                    httpurlconnection.setDoOutput(true);
                    httpurlconnection.setDoInput(true);
                    httpurlconnection.setRequestMethod("POST");
                    httpurlconnection.setUseCaches(false);
                    httpurlconnection.setConnectTimeout(30000);
                    httpurlconnection.setReadTimeout(30000);
                    httpurlconnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    httpurlconnection.connect();
                    DataOutputStream dataoutputstream = new DataOutputStream(httpurlconnection.getOutputStream());
                    // Each value is URL-encoded so characters such as & or = in a token cannot
                    // split the form fields.
                    String s = (new StringBuilder("uid=")).append(URLEncoder.encode(accountInfo.getUid(), "UTF-8")).toString();
                    String s1 = (new StringBuilder(String.valueOf(s))).append("&app_id=").append(URLEncoder.encode(appId, "UTF-8")).toString();
                    s1 = (new StringBuilder(String.valueOf(s1))).append("&access_token=").append(URLEncoder.encode(accountInfo.getSession(), "UTF-8")).toString();
                    dataoutputstream.writeBytes(s1);
                    dataoutputstream.flush();
                    dataoutputstream.close();
                    // A non-200 HTTP status is reported as code 2 with the status appended to the
                    // message.
                    int responseCode = httpurlconnection.getResponseCode();
                    if (responseCode == 200)
                    {
                        InputStream inputstream = httpurlconnection.getInputStream();
                        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
                        StringBuffer stringbuffer = new StringBuffer();
                        String s2;
                        while ((s2 = bufferedreader.readLine()) != null)
                        {
                            stringbuffer.append(s2);
                        }
                        inputstream.close();
                        bufferedreader.close();
                        JSONObject jsonobject = new JSONObject(stringbuffer.toString());
                        int i = jsonobject.getInt("code");
                        // Age stays 0 unless the body code is 200 and a value object is present.
                        int j = 0;
                        JSONObject value;
                        if (i == 200 && (value = jsonobject.optJSONObject("value")) != null)
                        {
                            j = value.getInt("age");
                        }
                        notifyResult(i, j, jsonobject.getString("message"), listener);
                    } else
                    {
                        notifyResult(2, 0, (new StringBuilder("\u7F51\u7EDC\u5F02\u5E38 ")).append(responseCode).toString(), listener);
                    }
                }
                catch (Exception exception)
                {
                    Log.w("AuthenticationUtil", exception);
                    notifyResult(2, 0, "\u7F51\u7EDC\u5F02\u5E38", listener);
                }
                finally
                {
                    // Disconnect runs on every path, including exceptions.
                    if (httpurlconnection != null)
                    {
                        httpurlconnection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Returns the update's version name only when an update is installed and not stale; an
     * installed update without a name yields an empty string rather than the base version.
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

    public final UpdateFileLocator getUpdateService()
    {
        return updateService;
    }
}
