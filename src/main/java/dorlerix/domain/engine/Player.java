/*
 * Mutable record of one player's lives, level, score and name; counters change by one or by the
 * given amount with no limits applied. The default is 4 lives, level 1, score 0 and an empty name,
 * and the three-argument form starts with 0 lives.
 */
package dorlerix.domain.engine;

public class Player
{
	// pola klasy
	private short lives;
	private short level;
	private int score;
	private String name;
	
	// konstruktory
	public Player(short lives, short level, int score, String name)
	{
		this.lives = lives;
		this.level = level;
		this.score = score;
		this.name = name;
	}
	
	public Player(short level, int score, String name)
	{
		this((short)0, level, score, name);
	}
	
	public Player()
	{
		this((short)4, (short)1, 0, "");
	}
	
	// getters
	public short getLives() { return lives; }
	public short getLevel() { return level; }
	public int getScore() { return score; }
	public String getName() { return name; }
	
	// setter
	public void setName(String name) { this.name = name; }
	
	// public methods
	public void addLife() { lives++; }
	public void decLife() { lives--; }
	public void addScore(int number) { score += number; }
	public void nextLevel() { level++; }
	
}
