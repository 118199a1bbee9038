// Stand-in for Fabric Loader's JUnit integration: runs each test method inside a fresh game, mixins applied.
package net.fabricmc.loader.impl.junit;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

public class FabricGameExtension implements InvocationInterceptor {
	@Override
	public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extension) throws Throwable {
		invocation.skip();
		ClassLoader game = KnotClient.boot();
		Thread.currentThread().setContextClassLoader(game);
		Class<?> test = game.loadClass(context.getExecutable().getDeclaringClass().getName());
		Method method = test.getDeclaredMethod(context.getExecutable().getName());
		Constructor<?> constructor = test.getDeclaredConstructor();
		method.setAccessible(true);
		constructor.setAccessible(true);
		try {
			method.invoke(constructor.newInstance());
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
