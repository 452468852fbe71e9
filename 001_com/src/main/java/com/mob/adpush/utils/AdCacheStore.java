package com.mob.adpush.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The notification ads held back until the app goes to the background.
 */
public class AdCacheStore<E> extends ConcurrentLinkedQueue<E> {
}
