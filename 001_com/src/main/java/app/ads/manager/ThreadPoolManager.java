/*
 * Holds one shared set of executors plus a Handler, all created together on the first getInstance
 * call. The constructor binds the Handler and builds four pools. execute submits only to the fixed
 * pool, while the single, cached and scheduled pools are used through their public fields.
 */
package app.ads.manager;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPoolManager {

    /** 单例模式 */
    public static volatile ThreadPoolManager instance;
    /** 创建实例时所在线程的Handler */
    public final Handler mainHandler;
    /** 异步任务线程 */
    public ExecutorService fixedPool;
    /** 单任务循环一个一个执行线程 */
    public ExecutorService singlePool;
    /** 缓存线程：业务无法控制多线程，根据需求执行多个,有新任务激活线程，有效的添加线程数量,单个线程超过60s无新任务，该线程释放 */
    public ExecutorService cachedPool;
    /** 定时任务执行*/
    public ScheduledExecutorService scheduledPool;

    public ThreadPoolManager() {
        // The no-argument Handler binds to the creating thread's Looper, so the first getInstance
        // call must come from a thread that has one, such as the main thread.
        mainHandler = new Handler();
        initPools();
    }

    public static ThreadPoolManager getInstance() {
        if (null == instance) {
            synchronized (ThreadPoolManager.class) {
                if (null == instance) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化线程
     */
    public final void initPools() {
        fixedPool = Executors.newFixedThreadPool(8);
        singlePool = Executors.newSingleThreadExecutor();
        cachedPool = Executors.newCachedThreadPool();
        scheduledPool = Executors.newScheduledThreadPool(5);
    }

    /**
     * 任务执行
     * @param runnable 任务回调
     */
    public void execute(final Runnable runnable) {
        fixedPool.execute(runnable);
    }
}
