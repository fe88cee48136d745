package dorlerix;

import dorlerix.data.repository.StatsRepository;
import dorlerix.domain.IStatsRepository;
import dorlerix.domain.bonuses.EnemyGenerator;
import dorlerix.domain.engine.GameControler;
import dorlerix.gui.IScreenManager;
import dorlerix.gui.ScreenManager;

import com.google.inject.AbstractModule;

import javautils.analytic.Point;
import javautils.logging.ILogger;

/**
 * Nastaveni dependency injection kontejneru. Instancuje jednotlive
 * objekty a definuje jejich chovani.
 *
 */
public class GuiceModule extends AbstractModule
{
	/**
	 * Logovaci trida.
	 */
	private final ILogger logger;
	
	/**
	 * Hlavni okno aplikace.
	 */
	private final MainFrame mainFrame;
	
	/**
	 * Game controler.
	 */
	private final GameControler gameControler;
	
	/**
	 * Vytvoreni a inicializace tridy, injektovani zavislych trid.
	 * @param gameControler pro ovladani hry.
	 * @param mainFrame hlavni okno hry.
	 * @param log instance objektu pro logovani.
	 */
	public GuiceModule(GameControler gameControler, MainFrame mainFrame, ILogger log)
	{
		this.gameControler = gameControler;
		this.mainFrame = mainFrame;
		logger = log;
	}

	/**
	 * Vytvoreni definic IoC kontejneru.
	 */
	@Override
	protected void configure()
	{
		// Every binding is to an instance built outside Guice, so each type resolves to one shared
		// object across all injections.
		bind(ILogger.class).toInstance(logger);
		bind(MainFrame.class).toInstance(mainFrame);
		bind(GameControler.class).toInstance(gameControler);
		
		IScreenManager screenManager = new ScreenManager(mainFrame);
		bind(IScreenManager.class).toInstance(screenManager);
		
		// The start point is built from the window width and 0, so it follows MainFrame.WIDTH.
		EnemyGenerator enemyGenerator = new EnemyGenerator(new Point(MainFrame.WIDTH, 0.0F));
		bind(EnemyGenerator.class).toInstance(enemyGenerator);
		
		// Built during createInjector, after DorlerixMain has set the default logger this
		// repository reads.
		IStatsRepository statsRepository = new StatsRepository();
		bind(IStatsRepository.class).toInstance(statsRepository);
	}

}
