package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the game's font renderer: each text drawn is printed as a line and kept for the frame. */
public class FontRenderer
{
	public final List<String> drawn = new ArrayList<String>();

	public void drawString(String text)
	{
		System.out.println(text);
		drawn.add(text);
	}
}
