package com.ls.launcher;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the programs as the full edition: the package name com.ls.math.full in place of the
 * manifest's com.ls.math.lite, as the full build is installed.
 */
public class FullEditionRunner extends RobolectricTestRunner {

    public FullEditionRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        properties.setProperty("android_resource_apk", properties.getProperty("android_resource_apk").replace("resources.ap_", "resources-full.ap_"));
        return properties;
    }
}
