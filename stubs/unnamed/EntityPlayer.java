package unnamed;

/** Stands in for the game's player with no server connection: its chat goes nowhere. */
public class EntityPlayer
{
	public int entityId = 1;

	public void sendChatMessage(String message)
	{
	}
}
