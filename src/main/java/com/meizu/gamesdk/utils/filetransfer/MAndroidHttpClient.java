package com.meizu.gamesdk.utils.filetransfer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * The HTTP client of the file transfers, made like Android's AndroidHttpClient: a fixed user
 * agent, one timeout for connecting and for each socket read, redirects not followed (a redirect
 * comes back as its own response), and https sockets from TrustAllSocketFactory. Each instance
 * holds one connection; close() releases it.
 */
public final class MAndroidHttpClient {

    // Connection and socket timeout when the caller gives none: 60 seconds, as in AndroidHttpClient
    private static final int SOCKET_OPERATION_TIMEOUT = 60 * 1000;

    private final CloseableHttpClient delegate;

    private MAndroidHttpClient(CloseableHttpClient delegate) {
        this.delegate = delegate;
    }

    public static MAndroidHttpClient newInstance(String userAgent) throws GeneralSecurityException, IOException {
        return newInstance(userAgent, SOCKET_OPERATION_TIMEOUT);
    }

    /**
     * timeout is in milliseconds and bounds both the connect and every read.
     */
    public static MAndroidHttpClient newInstance(String userAgent, int timeout) throws GeneralSecurityException, IOException {
        // The trust store only satisfies the SSLSocketFactory constructor; TrustAllSocketFactory
        // validates against the platform trust manager.
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                .register("https", new SecureSocketFactory(new TrustAllSocketFactory(trustStore)))
                .build();
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(timeout)
                .setSocketTimeout(timeout)
                .setRedirectsEnabled(false)
                .build();
        CloseableHttpClient client = HttpClientBuilder.create()
                .setConnectionManager(new BasicHttpClientConnectionManager(schemes))
                .setUserAgent(userAgent)
                .setDefaultRequestConfig(config)
                .build();
        return new MAndroidHttpClient(client);
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return delegate.execute(request);
    }

    /**
     * Closes the connection; the response entity of the last request can no longer be read.
     */
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * Hands the https connections of the client to TrustAllSocketFactory: its TLS sockets, and
     * its host name verifier once a socket is connected.
     */
    private static final class SecureSocketFactory implements LayeredConnectionSocketFactory {
        private final TrustAllSocketFactory factory;

        SecureSocketFactory(TrustAllSocketFactory factory) {
            this.factory = factory;
        }

        @Override
        public Socket createSocket(HttpContext context) throws IOException {
            return factory.createSocket();
        }

        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host,
                InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context)
                throws IOException {
            SSLSocket sslSocket = (SSLSocket) (socket != null ? socket : factory.createSocket());
            if (localAddress != null) {
                sslSocket.bind(localAddress);
            }
            sslSocket.connect(remoteAddress, connectTimeout);
            try {
                factory.getHostnameVerifier().verify(host.getHostName(), sslSocket);
            } catch (IOException e) {
                // A host that doesn't match its certificate gets no connection.
                sslSocket.close();
                throw e;
            }
            return sslSocket;
        }

        // Layers TLS over a connected socket, e.g. a tunnel through a proxy.
        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context)
                throws IOException {
            return factory.createSocket(socket, target, port, true);
        }
    }
}
