package org.lwjgl.opengl;

/**
 * Stands in for LWJGL 2's OpenGL calls, which need the game's GL context. The game stand-in's
 * renderer prints text, so the matrix calls do nothing.
 */
public class GL11
{
	public static void glPushMatrix()
	{
	}

	public static void glPopMatrix()
	{
	}

	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}
}
