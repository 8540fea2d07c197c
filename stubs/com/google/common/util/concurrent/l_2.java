// Shrunk copy of Guava's AbstractFuture (com.google.common.util.concurrent.AbstractFuture): hands on to the served class.
package com.google.common.util.concurrent;

public abstract class l_2 extends AbstractFuture<Object> {
}
