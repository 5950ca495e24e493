package com.wellania.alarmguard.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS for the APK download, with the checks that the websocket to the same server makes: the
 * platform's trusted certificates and its host-name verification.
 */
public class AMSSSLSocketFactoryUtil {

    public AMSSSLSocketFactoryUtil() {
    }

    /**
     * A socket factory that checks the server's certificate against the platform's trusted ones.
     */
    public static SSLSocketFactory getSSLSocketFactoryWithoutCert() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    /**
     * Checks the host name as the platform's default verifier does.
     */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
