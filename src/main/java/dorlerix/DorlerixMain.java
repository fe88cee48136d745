/*
 * Starts the game by configuring log4j and registering the application logger as the shared
 * default. It then queues a task on the Swing event thread that builds the game controller, main
 * window and Guice injector, and shows the main screen. The logger field starts as an empty
 * logger, so errors raised before configuration still have a target.
 */
package dorlerix;

import dorlerix.domain.AppVersion;
import dorlerix.domain.constants.FilePaths;
import dorlerix.domain.engine.GameControler;
import dorlerix.gui.IScreenManager;
import dorlerix.log.Log4jBuilder;

import com.google.inject.Guice;
import com.google.inject.Injector;

import javautils.logging.ILogger;
import javautils.logging.ILoggerBuilder;
import javautils.logging.LoggerGetter;
import javautils.logging.loggers.EmptyLogger;
import javautils.swing.SwingExceptionHandler;

import javax.swing.SwingUtilities;

import org.apache.log4j.xml.DOMConfigurator;

/**
 * <p>Hlavni trida programu.</p>
 *
 */
public class DorlerixMain
{
	/**
	 * Logger aplikace.
	 */
	private ILogger appLogger = new EmptyLogger();
	
	private DorlerixMain()
	{
	}
	
	public static void main(String[] args)
	{
		DorlerixMain mainObject = new DorlerixMain();
		mainObject.start();
	}
	
	public void start()
	{
		try
		{
			// Log4j reads this file relative to the working directory and rereads it when it
			// changes, so this must run before any logger is built.
			DOMConfigurator.configureAndWatch("log4jConfig.xml");			
			ILoggerBuilder loggerBuilder = new Log4jBuilder();			
			
			appLogger = loggerBuilder.getLogger(FilePaths.LOGGER_NAME);
			
			LoggerGetter.getInstance().setBuilder(loggerBuilder);
			LoggerGetter.getInstance().add(FilePaths.LOGGER_NAME, appLogger);
			// This default must be set before the injector is created, because the repository
			// built during module configuration takes its logger from it.
			LoggerGetter.getInstance().setDefault(appLogger);
			
			/* vsechna GUI je nutne vytvaret z Swing Event Dispatch Thread */
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run()
				{			
					/* nacist nazev a verzi aplikace */
					String title = String.format("%s %s", DorlerixMain.class.getSimpleName(), AppVersion.getAppVersion());
					// The title reads e.g. "DorlerixMain 1.00".
					appLogger.info(new StringBuilder("App start - ").append(title).toString());
					
					/* nastaveni handleru pro chyby vyvolane z GUI threadu */
					Thread.setDefaultUncaughtExceptionHandler(new SwingExceptionHandler(appLogger));
					
					/* aktivace vyhlazeneho vykresleni */
					System.setProperty("awt.useSystemAAFontSettings","on");
					System.setProperty("swing.aatext", "true");
					
					/* vytvoreni domenove logiky a grafickeho okna */
					appLogger.debug("Creating window");
					// The controller is created first because the frame's close handler needs it
					// to pause or quit the game.
					GameControler gameControler = new GameControler(MainFrame.WIDTH, MainFrame.HEIGHT);
					MainFrame mainFrame = new MainFrame(gameControler);
					
					/* Vytvoreni IoC kontejneru */
					appLogger.debug("Creating injector");
					// The module binds these existing objects as instances, so everything the
					// injector provides shares this controller, frame and logger.
					Injector injector = Guice.createInjector(
							new GuiceModule(gameControler, mainFrame, appLogger));
					
					/* nastaveni screen manageru */
					IScreenManager screenManager = injector.getInstance(IScreenManager.class);					
					screenManager.setInjector(injector);					
					screenManager.showMainScreen();
					
					/* aktivace okna aplikace */
					mainFrame.setTitle(title);
					mainFrame.setVisible(true);
					appLogger.debug("App is ready");
				}
			});		
		}
		catch (Exception ex)
		{
			// Only failures during logging setup land here; exceptions inside the queued task
			// occur later on the event thread.
			appLogger.error("DorlerixMain fatal error", ex);
		}
	}	
}
