package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors the app's background work runs on.
 */
public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory threadFactory, LandingPresenter presenter);
}
