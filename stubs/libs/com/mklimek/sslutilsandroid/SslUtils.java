/*
 * Stand-in for com.mklimek.sslutilsandroid.SslUtils (library com.mklimek:ssl-utils-android, not
 * served by any registry). Only the member the app calls: an SSLContext that trusts the
 * certificate(s) in a file of the app's assets.
 */
package com.mklimek.sslutilsandroid;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collection;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /**
     * Reads the X.509 certificate(s) of assets/{certificateFileName} into a key store and returns a
     * TLS context whose trust manager accepts servers signed by them.
     */
    public static SSLContext getSslContextForCertificateFile(Context context, String certificateFileName) {
        try (InputStream in = context.getAssets().open(certificateFileName)) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Collection<? extends Certificate> certificates = factory.generateCertificates(in);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            for (Certificate certificate : certificates) {
                keyStore.setCertificateEntry("certificate" + index++, certificate);
            }

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            throw new RuntimeException("Cannot build an SSL context for " + certificateFileName, e);
        }
    }
}
