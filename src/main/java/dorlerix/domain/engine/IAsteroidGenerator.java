package dorlerix.domain.engine;

import dorlerix.domain.objects.Asteroid;

import java.util.List;

public interface IAsteroidGenerator
{
	/**
	 * Generuje asteroidy
	 * @param level indykuje ile asteroid ma być wygenerowane
	 * @return lista asteroid
	 */
	public List<Asteroid> generate(int level);
}
