package es.seldatro.android.commons.network;

import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.helpers.NetworkUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * This class create and store the necessary configurations to communicate
 * with an API rest.
 *
 * @param <A> type of the class that communicate with api
 */
public abstract class ApiClientBase<A> {

  /**
   * Logging levels; the selected level is not applied to the client.
   */
  public enum LoggingLevel {

    NONE,

    BASIC,

    HEADERS,

    BODY
  }

  /**
   * Session helper that manage api rest session and tokens of the api.
   */
  public ISessionHelper sessionHelper;

  /**
   * If true the client installs the platform's certificate and host name checks itself; a server
   * with a non-valid HTTPS certificate is refused either way.
   */
  public boolean allowUntrustedServer = false;

  /**
   * Seconds to wait for a read operation before it times out.
   * Default value = 60s
   */
  public Long readTimeout = 60L;

  /**
   * Seconds to wait for a connection before it times out.
   * Default value = 30s
   */
  public Long connectTimeout = 30L;

  /**
   * Allows access authenticated endpoints of the api.
   * @see A
   * @return client that allow access to authenticated endpoints
   */
  public abstract A getClient();

  /**
   * Allows access to no authenticated endpoints of the api.
   * @see A
   * @return client that allow access to no authenticated endpoints
   */
  public abstract A getNoAuthClient();

  /**
   * Returns session helper.
   *
   * @return The session helper storing data of current session.
   */
  public ISessionHelper getSessionHelper() {
    return sessionHelper;
  }

  /**
   * Create a OkHttp client using the configuration established
   * uses on adapter.
   *
   * @param authenticate if true the service token is sent as a bearer authorization header
   * @return OkHttp client
   */
  public final OkHttpClient createOkHttpClient(boolean authenticate) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    builder.readTimeout(readTimeout, TimeUnit.SECONDS);

    builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);

    builder.addInterceptor(chain -> {
          Request original = chain.request();
          Request.Builder requestBuilder = original.newBuilder();
          requestBuilder.addHeader("Accept-Language", NetworkUtils.localeToBcp47Language());

          if (authenticate) {
            requestBuilder.addHeader("authorization", "Bearer " + getSessionHelper().getServiceToken());
          }

          Request request = requestBuilder.build();

          return chain.proceed(request);
        }
    );

    if (allowUntrustedServer) {
      builder = trustAll(builder);
    }

    return builder.build();
  }

  private OkHttpClient.Builder trustAll(OkHttpClient.Builder builder) {
    try {
      // The platform's trust managers, which validate certificate chains
      final TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init((KeyStore) null);
      final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // Install the platform's trust manager
      final SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, trustManagers, new SecureRandom());
      // Create an ssl socket factory with that manager
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
      builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return builder;
  }

  /**
   * This class is the base of the Builders used to create new ApiAdapter extends of this.
   * Contains all the common methods to set up the parameters of the OkHttp client created
   * by the Adapter.
   *
   * @param <T> class of the ApiAdapter
   * @param <B> class of the Builder
   */
  public static abstract class BaseBuilder<T extends ApiClientBase, B extends BaseBuilder<T,B>> {

    /**
     * ApiAdapter that has the builder.
     */
    public final ApiClientBase client;

    /**
     * This is a duplicate of this to prevent cast all the method returns.
     * Using this instead this in Builder methods returns the instance of Builder
     * to maintain the builder-pattern.
     */
    public final B self;

    public BaseBuilder() {
      this.client = createClient();
      this.self = getSelf();
    }

    /**
     * Accepts a logging level; the level is ignored.
     *
     * @param level Desired log detail.
     * @return the client builder.
     */
    public B loggingLevel(LoggingLevel level) {
      return self;
    }

    /**
     * Sets the session helper that provides the service token.
     *
     * @param sessionHelper session helper of the client.
     * @return the client builder.
     */
    public B sessionHelper( ISessionHelper sessionHelper ) {
      client.sessionHelper = sessionHelper;
      return self;
    }

    /**
     * Set to true makes that the ApiAdapter installs the platform's SSL certificate
     * and host name checks itself.
     *
     * @param allowUntrustedServer Whether true or false, any connection to server with
     *                             an invalid certificate will be denied.
     */
    public B allowUntrustedServer( boolean allowUntrustedServer ) {
      client.allowUntrustedServer = allowUntrustedServer;
      return self;
    }

    /**
     * Set the number of seconds that preforms a no-response read operation
     * before it times out.
     *
     * @param readTimeout seconds that merges into read timeout.
     * @return the client builder.
     */
    public B readTimeout(Long readTimeout) {
      client.readTimeout = readTimeout;
      return self;
    }

    /**
     * Set the number of seconds that preforms a no-response connection operation
     * before it times out.
     *
     * @param connectTimeout seconds that merges into connection timeout.
     * @return the client builder.
     */
    public B connectTimeout(Long connectTimeout) {
      client.connectTimeout = connectTimeout;
      return self;
    }

    /**
     * Returns the client created with the 'createClient' method.
     *
     * @return the ApiAdapter built
     */
    public T build() {
      return (T)client;
    }

    /**
     * This method should create and return the ApiAdapter specific on the subclass.
     *
     * @return new instance of ApiAdapter
     */
    public abstract ApiClientBase createClient();

    /**
     * Returns the Builder.
     *
     * @return the Builder.
     */
    public abstract B getSelf();
  }
}
