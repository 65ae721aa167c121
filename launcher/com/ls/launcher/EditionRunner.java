package com.ls.launcher;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Installs the edition the system property edition names: lite, as the manifest has it, or full,
 * whose resources the build packs under the package name com.ls.math.full.
 */
public class EditionRunner extends RobolectricTestRunner {

    public EditionRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    protected boolean full() {
        return "full".equals(System.getProperty("edition"));
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        if (full()) {
            properties.setProperty("android_resource_apk",
                    properties.getProperty("android_resource_apk").replace("resources.ap_", "resources-full.ap_"));
        }
        return properties;
    }
}
