package com.meizu.gamesdk.utils.filetransfer;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Validates each chain against the platform's default X509 trust manager. Server chains use the
 * manager found when this object is built; for client chains that manager is looked up again on
 * every call.
 */
final class TrustAllManager implements X509TrustManager {

    // Platform trust manager that server certificates are validated against
    private X509TrustManager systemTrustManager;

    /**
     * Takes the first X509 trust manager from the platform default factory; a null KeyStore
     * selects the system CA store.
     */
    TrustAllManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                systemTrustManager = (X509TrustManager) manager;
                break;
            }
        }
    }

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
        // With no platform manager found, every server chain is rejected rather than accepted.
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Reports an empty issuer list instead of null when no platform manager was found.
        return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
