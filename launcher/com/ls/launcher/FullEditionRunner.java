/*
 * Always installs the full edition, whatever the edition property says, because EditionRunner's
 * resource rewrite asks full().
 */
package com.ls.launcher;

import org.junit.runners.model.InitializationError;

/** Installs the full edition. */
public class FullEditionRunner extends EditionRunner {

    public FullEditionRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected boolean full() {
        return true;
    }
}
