package unnamed;

/** Stands in for the game's world; the client's copy of a world on a server is remote. */
public class World
{
	public boolean isRemote = true;
}
