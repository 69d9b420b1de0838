package com.meizu.gamesdk.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.meizu.gamesdk.utils.filetransfer.MAndroidHttpClient;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class FileDownloader {
    private String url;
    private String filePath;
    private volatile boolean cancelled;
    private FileTransferListener listener = null;

    /**
     * Wraps the checked NoSuchAlgorithmException in an unchecked one, so callers need no try
     * block.
     */
    static MessageDigest getDigest(String algorithm){
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public FileDownloader() {}

    public FileDownloader(String uri, String path){
        this.url = uri;
        this.filePath =  path;
        this.cancelled = false;
    }

    public final void setListener(FileTransferListener listener){
        this.listener = listener;
    }

    public final void cancel(){
        cancelled = true;
    }

    /**
     * Returns true only when the stream ends cleanly, or when the byte count reaches a known
     * Content-Length. Cancellation and server rejection are thrown. Other I/O failures are logged
     * and return false.
     */
    public final boolean download() throws CancelException, LoadException {
        File file = new File(filePath);
        // Parent directories are created only when missing; the file itself is created or
        // overwritten when the output stream opens.
        if(!file.exists() && !file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }

        InputStream in = null;
        FileOutputStream out = null;
        MAndroidHttpClient httpClient = null;
        try {
            httpClient = MAndroidHttpClient.newInstance("GAMECENTER");
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = httpClient.execute(httpGet);

            int code = response.getStatusLine().getStatusCode();

            Header header = response.getEntity().getContentType();
            boolean checked = header != null;
            if(checked){
                // No required content type is configured, so any present header passes
                String contentType = null;
                if (!TextUtils.isEmpty(contentType)) {
                    checked = header.getValue().contains(contentType);
                }
            }

            // Any non-200 status is thrown with the response body as the message, so callers see
            // the server's error text.
            if (code != HttpStatus.SC_OK || !checked) {
                throw new LoadException(EntityUtils.toString(response.getEntity(), "UTF-8"));
            } else {
                in = response.getEntity().getContent();
                long contentLength = response.getEntity().getContentLength();
                byte[] buf = new byte[1024];
                int size;
                long readSize = 0L;
                out = new FileOutputStream(new File(filePath));
                while (true) {
                    // Cancel is checked before each read, so it takes effect within one 1 KB
                    // buffer of the request.
                    if (cancelled) {
                        throw new CancelException();
                    }

                    size = in.read(buf);
                    if (size > 0) {
                        out.write(buf, 0, size);
                        // Flushing after every chunk keeps the bytes on disk in step with the
                        // reported progress.
                        out.flush();

                        readSize += size;
                        if (listener != null && contentLength > 0L) {
                            // Progress is a percentage of Content-Length: 512 of 2048 bytes gives
                            // 25. Without a known length no progress is reported.
                            listener.onProgress((int) (readSize * 100L / contentLength));
                        }
                    }

                    // The loop stops on end of stream, or once a positive Content-Length has been
                    // read in full.
                    if (size == -1 || (contentLength > 0L && readSize >= contentLength)) {
                        // An early end of stream against a known length counts as a truncated
                        // download and returns false.
                        if (contentLength > 0L && readSize < contentLength) {
                            Log.w("Downloader", "download length = " + readSize
                                    + " , in stream length = " + contentLength);
                            return false;
                        } else {
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w("Downloader", e);
            return false;
        } catch (CancelException e) {
            // Cancel and load errors are rethrown before the generic catch so they reach the
            // caller unchanged.
            throw e;
        } catch (LoadException e) {
            throw e;
        } catch (Exception e) {
            Log.w("Downloader", e);
            return false;
        } finally {
            // Close errors are only logged, so they never replace the method's result or
            // exception.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (httpClient != null) {
                    httpClient.close();
                }
            } catch (Exception e) {
                Log.w("Downloader", e);
            }
        }
        return true;
    }

    /**
     * Runs on a new background thread. The listener is always called on the main thread, exactly
     * once per call.
     */
    public static void submitCertification(final String app_id, final MzAccountInfo info, final MzGetAuthInfoListener listener) {
        ThreadUtils.executeInBackground(new Runnable() {
            public void run() {
                String url = "https://api.gamecenter.example/game/platform/cp/certification/" + info.getUid();
                HttpURLConnection connection = null;
                try {
                    URL endpoint = new URL(url);
                    connection = (HttpURLConnection) endpoint.openConnection();
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.connect();
                    DataOutputStream outStream = new DataOutputStream(connection.getOutputStream());
                    // Each form value is URL-encoded as UTF-8 so that characters like '&' or '='
                    // cannot break the field layout.
                    String content = "uid=" + URLEncoder.encode(info.getUid(), "UTF-8");
                    content = content + "&app_id=" + URLEncoder.encode(app_id, "UTF-8");
                    content = content + "&access_token=" + URLEncoder.encode(info.getSession(), "UTF-8");
                    outStream.writeBytes(content);
                    outStream.flush();
                    outStream.close();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuffer response = new StringBuffer();
                        String line;
                        while ((line = rd.readLine()) != null) {
                            response.append(line);
                        }
                        inputStream.close();
                        rd.close();
                        JSONObject jo = new JSONObject(response.toString());
                        int code = jo.getInt("code");
                        // Age stays 0 unless the server reports code 200 with a value object.
                        int age = 0;
                        if (code == 200) {
                            JSONObject valueJson = jo.getJSONObject("value");
                            if (valueJson != null) {
                                age = valueJson.getInt("age");
                            }
                        }
                        FileDownloader.notifyAuthResult(code, age, jo.getString("message"), listener);
                    } else {
                        // An HTTP status other than 200 is reported with code 2, the same code
                        // used for exceptions.
                        FileDownloader.notifyAuthResult(2, 0, "网络异常 " + responseCode, listener);
                    }
                } catch (Exception e) {
                    Log.w("AuthenticationUtil", e);
                    FileDownloader.notifyAuthResult(2, 0, "网络异常", listener);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Maps server codes to callbacks. 200 gives success(1, age), 110018 gives success(0, 0), 2 is
     * passed through to fail, and any other code is reported as fail(3).
     */
    private static void notifyAuthResult(final int code, final int age, final String message, final MzGetAuthInfoListener listener) {
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                if (code == 200) {
                    listener.success(1, age);
                } else if (code == 110018) {
                    listener.success(0, 0);
                } else if (code != 2) {
                    listener.fail(3, message);
                } else {
                    listener.fail(code, message);
                }
            }
        });
    }

}
