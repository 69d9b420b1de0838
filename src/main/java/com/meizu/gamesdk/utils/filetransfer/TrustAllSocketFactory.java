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
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * An SSL socket factory for the Apache HTTP client. It builds every socket from its own TLS
 * context, which uses TrustAllManager.
 * <p>
 * Apache SSLSocketFactory adapter whose sockets come from a TLS context built with
 * TrustAllManager. The truststore argument only satisfies the superclass constructor.
 */
public final class TrustAllSocketFactory extends SSLSocketFactory {
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        // The trust store passed in goes only to the superclass. Sockets come from sslContext, so
        // they use TrustAllManager rather than this store.
        super(truststore);
        TrustManager tm = new TrustAllManager();
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException, UnknownHostException {
        // Layers TLS over an existing connected socket. The autoClose flag decides whether closing
        // the TLS socket also closes the one underneath.
        // Layered socket creation wraps an existing connection, such as one through a proxy, in
        // TLS for the given host and port; the host must match the certificate, as on a direct
        // connection.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        try {
            getHostnameVerifier().verify(host, sslSocket);
        } catch (IOException e) {
            sslSocket.close();
            throw e;
        }
        return sslSocket;
    }

    @Override
    public final Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
