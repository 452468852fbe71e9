package com.mob.tools.cache;

import java.lang.reflect.Method;

/**
 * Stand-in for the Mob tools' reflection helper.
 */
public class m {

    public static Class<?> f(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * A static field's value.
     */
    public static Object d(Class<?> type, String field) throws ReflectiveOperationException {
        return type.getField(field).get(null);
    }

    /**
     * Calls the receiver's public method of that name that takes as many arguments.
     */
    public static Object h(Object receiver, String method, Object... args) throws ReflectiveOperationException {
        for (Method candidate : receiver.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterTypes().length == args.length) {
                return candidate.invoke(receiver, args);
            }
        }
        throw new NoSuchMethodException(method);
    }
}
