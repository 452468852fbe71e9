/*
 * Implements X509TrustManager by delegating every check to the platform's default trust manager,
 * which each instance looks up once from the default TrustManagerFactory. If no default can be
 * found, both check methods throw CertificateException and no accepted issuers are reported.
 */
package com.talrirex.feiniao.net.trust;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertificatesManager implements X509TrustManager {
  // 证书校验交给系统默认的 TrustManager
  private final X509TrustManager defaultTrustManager = findDefaultTrustManager();

  private static X509TrustManager findDefaultTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the system's default trust store.
      factory.init((KeyStore) null);
      for (TrustManager trustManager : factory.getTrustManagers()) {
        if (trustManager instanceof X509TrustManager) {
          return (X509TrustManager) trustManager;
        }
      }
    } catch (GeneralSecurityException e) {
      e.printStackTrace();
    }
    // Reached when the factory offers no X509TrustManager or initialization fails. Callers then
    // hit the CertificateException branches below.
    return null;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    if (defaultTrustManager == null) {
      throw new CertificateException("No default trust manager");
    }
    defaultTrustManager.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    if (defaultTrustManager == null) {
      throw new CertificateException("No default trust manager");
    }
    defaultTrustManager.checkServerTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return defaultTrustManager != null ? defaultTrustManager.getAcceptedIssuers() : new X509Certificate[0];
  }
}
