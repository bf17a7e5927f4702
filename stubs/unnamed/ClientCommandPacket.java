package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stands in for the game's packet in which a player asks the server for an action, 3 to leave the bed. */
public class ClientCommandPacket extends Packet
{
	public int entityId;
	public int action;

	public ClientCommandPacket()
	{
	}

	public ClientCommandPacket(EntityPlayer player, int action)
	{
		entityId = player.entityId;
		this.action = action;
	}

	@Override
	public void readData(DataInputStream is) throws IOException
	{
		entityId = is.readInt();
		action = is.readByte();
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException
	{
		dos.writeInt(entityId);
		dos.writeByte(action);
	}

	@Override
	public void handle(NetHandler nethandler)
	{
		nethandler.handleClientCommand(this);
	}

	@Override
	public int getSize()
	{
		return 5;
	}
}
