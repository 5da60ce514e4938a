package com.miverio.paperplanes;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
