package es.seldatro.android.asistencia.scanner;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * When shutdown is called, this will ensure that any Runnables that are currently enqueued will not
 * be executed.
 */
public class ScopedExecutor implements Executor {

  /**
   * Set once by shutdown and checked both when a task is submitted and when it runs.
   */
  private final AtomicBoolean shutdown = new AtomicBoolean();
  private final Executor executor;

  public ScopedExecutor(@NonNull Executor executor) {
    this.executor = executor;
  }

  @Override
  public void execute(@NonNull Runnable command) {
    // Tasks submitted after shutdown are never handed to the wrapped executor.
    if (shutdown.get()) {
      return;
    }

    executor.execute(
        () -> {
          // Checked again at run time, so tasks queued before shutdown are dropped instead of run.
          if (shutdown.get()) {
            return;
          }
          command.run();
        });
  }

  /**
   * After calling shutdown, no new tasks may be executed. Note: this does not cancel any
   * in-progress tasks.
   */
  public void shutdown() {
    shutdown.set(true);
  }
}
