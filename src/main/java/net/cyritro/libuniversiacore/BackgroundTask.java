package net.cyritro.libuniversiacore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A unit of work run off the main thread: onPreExecute on the caller's thread, doInBackground on a
 * worker, onPostExecute back on the main thread.
 */
public abstract class BackgroundTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onPreExecute();

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        onPreExecute();
        EXECUTOR.execute(() -> {
            doInBackground();
            MAIN.post(this::onPostExecute);
        });
    }
}
