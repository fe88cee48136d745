/*
 * Changes the LoggerGetter singleton's default and builder, and puts both back in finally so that
 * other tests see them unchanged.
 */
package javautils.logging;

import dorlerix.log.Log4jBuilder;
import dorlerix.log.Log4jLogger;

import javautils.logging.loggers.EmptyLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class LoggerGetterTest {

	@Test
	public void givesTheDefaultOnceSetAndNamedLoggersFromItsBuilder() {
		LoggerGetter getter = LoggerGetter.getInstance();
		// getDefault is called only when a default is set; otherwise null is kept and restored.
		ILogger previousDefault = getter.isDefaultSet() ? getter.getDefault() : null;
		ILoggerBuilder previousBuilder = getter.getBuilder();
		try {
			getter.setDefault(null);
			Assert.assertTrue(getter.getDefault() instanceof EmptyLogger);

			getter.setBuilder(new Log4jBuilder());
			// The builder makes a log4j-backed logger, cached by name, and its WARNING level maps
			// to log4j WARN on the logger of the same name.
			ILogger named = getter.get("loggerGetterTest");
			Assert.assertTrue(named instanceof Log4jLogger);
			Assert.assertSame(named, getter.get("loggerGetterTest"));
			named.setLevel(ELogLevel.WARNING);
			Assert.assertEquals(Level.WARN, Logger.getLogger("loggerGetterTest").getLevel());

			getter.setDefault(named);
			Assert.assertSame(named, getter.getDefault());
		} finally {
			getter.setDefault(previousDefault);
			getter.setBuilder(previousBuilder);
		}
	}
}
