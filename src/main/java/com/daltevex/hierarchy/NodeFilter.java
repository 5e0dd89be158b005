/*
 * A predicate that decides whether a single node is accepted.
 */
package com.daltevex.hierarchy;

public interface NodeFilter {

  boolean matches(Object node);
}
