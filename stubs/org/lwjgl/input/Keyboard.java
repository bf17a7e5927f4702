package org.lwjgl.input;

import java.util.ArrayDeque;

/**
 * Stands in for LWJGL 2's keyboard, which reads keys from the game's native window. Here the game
 * stand-in queues the key events with addEvent. Key codes are LWJGL's.
 */
public class Keyboard
{
	public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_T = 20, KEY_RETURN = 28, KEY_LCONTROL = 29,
			KEY_LSHIFT = 42, KEY_C = 46, KEY_V = 47, KEY_RSHIFT = 54, KEY_LMENU = 56, KEY_F11 = 87, KEY_RCONTROL = 157,
			KEY_RMENU = 184, KEY_UP = 200, KEY_DOWN = 208, KEY_LMETA = 219, KEY_RMETA = 220;

	private static final ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
	private static final boolean[] down = new boolean[256];
	private static int[] event;

	public static void addEvent(int key, char character, boolean pressed)
	{
		queue.add(new int[] { key, character, pressed ? 1 : 0 });
	}

	public static boolean next()
	{
		if(queue.isEmpty())
			return false;
		event = queue.poll();
		down[event[0]] = event[2] == 1;
		return true;
	}

	public static boolean getEventKeyState()
	{
		return event[2] == 1;
	}

	public static int getEventKey()
	{
		return event[0];
	}

	public static char getEventCharacter()
	{
		return (char)event[1];
	}

	public static boolean isKeyDown(int key)
	{
		return down[key];
	}

	public static void enableRepeatEvents(boolean enable)
	{
	}
}
