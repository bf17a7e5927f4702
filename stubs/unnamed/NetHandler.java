package unnamed;

/** Stands in for the game's packet handler: each packet's handle() calls its method here. */
public abstract class NetHandler
{
	public abstract void handleStringPacket(StringPacket packet);

	public abstract void handleUpdateSign(UpdateSignPacket packet);

	public abstract void handleClientCommand(ClientCommandPacket packet);
}
