package com.meizu.gamesdk.http;

import android.util.Log;

import com.meizu.gamesdk.utils.ThreadUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class UrlRequest {

    public static String postSync(String url, Map<String, String> params) {
        try {
            // Every pair ends in '&'; the last one is cut off below.
            StringBuffer bdr = new StringBuffer();
            for (Map.Entry<String, String> e : params.entrySet()) {
                bdr.append(e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8") + "&");
            }
            String rs = bdr.toString();
            // An empty params map gives an empty string here, and substring(0, -1) throws, which
            // the catch turns into a null result.
            String postData = rs.substring(0, rs.length() - 1);

            HttpURLConnection mURLConnection = (HttpURLConnection) new URL(url).openConnection();
            mURLConnection.setRequestMethod("POST");
            mURLConnection.setDoInput(true);
            mURLConnection.setDoOutput(true);
            mURLConnection.setUseCaches(false);
            mURLConnection.setRequestProperty("User-agent", "ACME");
            mURLConnection.setConnectTimeout(10 * 1000);
            mURLConnection.setReadTimeout(30 * 1000);
            mURLConnection.connect();
            OutputStream out = mURLConnection.getOutputStream();
            out.write(postData.getBytes());
            // Any status other than 200, or any exception, returns null; on those paths the
            // streams and connection are not closed here.
            if (mURLConnection.getResponseCode() == 200) {
                InputStream is = mURLConnection.getInputStream();
                BufferedReader bufferdReader = new BufferedReader(new InputStreamReader(is));
                StringBuffer sb = new StringBuffer();
                String line;
                while ((line = bufferdReader.readLine()) != null) {
                    sb.append(line);
                }
                String result = sb.toString();
                is.close();
                mURLConnection.disconnect();
                bufferdReader.close();
                out.close();
                return result;
            }
        } catch (Exception e) {
            Log.w("UrlRequest", e);
        }
        return null;
    }

    /**
     * Runs off the main thread; the callback is always called once, on the main thread, through
     * deliverResult.
     */
    public final void postAsync(final String url, final Map<String, String> params, final HttpCallback callback) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection connection = null;
                try {
                    connection = openSecureConnection(url);
                    StringBuilder bdr = new StringBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        bdr.append(e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8") + "&");
                    }
                    // The trailing '&' is kept here, unlike postSync.
                    String postData = bdr.toString();
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    // writeBytes sends only the low byte of each char; this holds because
                    // URLEncoder output is ASCII, but the keys are not encoded.
                    wr.writeBytes(postData);
                    int code = connection.getResponseCode();
                    if (code == 200) {
                        InputStream is = connection.getInputStream();
                        BufferedReader bufferdReader = new BufferedReader(new InputStreamReader(is));
                        StringBuffer sb = new StringBuffer();
                        String line;
                        while ((line = bufferdReader.readLine()) != null) {
                            sb.append(line);
                        }
                        is.close();
                        bufferdReader.close();
                        String result = sb.toString();
                        // With HTTP 200, success is decided by the JSON "code" field: the callback
                        // gets onSuccess only when that field is also 200. A body without it
                        // throws and becomes 10000.
                        deliverResult(new JSONObject(result).getInt("code"), result, callback);
                    } else {
                        deliverResult(code, "network error", callback);
                    }
                } catch (Exception e) {
                    Log.w("UrlRequest", e);
                    // 10000 stands for any local failure (connect, write, parse) and cannot be
                    // told apart by message, which is always "network error".
                    deliverResult(10000, "network error", callback);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Casts to HttpsURLConnection, so a non-https url fails with ClassCastException, which
     * postAsync reports as 10000.
     */
    private static HttpsURLConnection openSecureConnection(String url) throws IOException {
        HttpsURLConnection mURLConnection = (HttpsURLConnection) new URL(url).openConnection();
        mURLConnection.setDoOutput(true);
        mURLConnection.setDoInput(true);
        mURLConnection.setRequestMethod("POST");
        mURLConnection.setUseCaches(false);
        mURLConnection.setConnectTimeout(10 * 1000);
        mURLConnection.setReadTimeout(30 * 1000);
        mURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        mURLConnection.connect();
        return mURLConnection;
    }

    // hands the response code and body to the callback on the main thread
    private static void deliverResult(final int code, final String msg, final HttpCallback callback) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    callback.onSuccess(msg);
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
