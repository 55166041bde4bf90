package com.tencent.gaya.foundation.internal;

/**
 * Single-method predicate that accepts or rejects any object.
 */
public interface Filter {

  boolean accept(Object object);
}
