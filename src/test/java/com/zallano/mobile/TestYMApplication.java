package com.zallano.mobile;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The application as the tests run it (Robolectric takes "Test" + the manifest's application name): each test ends in
 * Harness.end(), so that nothing of it runs in the next test.
 */
public class TestYMApplication extends YMApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Harness.end();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
