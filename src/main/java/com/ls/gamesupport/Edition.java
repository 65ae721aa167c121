package com.ls.gamesupport;

/**
 * Indicates Application version that is which market application built for.
 *
 */
public enum Edition {
       /**
        * Android trial version.
        */
       ANDROID_LITE,
       /**
        * Android full version.
        */
       ANDROID_FULL,
       /**
        * Amazon version
        */
       AMAZON;
}
