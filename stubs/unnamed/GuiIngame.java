package unnamed;

/** Stands in for the game's in-game overlay: clickedText is the word of the shown chat under the mouse. */
public class GuiIngame
{
	public String clickedText;
}
