package com.daltevex.transform;

/**
 * Transform scales coordinates between pixel and real values.
 * Handles positive and negative linear scaling.
 * Maintains listeners that are notified when the transform changes.
 */
public interface Transform {

  /**
   * Maps a pixel index to a world value; worldToIndex maps the other way.
   */
  double indexToWorld(int index);

  int worldToIndex(double x);

  int getScreenSize();

  double getWorldMin();

  double getWorldMax();

  double getWorldRange();

  boolean isInverted();

  void addListener(TransformListener l);
}
