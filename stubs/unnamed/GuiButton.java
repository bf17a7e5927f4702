package unnamed;

/** Stands in for the game's button: a 200 by 20 area with a label. */
public class GuiButton
{
	public int id;
	public int xPosition;
	public int yPosition;
	public String displayString;
	public boolean enabled = true;

	public GuiButton(int id, int x, int y, String text)
	{
		this.id = id;
		xPosition = x;
		yPosition = y;
		displayString = text;
	}

	public boolean contains(int x, int y)
	{
		return x >= xPosition && y >= yPosition && x < xPosition + 200 && y < yPosition + 20;
	}
}
