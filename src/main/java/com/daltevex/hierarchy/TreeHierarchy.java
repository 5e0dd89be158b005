package com.daltevex.hierarchy;

/**
 * Tree as hierarchy
 *
 */
public interface TreeHierarchy extends Hierarchy {

}
