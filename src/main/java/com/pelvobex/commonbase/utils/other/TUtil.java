package com.pelvobex.commonbase.utils.other;

import java.lang.reflect.ParameterizedType;

/**
 * 泛型实例化工具
 */
public class TUtil {

    /**
     * Creates an instance of the i-th type argument of o's generic superclass through its no-arg
     * constructor. Returns null when the superclass is raw, the argument is not a plain class, or
     * the instance cannot be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            Class<T> clazz = (Class<T>) type.getActualTypeArguments()[i];
            return clazz.newInstance();
        } catch (Exception e) {
            // Raw subclasses give ClassCastException here; they simply have no presenter.
            return null;
        }
    }
}
