package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/** Stands in for the game's screen base class: buttons, key and click dispatch, text drawing. */
public class GuiScreen
{
	public GameClient mc;
	public int width;
	public int height;
	public FontRenderer fontRendererObj;
	protected List<GuiButton> buttonList = new ArrayList<GuiButton>();

	public void initGui()
	{
	}

	public void onGuiClosed()
	{
	}

	public void updateScreen()
	{
	}

	/** Called by the game for each keyboard event; a key press goes to keyTyped. */
	public void handleInput()
	{
		if(Keyboard.getEventKeyState())
		{
			keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		}
	}

	protected void keyTyped(char typedChar, int keyCode)
	{
	}

	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		for(GuiButton button : buttonList)
		{
			if(mouseButton == 0 && button.enabled && button.contains(mouseX, mouseY))
			{
				actionPerformed(button);
			}
		}
	}

	protected void actionPerformed(GuiButton button)
	{
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton button : buttonList)
		{
			fontRendererObj.drawString("[" + button.displayString + "]");
		}
	}

	/**
	 * This and drawRect draw nothing in this stub, unlike the game's, which fill the background
	 * and the given rectangle.
	 */
	public void drawDefaultBackground()
	{
	}

	public void drawRect(int left, int top, int right, int bottom, int color)
	{
	}

	public void drawString(FontRenderer font, String text, int x, int y, int color)
	{
		font.drawString(text);
	}

	public void drawCenteredString(FontRenderer font, String text, int x, int y, int color)
	{
		font.drawString(text);
	}
}
