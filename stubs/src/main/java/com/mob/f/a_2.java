package com.mob.f;

/**
 * Stand-in for the Mob SDK's device-id request.
 */
public class a_2 {
}
