package net.cyritro.utils.network;

import java.net.Socket;
import java.net.URI;

import app.crypto.util.SecurityUtils;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiacore.BackgroundTask;

public class InternetCheck extends BackgroundTask {

    private final NetworkCallback mCallback;
    private boolean mResult = false;

    /**
     * Background task that runs the network check and return a callback.
     * Pe, put the code inside onSuccess and the callback inside onError.
     * @param networkCallback callback for true and false result from the check
     */
    public InternetCheck(NetworkCallback networkCallback) {
        mCallback = networkCallback;
    }

    @Override
    public void doInBackground() {
        try {
            // Connect to the host of the app's base URL, on the port the URL names or else the scheme's default
            String realBaseUrl = AppCrueApplication.Companion.getAppInstance().getBaseUrl();
            URI baseUri = URI.create(realBaseUrl);
            int port = baseUri.getPort() != -1 ? baseUri.getPort()
                    : ("https".equalsIgnoreCase(baseUri.getScheme()) ? 443 : 80);
            // Success only means a TCP connection opened. No HTTP request is sent.
            // setSoTimeout limits reads, not the connect itself.
            try (Socket socket = new Socket(baseUri.getHost(), port)) {
                socket.setSoTimeout(1500);
                socket.getOutputStream();

                mResult = true;
            }
        } catch (Exception e) {
            SecurityUtils.logErrorWithMessage(e, new StringBuilder("doInBackground: "), "doInBackground");
            mResult = false;
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute() {
        // With no callback, the result is discarded.
        if (null != mCallback) {
            if (Boolean.TRUE.equals(mResult)) {
                mCallback.onSuccess();
            } else {
                mCallback.onError();
            }
        }
    }

    public interface NetworkCallback {
        void onSuccess();

        void onError();
    }
}
