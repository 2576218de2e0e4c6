/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.belvalix.bean;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.belvalix.bean.openadsdk.permission.TT_PANGOLIN";
  }
}
