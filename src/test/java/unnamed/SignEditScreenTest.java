package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignEditScreenTest extends HostTest
{
	private final TileEntitySign sign = new TileEntitySign(1, 2, 3, Block.standingSign, 4);

	@Test
	public void sendsFourLinesOnDone()
	{
		open(new SignEditScreen(sign), '영');
		assertTrue(type("Hi{RETURN}{LCONTROL}gksrmf").contains("Hi\n> 한글 <\n"));
		// Control goes back to Latin letters, and Return and Down each move to the next line. Done
		// sends all four lines.
		type("{LCONTROL}{RETURN}x{DOWN}y{press Done}");
		UpdateSignPacket packet = (UpdateSignPacket)received().get(0);
		assertArrayEquals(new int[] { 1, 2, 3 }, new int[] { packet.x, packet.y, packet.z });
		assertArrayEquals(new String[] { "Hi", "한글", "x", "y" }, packet.lines);
	}

	@Test
	public void stopsALineAt15()
	{
		open(new SignEditScreen(sign), '영');
		// The syllable completed on the full line is dropped, and the composing one is not drawn.
		assertTrue(type("abcdefghijklmnop{LCONTROL}gksk").contains("> abcdefghijklmno <"));
		type("{LCONTROL}{press Done}");
		// Of the 16 letters and the syllable typed after them, only the first 15 letters are sent.
		assertEquals("abcdefghijklmno", ((UpdateSignPacket)received().get(0)).lines[0]);
	}

	@Test
	public void f11TogglesFullScreenAndTypesNothing()
	{
		open(new SignEditScreen(sign), '한');
		assertTrue(type("gk{F11}").contains("> 하 <"));
		assertTrue(client.fullscreen);
	}

	@Test
	public void sendsNothingInAWorldThatIsNotRemote()
	{
		// This is set before the screen opens, so Done in a world that is not remote sends
		// nothing.
		client.theWorld.isRemote = false;
		open(new SignEditScreen(sign), '영');
		type("Hi{press Done}");
		assertTrue(received().isEmpty());
	}
}
