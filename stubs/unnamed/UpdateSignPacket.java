package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stands in for the game's packet that sends a sign's place and four lines to the server. */
public class UpdateSignPacket extends Packet
{
	public int x;
	public int y;
	public int z;
	public String[] lines = new String[4];

	public UpdateSignPacket()
	{
	}

	public UpdateSignPacket(int x, int y, int z, String[] lines)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.lines = lines;
	}

	@Override
	public void readData(DataInputStream is) throws IOException
	{
		x = is.readInt();
		y = is.readInt();
		z = is.readInt();
		for(int i = 0; i < 4; i++)
		{
			lines[i] = readString(is, 15);
		}
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException
	{
		dos.writeInt(x);
		dos.writeInt(y);
		dos.writeInt(z);
		for(String line : lines)
		{
			writeString(line, dos);
		}
	}

	@Override
	public void handle(NetHandler nethandler)
	{
		nethandler.handleUpdateSign(this);
	}

	@Override
	public int getSize()
	{
		int size = 12;
		for(String line : lines)
		{
			size += 2 + line.length() * 2;
		}
		return size;
	}
}
