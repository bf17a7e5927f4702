package unnamed;

/** Stands in for the game's list of characters allowed in chat and on signs: the printable ones. */
public class Strings
{
	public static final String allowedCharacters;

	static
	{
		StringBuilder chars = new StringBuilder();
		for(char c = ' '; c <= '~'; c++)
		{
			chars.append(c);
		}
		allowedCharacters = chars.toString();
	}
}
