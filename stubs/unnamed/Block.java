package unnamed;

/** Stands in for the game's blocks: only the two kinds of sign. */
public class Block
{
	public static final Block standingSign = new Block();
	public static final Block wallSign = new Block();
}
