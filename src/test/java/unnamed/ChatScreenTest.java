/*
 * Drives the chat screens and KoreanIME through HostTest. Each test opens its screen in the mode
 * it needs, and each type call returns the drawn frame. The chat line shows the mode character,
 * then "> ", the text and "_" as the cursor, so indexOf("_") - 3 gives the text's length.
 * received() lists the packets the server got.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class ChatScreenTest extends HostTest
{
	/**
	 * 100 digits, more than the 95 that the chat line keeps.
	 */
	private static final String LONG = "0123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789";

	private String chatText()
	{
		return ((StringPacket)received().get(received().size() - 1)).text;
	}

	@Test
	public void typesKoreanAfterTheModeKey()
	{
		open(new ChatScreen(), '영');
		assertTrue(type("ab").startsWith("영> ab_"));
		// Left Control switches to 한; in the two-set layout g k s give 한 and r m f give 글.
		assertTrue(type("{LCONTROL}gksrmf").startsWith("한> ab한글_"));
	}

	@Test
	public void sendsTrimmedLinesButNotCommands()
	{
		open(new ChatScreen(), '영');
		type("  hi there  {RETURN}");
		assertNull(client.currentScreen);
		assertEquals("hi there", chatText());
		// T reopens the chat after Return closed it; a line starting with / goes to the game as a
		// command and is not sent, so the count stays 1.
		type("T/time set day{RETURN}");
		assertEquals(1, received().size());
		type("T$1red{RETURN}");
		assertEquals("§1red", chatText());
		// Escape drops the line and a blank line sends nothing, so only two packets arrive.
		type("Tnot sent{ESCAPE}");
		type("T   {RETURN}");
		assertNull(client.currentScreen);
		assertEquals(2, received().size());
	}

	@Test
	public void upRecallsTheLastSentLineAndDownTheDraft() throws Exception
	{
		// mPrevString is static, so it is cleared first; otherwise a line sent by an earlier test
		// could be recalled.
		Field prev = ChatScreen.class.getDeclaredField("mPrevString");
		prev.setAccessible(true);
		prev.set(null, null);
		open(new ChatScreen(), '영');
		assertTrue(type("first{UP}").startsWith("영> first_"));
		type(" line{RETURN}Tdraft");
		assertTrue(type("{UP}").startsWith("영> first line_"));
		assertTrue(type("{DOWN}").startsWith("영> draft_"));
	}

	@Test
	public void copiesAndPastesTheLine()
	{
		open(new ChatScreen(), '영');
		// Copies the line, closes the chat, reopens it, switches to 한 and composes 하, so the paste
		// lands after that syllable.
		type("copy me{RCONTROL+C}{ESCAPE}T{LCONTROL}gk");
		assertTrue(type("{RCONTROL+V}").startsWith("한> 하copy me_"));
		new KoreanIME().SetClipboardText(LONG);
		// The line already holds 8 chars, so pasting 100 more stops at 95.
		assertEquals(95, type("{RCONTROL+V}").indexOf("_") - 3);
	}

	@Test
	public void insertsAClickedWordAfterOneSpace()
	{
		open(new ChatScreen(), '영');
		assertTrue(type("hi{click Steve}").startsWith("영> hi Steve_"));
		// No second space is added when the line already ends in one.
		assertTrue(type(" {click Alex}").startsWith("영> hi Steve Alex_"));
		assertEquals(95, type("{click " + LONG + "}").indexOf("_") - 3);
	}

	@Test
	public void capsTheTypedLineAt95()
	{
		open(new ChatScreen(), '영');
		assertEquals(95, type(LONG).indexOf("_") - 3);
	}

	@Test
	public void composesTwoSetKeys()
	{
		open(new ChatScreen(), '한');
		// A final moves to the next syllable before a vowel; two-key vowels and finals.
		assertTrue(type("rkfrk").startsWith("한> 갈가"));
		// Escape and T start each check on an empty line; d h k d gives 왕, with ㅗ ㅏ as one vowel,
		// and d l f r gives 읽, with ㄹ ㄱ as one final.
		assertTrue(type("{ESCAPE}Tdhkddlfr").startsWith("한> 왕읽"));
		// Shift changes only q w e r t o p.
		assertTrue(type("{ESCAPE}TQK").startsWith("한> 빠"));
		// Backspace takes back keys, then edits the text.
		assertTrue(type("{ESCAPE}Tgks{BACK}").startsWith("한> 하"));
		// Three backspaces on 하, a two-key syllable, leave the line empty, and the extra one
		// changes nothing.
		assertTrue(type("{BACK}{BACK}{BACK}").startsWith("한> _"));
		// A non-letter key commits the syllable and passes through.
		assertTrue(type("gks1").startsWith("한> 한1"));
		// Shift with the mode key does not switch.
		assertTrue(type("{LSHIFT+LCONTROL}").startsWith("한> 한1"));
	}

	@Test
	public void f11TogglesFullScreenAndTypesNothing()
	{
		open(new ChatScreen(), '한');
		assertTrue(type("gk{F11}").startsWith("한> 하_"));
		assertTrue(client.fullscreen);
	}

	@Test
	public void convertsColourCodes()
	{
		KoreanIME ime = new KoreanIME();
		// $$ gives $, $ with a digit gives §, and $ before x or at the end stays.
		assertEquals("$ §5 $x $", ime.ProcessColorChar("$$ $5 $x $"));
		// LONG plus "$1" is 102 chars and "§1" is still 2, so a length of 100 means the result is
		// cut to 100.
		assertEquals(100, ime.ProcessColorChar(LONG + "$1").length());
		assertNull(ime.ProcessColorChar(null));
		assertNull(ime.ProcessColorChar(""));
	}

	@Test
	public void bedScreenAsksToLeaveTheBed()
	{
		open(new SleepChatScreen(), '영');
		assertTrue(type("{press Leave Bed}").contains("[Leave Bed]"));
		type("{ESCAPE}");
		assertEquals(2, received().size());
		ClientCommandPacket packet = (ClientCommandPacket)received().get(1);
		// Action 3 asks the server to leave the bed, for the client's player.
		assertEquals(3, packet.action);
		assertEquals(client.thePlayer.entityId, packet.entityId);
		// Escape does not close the bed screen.
		assertSame(SleepChatScreen.class, client.currentScreen.getClass());
		// In a world that is not remote, Escape sends no packet.
		client.theWorld.isRemote = false;
		type("{ESCAPE}");
		assertEquals(2, received().size());
	}
}
