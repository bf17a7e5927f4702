package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.lwjgl.input.Keyboard;

/**
 * Stands in for the game's client, which loads the mod's classes in place of its own. Its main is
 * the start: it opens one of the mod's screens and types each line of standard input as key presses
 * (see README), then runs one tick and one frame.
 */
public class GameClient
{
	/** Each character stands at its LWJGL key code on a US keyboard, without and with Shift. */
	private static final String KEYS = "\0\0" + "1234567890-=" + "\0\0" + "qwertyuiop[]" + "\0\0" + "asdfghjkl;'`" + "\0"
			+ "\\zxcvbnm,./" + "\0\0\0 ";
	private static final String SHIFTED_KEYS = "\0\0" + "!@#$%^&*()_+" + "\0\0" + "QWERTYUIOP{}" + "\0\0" + "ASDFGHJKL:\"~"
			+ "\0" + "|ZXCVBNM<>?";

	public final GameServer server = new GameServer();
	private final NetClientHandler netHandler = new NetClientHandler(server);
	public EntityPlayer thePlayer = new EntityClientPlayerMP(netHandler);
	public World theWorld = new World();
	public GuiIngame ingameGUI = new GuiIngame();
	public FontRenderer fontRenderer = new FontRenderer();
	public GuiScreen currentScreen;
	public boolean fullscreen;

	public GameClient()
	{
		TileEntitySignRenderer.instance.fontRenderer = fontRenderer;
	}

	public void displayGuiScreen(GuiScreen screen)
	{
		if(currentScreen != null)
		{
			currentScreen.onGuiClosed();
		}
		currentScreen = screen;
		if(screen != null)
		{
			screen.mc = this;
			screen.width = 320;
			screen.height = 240;
			screen.fontRendererObj = fontRenderer;
			screen.initGui();
		}
	}

	public NetClientHandler getNetHandler()
	{
		return netHandler;
	}

	/** A line starting with / is a command of the game's own. */
	public boolean processCommand(String line)
	{
		if(!line.startsWith("/"))
		{
			return false;
		}
		System.out.println("command run: " + line);
		return true;
	}

	public void toggleFullscreen()
	{
		fullscreen = !fullscreen;
		System.out.println("full screen " + (fullscreen ? "on" : "off"));
	}

	/** Types a line as key presses and clicks, then runs one tick and one frame. */
	public void typeLine(String line)
	{
		for(int i = 0; i < line.length(); i++)
		{
			int end = line.indexOf('}', i);
			if(line.charAt(i) == '{' && end > i)
			{
				typeToken(line.substring(i + 1, end));
				i = end;
			}
			else
			{
				typeChar(line.charAt(i));
			}
		}
		tick();
	}

	public void tick()
	{
		System.out.println("----");
		fontRenderer.drawn.clear();
		if(currentScreen == null)
		{
			System.out.println("(no screen: T opens the chat)");
			return;
		}
		currentScreen.updateScreen();
		currentScreen.drawScreen(0, 0, 0);
	}

	private void typeToken(String token)
	{
		String word = token.substring(token.indexOf(' ') + 1);
		if(currentScreen != null && token.startsWith("click "))
		{
			ingameGUI.clickedText = word;
			currentScreen.mouseClicked(0, 0, 0);
			ingameGUI.clickedText = null;
			return;
		}
		if(currentScreen != null && token.startsWith("press "))
		{
			for(GuiButton button : currentScreen.buttonList)
			{
				if(button.displayString.equals(word))
				{
					currentScreen.mouseClicked(button.xPosition, button.yPosition, 0);
					return;
				}
			}
			return;
		}
		// {A+B} holds A while B is pressed; a letter pressed with Control held gives its control character.
		String[] names = token.split("\\+");
		int[] keys = new int[names.length];
		try
		{
			for(int i = 0; i < names.length; i++)
			{
				keys[i] = Keyboard.class.getField("KEY_" + names[i]).getInt(null);
			}
		}
		catch(ReflectiveOperationException e)
		{
			System.out.println("no key " + e.getMessage());
			return;
		}
		for(int i = 0; i < keys.length; i++)
		{
			boolean control = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
			key(keys[i], control && names[i].length() == 1 ? (char)(names[i].charAt(0) & 0x1f) : '\0', true);
		}
		for(int i = keys.length - 1; i >= 0; i--)
		{
			key(keys[i], '\0', false);
		}
	}

	private void typeChar(char c)
	{
		boolean shift = KEYS.indexOf(c) < 0;
		int key = shift ? SHIFTED_KEYS.indexOf(c) : KEYS.indexOf(c);
		if(key < 0)
		{
			return;
		}
		if(shift)
		{
			key(Keyboard.KEY_LSHIFT, '\0', true);
		}
		key(key, c, true);
		key(key, '\0', false);
		if(shift)
		{
			key(Keyboard.KEY_LSHIFT, '\0', false);
		}
	}

	private void key(int key, char character, boolean pressed)
	{
		Keyboard.addEvent(key, character, pressed);
		while(Keyboard.next())
		{
			if(currentScreen != null)
			{
				currentScreen.handleInput();
			}
			else if(Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_T)
			{
				displayGuiScreen(new ChatScreen());
			}
		}
	}

	/** Loads a 256 by 256 colour map image as the grass colour table. */
	public static void loadColors(File image) throws IOException
	{
		ColorPalette.setColorLookup(ImageIO.read(image).getRGB(0, 0, 256, 256, null, 0, 256));
	}

	public static void main(String[] args) throws IOException
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String mode = args.length > 0 ? args[0] : "";
		GameClient client = new GameClient();
		if(mode.equals("colors"))
		{
			loadColors(new File(args[1]));
			for(String line; (line = in.readLine()) != null;)
			{
				String[] pair = line.trim().split("\\s+");
				System.out.println(String.format("%06x", ColorPalette.getColor(Double.parseDouble(pair[0]), Double.parseDouble(pair[1])) & 0xffffff));
			}
			return;
		}
		else if(mode.equals("chat"))
		{
			client.displayGuiScreen(new ChatScreen());
		}
		else if(mode.equals("sleep"))
		{
			// The game shows this screen while the player lies in bed.
			client.displayGuiScreen(new SleepChatScreen());
		}
		else if(mode.equals("sign"))
		{
			client.displayGuiScreen(new SignEditScreen(new TileEntitySign(10, 64, -20, Block.standingSign, 4)));
		}
		else
		{
			System.out.println("usage: GameClient chat|sleep|sign|colors FILE");
			return;
		}
		client.tick();
		for(String line; (line = in.readLine()) != null;)
		{
			client.typeLine(line);
		}
	}
}
