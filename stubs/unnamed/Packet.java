package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stands in for the game's network packet: its fields are written to and read from a byte stream. */
public abstract class Packet
{
	public abstract void readData(DataInputStream is) throws IOException;

	public abstract void writeData(DataOutputStream dos) throws IOException;

	public abstract void handle(NetHandler nethandler);

	public abstract int getSize();

	/** A string goes as its length in a short, then its chars. */
	public static void writeString(String text, DataOutputStream dos) throws IOException
	{
		dos.writeShort(text.length());
		dos.writeChars(text);
	}

	public static String readString(DataInputStream is, int maxLength) throws IOException
	{
		int length = is.readShort();
		if(length > maxLength)
		{
			throw new IOException("string of " + length + " chars, longer than " + maxLength);
		}
		StringBuilder text = new StringBuilder();
		for(int i = 0; i < length; i++)
		{
			text.append(is.readChar());
		}
		return text.toString();
	}
}
