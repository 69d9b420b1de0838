package com.meizu.gamesdk.utils.filetransfer;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Apache SSLSocketFactory adapter whose sockets come from a TLS context built with
 * TrustAllManager. The truststore argument only satisfies the superclass constructor.
 */
public final class TrustAllSocketFactory extends SSLSocketFactory {
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        TrustAllManager tm = new TrustAllManager();
        this.sslContext.init(null, new TrustManager[]{tm}, null);
    }

    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        // Layered socket creation wraps an existing connection, such as one through a proxy, in
        // TLS for the given host and port.
        return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    public final Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }
}
