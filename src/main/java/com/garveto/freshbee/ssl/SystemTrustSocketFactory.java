/*
 * Supplies TLS sockets to Apache HttpClient from an SSLContext whose only trust manager is a
 * SystemTrustManager. Both createSocket overloads read sslContext, which the constructor
 * initializes, so sockets can be made only from a fully constructed factory.
 */
package com.garveto.freshbee.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * An Apache HttpClient SSLSocketFactory whose sockets come from a TLS context built on
 * SystemTrustManager. The truststore argument is passed only to the superclass.
 */
class SystemTrustSocketFactory extends SSLSocketFactory {
        /**
         * This initializer runs after super(truststore) returns and before the rest of the
         * constructor, so the context exists when init is called; a NoSuchAlgorithmException from
         * getInstance surfaces from the constructor.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");
        public SystemTrustSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);
            TrustManager tm = new SystemTrustManager(this);
            // Null key managers and a null random source let the provider supply its defaults,
            // while trust is fixed to tm.
            sslContext.init(null, new TrustManager[] { tm }, null);
        }
        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // Wraps an already connected socket; autoClose decides whether closing the TLS socket
            // also closes the underlying one.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }
    }
