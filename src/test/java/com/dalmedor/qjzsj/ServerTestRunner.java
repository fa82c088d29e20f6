package com.dalmedor.qjzsj;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server. The server's classes stay outside
 * the sandbox, so every test of this JVM talks to the one server; it is started before the app
 * reads its address from the system property qjzsj.server, and each test starts from the seed
 * with no file roots cached from an earlier test.
 */
public class ServerTestRunner extends RobolectricTestRunner {

    public ServerTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("qjzsj.server", StubServer.start());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Sandboxes are told apart by the classes left out, not the packages: naming StubServer
        // keeps a plain RobolectricTestRunner's sandbox, which loads its own copy, from being reused.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass("stubserver.StubServer")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        StubServer.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // FileProvider keeps the storage roots of the first test that used it, but each test has its own.
        Class<?> fileProvider = sandbox.getRobolectricClassLoader().loadClass("android.support.v4.content.FileProvider");
        ((Map<?, ?>) ReflectionHelpers.getStaticField(fileProvider, "sCache")).clear();
        // Nor the request client of a test that let a request fail (Ui.failNext).
        ReflectionHelpers.setStaticField(sandbox.getRobolectricClassLoader().loadClass("com.zhy.http.okhttp.OkHttpUtils"), "sInstance", null);
    }
}
