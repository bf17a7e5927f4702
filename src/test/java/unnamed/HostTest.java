package unnamed;

import java.util.List;

/** Drives the mod's screens through the game stand-in, as its start does. */
public abstract class HostTest
{
	protected final GameClient client = new GameClient();

	protected void open(GuiScreen screen, char mode)
	{
		client.displayGuiScreen(screen);
		if(new KoreanIME().getModeChar() != mode)
		{
			type("{LCONTROL}");
		}
	}

	/** Types the line, runs a tick and a frame, and returns what the frame drew. */
	protected String type(String line)
	{
		client.typeLine(line);
		return String.join("\n", client.fontRenderer.drawn);
	}

	protected List<Packet> received()
	{
		return client.server.received;
	}
}
