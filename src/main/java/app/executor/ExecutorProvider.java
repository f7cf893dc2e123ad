/*
 * Supplies a replaceable, process-wide factory for executor services. By default, each executor is
 * one worker thread fed by an unbounded queue, and that thread may exit after sixty idle seconds.
 */
package app.executor;

import android.annotation.SuppressLint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {
    public static final ExecutorFactory DEFAULT = new DefaultExecutorFactory();

    /**
     * Volatile, so a factory swapped in on one thread is seen by getInstance on every other
     * thread. It starts as DEFAULT.
     */
    public static volatile ExecutorFactory instance = DEFAULT;

    public static ExecutorFactory getInstance() {
        return instance;
    }
    public static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, LandingPresenter presenter) {
            return createThreadPool(1, threadFactory, presenter);
        }
        @SuppressLint("ThreadPoolCreation")
        public ExecutorService createThreadPool(int size, ThreadFactory threadFactory, LandingPresenter presenter) {
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                    size,
                    size,
                    60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory);
            // Lets even core threads end after the 60-second keep-alive, so an idle pool holds no
            // threads. The next task starts a new one.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            // The wrapper exposes only ExecutorService methods, so callers cannot cast back to
            // ThreadPoolExecutor to resize or reconfigure the pool.
            return Executors.unconfigurableExecutorService(threadPoolExecutor);
        }
    }
}
