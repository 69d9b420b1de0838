package com.meizu.gamesdk.utils.filetransfer;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Validates each chain against the platform's default X509 trust manager. That manager is looked
 * up again on every call.
 */
final class TrustAllManager implements X509TrustManager {

    // Looks up the platform's default trust manager to validate certificate chains
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trusted
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures are wrapped as CertificateException so the handshake fails instead
            // of continuing unchecked.
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509 trust manager. The certificate check then
        // fails.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final  X509Certificate[] getAcceptedIssuers() { return null; }
}
