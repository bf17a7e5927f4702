package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Stands in for the game's connection to its server: each packet is written to bytes and read back
 * into a new packet of its class, as the server would read it, then handled by the server.
 */
public class NetClientHandler
{
	private final NetHandler server;

	public NetClientHandler(NetHandler server)
	{
		this.server = server;
	}

	public void addToSendQueue(Packet packet)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			packet.writeData(new DataOutputStream(bytes));
			Packet arrived = packet.getClass().newInstance();
			arrived.readData(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
			arrived.handle(server);
		}
		catch(Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
