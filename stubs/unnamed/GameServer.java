package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the game's server: it prints and keeps each packet that arrives. */
public class GameServer extends NetHandler
{
	public final List<Packet> received = new ArrayList<Packet>();

	@Override
	public void handleStringPacket(StringPacket packet)
	{
		arrived(packet, "chat: " + packet.text);
	}

	@Override
	public void handleUpdateSign(UpdateSignPacket packet)
	{
		arrived(packet, "sign at " + packet.x + " " + packet.y + " " + packet.z + ": " + String.join(" | ", packet.lines));
	}

	@Override
	public void handleClientCommand(ClientCommandPacket packet)
	{
		arrived(packet, "player " + packet.entityId + " action " + packet.action);
	}

	private void arrived(Packet packet, String what)
	{
		received.add(packet);
		System.out.println("server got " + what + " (" + packet.getSize() + " bytes)");
	}
}
