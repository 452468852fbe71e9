package com.mob.g;

/**
 * Stand-in for the Mob push channel's message listener.
 */
public interface a_2 {
    void a(int opId, String workId, String content);
}
