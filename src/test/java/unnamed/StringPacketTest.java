/*
 * Round-trips StringPacket through its own writeData and readData, and checks the text, the size
 * and the length limits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class StringPacketTest
{
	private static StringPacket readBack(StringPacket packet) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		packet.writeData(new DataOutputStream(bytes));
		StringPacket read = new StringPacket();
		read.readData(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return read;
	}

	@Test
	public void readsBackTheText() throws IOException
	{
		StringPacket read = readBack(new StringPacket("hello"));
		assertEquals("hello", read.text);
		// getSize for the five-char text is expected to be 7.
		assertEquals(7, read.getSize());
	}

	@Test(expected = IOException.class)
	public void cutsOutgoingTextAt119AndRefusesLongerThan357() throws IOException
	{
		char[] text = new char[358];
		java.util.Arrays.fill(text, 'a');
		StringPacket packet = new StringPacket(new String(text));
		// The constructor keeps 119 of the 358 chars, so this read passes.
		assertEquals(119, readBack(packet).text.length());
		// Setting the field skips that cut, so reading the 358 chars back must throw.
		packet.text = new String(text);
		readBack(packet);
	}
}
