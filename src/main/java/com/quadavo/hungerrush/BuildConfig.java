package com.quadavo.hungerrush;

/**
 * This class is for compile time configuration instead of runtime.
 */
public final class BuildConfig {
    /** Global setting to turn on/off any debugging-related features. */
    public static final boolean DEBUG = false;
}
