package unnamed;

/** Stands in for the game's sign renderer: draws the sign's four lines, the edited one between > and <. */
public class TileEntitySignRenderer
{
	public static TileEntitySignRenderer instance = new TileEntitySignRenderer();
	public FontRenderer fontRenderer;

	public void renderTileEntityAt(TileEntitySign sign, double x, double y, double z, float partialTicks)
	{
		for(int i = 0; i < sign.lines.length; i++)
		{
			fontRenderer.drawString(i == sign.lineBeingEdited ? "> " + sign.lines[i] + " <" : sign.lines[i]);
		}
	}
}
