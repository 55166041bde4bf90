package com.tencent.gaya.foundation.internal;

/**
 * Queue contract for ApolloItem values: offer adds one and poll takes one.
 */
public interface ItemQueue {

  boolean offer(ApolloItem event);

  ApolloItem poll();
}
