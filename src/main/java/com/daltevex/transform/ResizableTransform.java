/*
 * Transform whose pixel length can be changed after creation.
 */
package com.daltevex.transform;

public interface ResizableTransform extends Transform {

  void setScreenSize(int newSize);

}
