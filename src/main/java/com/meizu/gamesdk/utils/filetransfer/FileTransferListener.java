/*
 * Callback interface receiving a single integer progress value per call.
 */
package com.meizu.gamesdk.utils.filetransfer;

public interface FileTransferListener {
    
    public void onProgress(int progress);
    
}
