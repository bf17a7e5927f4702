package unnamed;

/** Stands in for the game's player connected to a server: its chat goes out as a StringPacket. */
public class EntityClientPlayerMP extends EntityPlayer
{
	public NetClientHandler netClientHandler;

	public EntityClientPlayerMP(NetClientHandler netClientHandler)
	{
		this.netClientHandler = netClientHandler;
	}

	@Override
	public void sendChatMessage(String message)
	{
		netClientHandler.addToSendQueue(new StringPacket(message));
	}
}
