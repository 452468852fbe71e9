/*
 * Runs background tasks on one process-wide fixed pool of 8 threads. getInstance builds the pool
 * lazily, and execute hands each Runnable to it, queueing extra tasks until a thread frees up.
 */
package com.talrirex.feiniao.device;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
  private ExecutorService executor;
  private static volatile ThreadPoolManager instance;

  private ThreadPoolManager() {
    // The no-argument Handler constructor throws when the calling thread has no Looper, so the
    // first getInstance call must come from a Looper thread such as the main thread.
    new Handler();
    initExecutors();
  }

  /**
   * 获取单例实例（双重检查锁定）
   */
  public static ThreadPoolManager getInstance() {
    if (instance == null) {
      synchronized (ThreadPoolManager.class) {
        if (instance == null) {
          instance = new ThreadPoolManager();
        }
      }
    }
    return instance;
  }

  /**
   * 初始化线程池
   */
  private void initExecutors() {
    int corePoolSize = 8;

    // 创建固定大小的线程池
    this.executor = Executors.newFixedThreadPool(corePoolSize);

    // 创建单线程池（结果未使用）
    Executors.newSingleThreadExecutor();

    // 创建缓存线程池（结果未使用）
    Executors.newCachedThreadPool();

    // 创建定时任务线程池（结果未使用）
    Executors.newScheduledThreadPool(5); // 5个核心线程的定时调度器
  }

  /**
   * 提交后台任务（非UI线程执行）
   *
   * @param runnable 待执行任务
   */
  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }

}
