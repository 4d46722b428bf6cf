/*
 * Wraps the first X509TrustManager produced by the platform's default TrustManagerFactory and
 * forwards every check to it. SystemTrustSocketFactory creates one and installs it in its TLS
 * context, so the client and server checks on that factory's sockets pass through here.
 */
package com.garveto.freshbee.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the platform's default trust store
class SystemTrustManager implements X509TrustManager {
    final SystemTrustSocketFactory factory;
    private final X509TrustManager systemTrustManager;

    SystemTrustManager(SystemTrustSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
        this.factory = factory;
        // getDefaultAlgorithm uses the runtime's configured algorithm instead of naming one.
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the runtime's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager found = null;
        // The first X509TrustManager in the array wins, and any later ones are ignored.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Construction fails instead of leaving the checks without a delegate, so the
        // SystemTrustSocketFactory constructor fails too.
        if (found == null) {
            throw new KeyStoreException("No X509TrustManager available");
        }
        systemTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Forwards unchanged; a CertificateException from the delegate propagates into the TLS
        // handshake, which then fails.
        systemTrustManager.checkClientTrusted(chain, authType);
    }
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
