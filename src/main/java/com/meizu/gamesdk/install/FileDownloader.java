package com.meizu.gamesdk.install;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.meizu.gamesdk.utils.filetransfer.MAndroidHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Downloads one URL to one local file path. Each call to download opens and closes its own HTTP
 * client.
 */
public final class FileDownloader {
    private String url;
    private String path;
    private volatile boolean cancelled;

    public FileDownloader(String url, String path) {
        this.url = url;
        this.path = path;
        this.cancelled = false;
    }
    
    private static MessageDigest getDigest(String digestAlgorithm) {
        try {
            return MessageDigest.getInstance(digestAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
    
    /**
     * Returns the raw 16-byte MD5 digest, not a hex string. If MD5 is unavailable, this throws a
     * RuntimeException.
     */
    public static byte[] computeMd5(byte[] bs) {
        return getDigest("MD5").digest(bs);
    }

    /**
     * Opens the system package installer on the APK at path, from the given activity.
     */
    public static void install(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    private FileTransferListener progressListener = null;
    public final void setProgressListener(FileTransferListener listener) { this.progressListener = listener; }

    public final void cancel(){
        cancelled = true;
    }

    /**
     * Returns true when the body has been fully written to the target path. Returns false after a
     * logged I/O or other failure, or when the stream ends before the advertised length. Cancel
     * and load errors are rethrown to the caller.
     */
    public boolean download() throws CancelException, LoadException{
        InputStream in = null;
        MAndroidHttpClient client = null;
        FileOutputStream out = null;
        File targetFile = new File(path);
        // Parent directories are created only when the target file is missing. If the file already
        // exists, it is overwritten in place.
        if(!targetFile.exists()){
            File parent = targetFile.getParentFile();
            if(!parent.exists()){
                parent.mkdirs();  
            }
        }
        
       try{
           
           // The 30 * 1000 argument is 30000, passed as the client's timeout value in
           // milliseconds.
           client = MAndroidHttpClient.newInstance("MEIZU", 30 * 1000);
           HttpResponse response = client.execute(new HttpGet(url));
           
           StatusLine status = response.getStatusLine();
           int statusCode = status.getStatusCode();
           Header contentType = response.getEntity().getContentType();
           boolean contentTypeCheck = contentType != null;
           // A status other than 200 becomes a LoadException. The response body is used as its
           // message so the caller can see what the server sent.
           if(statusCode != HttpStatus.SC_OK || !contentTypeCheck){
               String msg = EntityUtils.toString(response.getEntity(), "UTF-8");
               throw new LoadException(msg);
           }
           
           in = response.getEntity().getContent();
           long inLength = response.getEntity().getContentLength();
           long outLength = 0;
           
           int len;
           byte[] temp = new byte[1024];
           targetFile = new File(path);
           // Opening the stream truncates any existing file, so a failed download leaves a partial
           // file behind.
           out = new FileOutputStream(targetFile);
           while (true) {
               // Cancel is checked before each read, so it takes effect within one 1 KB buffer of
               // the request.
               if (cancelled) {
                   throw new CancelException();
               }
               len = in.read(temp);
               if (len > 0) {
                   out.write(temp, 0, len);
                   out.flush();
                   outLength += len;
                   if(progressListener != null && inLength > 0) {
                       // The percentage is bytes written over the advertised length. For example,
                       // 512 of 2048 bytes gives 25. Without a known length no progress is reported.
                       progressListener.onProgress((int)(outLength * 100 / inLength));
                   }
               }
               // The loop stops at end of stream, or as soon as the advertised length is reached,
               // even if more bytes could follow.
               if ( (len == -1) || (inLength > 0 && outLength >= inLength)) {
                   // When the server gives no length, any clean end of stream counts as success.
                   if(inLength <= 0) {
                       return true;
                   }
                   if(outLength >= inLength) {
                       return true;
                   }
                   Log.w("Downloader", "download length = " + outLength + " , in stream length = " + inLength);
                   return false;
               }
           }
       }catch(IOException e){
           Log.w("Downloader", e);
       }catch(CancelException e){
           throw e;
       }catch(LoadException e){
           throw e;
       }catch(Exception e){
           Log.w("Downloader", e);
       } finally {
           // The input stream, output file and client are closed on every path. A failure while
           // closing is only logged and does not change the result.
           try {
               if (in != null) {
                   in.close();
               }
               if (out != null) {
                   out.close();
               }
               if (client != null){
                   client.close();
               }
           } catch (Exception e) {
               Log.w("Downloader", e);
           }
       }
       return false;
    }
}
