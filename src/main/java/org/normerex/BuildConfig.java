package org.normerex;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
