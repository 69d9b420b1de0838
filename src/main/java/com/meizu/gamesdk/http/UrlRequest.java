/*
 * Sends form-encoded POST requests to the game servers in four ways. post and postSync block the
 * caller and return the response body, or null. postAsync with an HttpCallback runs on
 * ThreadUtils.runInBackground and reports through deliverResult. postAsync with a RequestCallback
 * runs on ThreadUtils.startThread over HTTPS. Both async forms parse the JSON "code" field and
 * call back on the main thread. Every URL passes through serverUrl, so one system property can
 * redirect all of them to another server.
 */
package com.meizu.gamesdk.http;

import android.util.Log;

import com.meizu.gamesdk.update.UpdateExecutor;
import com.meizu.gamesdk.utils.ThreadUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class UrlRequest {

    /**
     * Blocks the caller; do not call it on the main thread. Values are URL-encoded as UTF-8, and
     * keys are written as given. It returns the body on HTTP 200 and null on any other status or
     * any exception. An empty map makes the substring below throw, which is caught, so the result
     * is null.
     */
    public static String postSync(String url, Map<String, String> params) {
        try {
            StringBuffer bdr = new StringBuffer();
            for (Map.Entry<String, String> e : params.entrySet()) {
                bdr.append(e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8") + "&");
            }
            String pairs = bdr.toString();
            // Drops the trailing '&', so {a:"x y", b:"1"} becomes "a=x+y&b=1", in map iteration
            // order.
            String postData = pairs.substring(0, pairs.length() - 1);

            HttpURLConnection connection = (HttpURLConnection) serverUrl(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-agent", "ACME");
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.connect();
            OutputStream out = connection.getOutputStream();
            out.write(postData.getBytes());
            // Any status other than 200 falls through to the final return null.
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                StringBuffer sb = new StringBuffer();
                String line;
                // readLine strips line terminators, so a body of several lines comes back joined
                // with no separators.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                String result = sb.toString();
                is.close();
                connection.disconnect();
                bufferedReader.close();
                out.close();
                return result;
            }
        } catch (Exception e) {
            Log.w("UrlRequest", e);
        }
        return null;
    }

    /**
     * Does the same as postSync with a different User-agent value. A status other than 200 returns
     * null at once, and any exception, including the one from an empty map, also yields null.
     */
    public static String post(String url, Map<String, String> map) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                stringBuffer.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + "&");
            }
            String pairs = stringBuffer.toString();
            String postData = pairs.substring(0, pairs.length() - 1);
            HttpURLConnection httpURLConnection = (HttpURLConnection) serverUrl(url).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("User-agent", "MEIZU");
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.connect();
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(postData.getBytes());
            if (httpURLConnection.getResponseCode() != 200) {
                return null;
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer body = new StringBuffer();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                body.append(line);
            }
            String result = body.toString();
            inputStream.close();
            httpURLConnection.disconnect();
            bufferedReader.close();
            outputStream.close();
            return result;
        } catch (Exception e) {
            Log.w("UrlRequest", e);
            return null;
        }
    }

    /**
     * The callback learns the outcome as a code. It gets the JSON "code" field when HTTP returns
     * 200, the HTTP status otherwise, and 10000 when anything throws. A body that is not JSON, or
     * has no "code" field, takes that last path.
     */
    public final void postAsync(final String url, final Map<String, String> params, final HttpCallback callback) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // openPostConnection has already connected, so the body is written to a live
                    // connection.
                    connection = openPostConnection(url);
                    StringBuilder bdr = new StringBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        bdr.append(e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8") + "&");
                    }
                    // Unlike post and postSync, the body keeps its final '&'.
                    String postData = bdr.toString();
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    // writeBytes writes only the low byte of each char; the URL-encoded values are
                    // ASCII.
                    wr.writeBytes(postData);
                    int code = connection.getResponseCode();
                    if (code == 200) {
                        InputStream is = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                        StringBuffer sb = new StringBuffer();
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            sb.append(line);
                        }
                        is.close();
                        bufferedReader.close();
                        String result = sb.toString();
                        // onSuccess fires only when the JSON code is 200. For example, HTTP 200
                        // with {"code":110018} becomes onFailure(110018, body).
                        deliverResult(new JSONObject(result).getInt("code"), result, callback);
                    } else {
                        deliverResult(code, "network error", callback);
                    }
                } catch (Exception e) {
                    Log.w("UrlRequest", e);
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
     * The callback gets the JSON "code" and the body on HTTP 200, the HTTP status and "UNKOWN" on
     * any other status, and 10000 and "UNKOWN" on any exception. The callback always runs on the
     * main thread.
     */
    public final void postAsync(final String url, final Map<String, String> map, final RequestCallback callback) {
        ThreadUtils.startThread(new Runnable() {
            public final void run() {
                HttpsURLConnection httpsURLConnection = null;
                try {
                    // openConnection casts to HttpsURLConnection. A plain http URL, including one
                    // produced by the serverUrl override, throws ClassCastException there and ends
                    // in callback(10000, "UNKOWN").
                    httpsURLConnection = UrlRequest.openConnection(url);
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        sb.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + "&");
                    }
                    new DataOutputStream(httpsURLConnection.getOutputStream()).writeBytes(sb.toString());
                    int responseCode = httpsURLConnection.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuffer stringBuffer = new StringBuffer();
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            stringBuffer.append(line);
                        }
                        inputStream.close();
                        bufferedReader.close();
                        String response = stringBuffer.toString();
                        JSONObject json = new JSONObject(response);
                        // Copied into a final local so the main-thread Runnable can capture it.
                        final int code = json.getInt("code");
                        ThreadUtils.runOnMainThread(new Runnable() {
                            public final void run() {
                                callback.callback(code, response);
                            }
                        });
                    } else {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            public final void run() {
                                callback.callback(responseCode, "UNKOWN");
                            }
                        });
                    }
                    // Disconnects after the callback is posted, not after it runs.
                    if (httpsURLConnection != null) {
                        httpsURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    Log.w("UrlRequest", e);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        public final void run() {
                            callback.callback(10000, "UNKOWN");
                        }
                    });
                    if (httpsURLConnection != null) {
                        httpsURLConnection.disconnect();
                    }
                } catch (Throwable th) {
                    if (httpsURLConnection != null) {
                        httpsURLConnection.disconnect();
                    }
                    throw th;
                }
            }
        });
    }

    /**
     * Opens the connection to serverUrl(url), so the server address setting applies to it.
     */
    private static HttpURLConnection openPostConnection(String url) throws IOException {
        // Connects before returning, so the caller only writes the body and reads the response.
        HttpURLConnection connection = (HttpURLConnection) serverUrl(url).openConnection();
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setUseCaches(false);
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(30 * 1000);
        // Sets the form content type, which post and postSync leave unset.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.connect();
        return connection;
    }

    /**
     * Applies the same settings as openPostConnection, plus a socket factory from a fresh SSL
     * context. The cast requires the URL, after serverUrl, to use https.
     */
    private static HttpsURLConnection openConnection(String url) throws IOException {
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) serverUrl(url).openConnection();
        httpsURLConnection.setDoOutput(true);
        httpsURLConnection.setDoInput(true);
        httpsURLConnection.setRequestMethod("POST");
        httpsURLConnection.setUseCaches(false);
        httpsURLConnection.setConnectTimeout(10000);
        httpsURLConnection.setReadTimeout(30000);
        httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        SSLContext sslContext = null;
        try {
            // If getInstance or init throws, the error is printed, sslContext may stay null, and
            // the connection keeps its default socket factory.
            sslContext = SSLContext.getInstance("SSL");
            // null trust managers select the platform's default certificate validation
            sslContext.init(null, null, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        if (sslContext != null) {
            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        }
        // Connects here, so a connection failure surfaces as an IOException to the caller's catch.
        httpsURLConnection.connect();
        return httpsURLConnection;
    }

    /**
     * The URL of a request to the game servers: the system property of the update check
     * (UpdateExecutor.KEY_UPDATE_SERVER), when set, replaces scheme, host and port; the path
     * stays. Every request of this class goes through it.
     */
    public static URL serverUrl(String url) throws MalformedURLException {
        // A malformed url throws MalformedURLException here, before any property is read.
        URL address = new URL(url);
        String server = System.getProperty(UpdateExecutor.KEY_UPDATE_SERVER);
        return server == null ? address : new URL(server + address.getFile());
    }

    // hands the response code and body to the callback on the main thread
    private static void deliverResult(final int code, final String msg, final HttpCallback callback) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only code 200 counts as success. Every other value, including the HTTP status
                // and 10000, goes to onFailure with the same message.
                if (code == 200) {
                    callback.onSuccess(msg);
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
