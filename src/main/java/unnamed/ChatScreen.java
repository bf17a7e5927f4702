/*
 * Runs a one-line chat input in which every key press goes through the IME before normal key
 * handling. handleInput takes only key-down events: F11 toggles fullscreen, and otherwise the
 * IME's return code picks the path, either flushing any pending composition and running keyTyped,
 * or appending a completed character. keyTyped handles Escape, Enter, Up/Down history, Ctrl+V and
 * Ctrl+C, Backspace and printable characters, and most appends stop at 95 characters. drawScreen
 * shows the IME mode character, the text, any pending composition and a blinking cursor.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class ChatScreen extends GuiScreen
{
	protected String text = "";
	
	private int updateCounter = 0;
    private static final String 	allowedChars 		= Strings.allowedCharacters;

	private KoreanIME		ime;
    
	/**
	 * Static, so Up recalls the last message sent from any earlier ChatScreen, not just this one.
	 */
	private static String		mPrevString	= null;
	/**
	 * Holds the text that was in the box before the first Up press so that Down can bring it back;
	 * it stays null until Up is used.
	 */
	private String			mCurrentString	= null;
	
	public ChatScreen( )
	{
		ime = new KoreanIME( );
	}

	@Override
	public void initGui()
	{
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public void onGuiClosed()
	{                           
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	public void updateScreen()
	{
		updateCounter++;
	}

	@Override
	public void handleInput( )
	{
		if (Keyboard.getEventKeyState( ))
		{
			if( Keyboard.getEventKey( ) == Keyboard.KEY_F11 )
			{
				mc.toggleFullscreen( );
				return;
			}

			// A return of 1 flushes the pending composition and passes the key to keyTyped, 2
			// appends the IME's completed character, and any other value does nothing more here.
			int		ret = ime.handleKeyboardInput( );

			if( ret == 1 )
			{
				// Flushing first makes keys such as Enter or Backspace act on text that already
				// includes the composed character.
				if( ime.getCompiling( ) > 0 )
				{
					// When text is full the pending part is dropped, but Clear still runs.
					if( text.length() < 95 )
						text += ime.getCompiling( );
					ime.Clear( );
				}
				
				keyTyped( Keyboard.getEventCharacter( ), Keyboard.getEventKey( ) );
			}
			if( ret == 2 )
			{
				// The else branch still calls getCompletedChar and discards its result when text
				// has reached 95 characters.
				if( text.length() < 95 )
					text += ime.getCompletedChar( );
				else
					ime.getCompletedChar( );
			}
		}
	}

	
	@Override
	protected void keyTyped(char typedChar, int keyCode)
	{
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			mc.displayGuiScreen(null);
			return;
		}

		if (keyCode == Keyboard.KEY_RETURN)
		{			
			// Trimming stops a message made only of spaces from being sent.
			String			message = text.trim( );
			
			if (message.length( ) > 0)
			{
				// Only input that processCommand does not handle is stored for recall and sent;
				// history keeps the raw text from before ProcessColorChar.
				if ( !mc.processCommand( message ) )
				{
					mPrevString = message;
					
					message = ime.ProcessColorChar( message );
					
					mc.thePlayer.sendChatMessage( message );
				}
			}
			// The screen closes after Enter even when nothing was sent.
			mc.displayGuiScreen(null);
			return;
		}

		if (keyCode == Keyboard.KEY_UP)
		{
			if( mPrevString != null )
			{
				// The pending composition is flushed first so it ends up saved in mCurrentString.
				if( ime.getCompiling( ) > 0 )
				{
					text += ime.getCompiling( );
					ime.Clear( );
				}

				// The null check keeps a second Up press from overwriting the saved text with the
				// recalled one.
				if( mCurrentString == null )
					mCurrentString = text;

				text = mPrevString;
			}
			
			return;
		}

		if (keyCode == Keyboard.KEY_DOWN)
		{
			if( mCurrentString != null )
			{
				// Down drops any pending composition, and mCurrentString is kept, so Up can switch
				// back again.
				ime.Clear( );
				
				text = mCurrentString;
			}

			return;
		}

		if (keyCode == Keyboard.KEY_V && ( Keyboard.isKeyDown( Keyboard.KEY_LCONTROL ) || Keyboard.isKeyDown( Keyboard.KEY_RCONTROL ) ))
		{
			String str = ime.GetClipboardText( );
			
			if( str != null )
			{
				if( ime.getCompiling( ) > 0 )
				{
					text += ime.getCompiling( );
					ime.Clear( );
				}
				
				text += str;
				
				if (text.length() > 95) text = text.substring(0, 95);
			}

			return;
		}
		
		if (keyCode == Keyboard.KEY_C && ( Keyboard.isKeyDown( Keyboard.KEY_LCONTROL ) || Keyboard.isKeyDown( Keyboard.KEY_RCONTROL ) ))
		{
			// The copied text includes any pending composition.
			if( ime.getCompiling( ) > 0 )
			{
				text += ime.getCompiling( );
				ime.Clear( );
			}
			
			if (text.length() > 0)
			{
				ime.SetClipboardText( text );
			}

			return;
		}

		if (keyCode == Keyboard.KEY_BACK && text.length() > 0)
		{
			text = text.substring(0, text.length() - 1);
		}

		// Any character above a space is accepted, so allowedChars only matters for a space and
		// the characters below it.
		if ((allowedChars.indexOf(typedChar) >= 0 || ( typedChar > ' ' )) && text.length() < 95)
		{
			text += typedChar;
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
		// The cursor shows for 6 ticks and then hides for 6: for example, updateCounter 0 to 5
		// gives "_" and 6 to 11 gives nothing.
		drawString(fontRendererObj, ime.getModeChar( ) + "> " + text + ( ( ime.getCompiling( ) > 0 ) ? ime.getCompiling( ) : "") + ((updateCounter / 6 % 2) != 0 ? "" : "_"), 4, height - 12, 0xe0e0e0);

		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{        
		super.mouseClicked(mouseX, mouseY, mouseButton);
		
		if (mouseButton != 0) return;
        if (mc.ingameGUI.clickedText == null) return;

		// A space is added first so the clicked text doesn't run into the last word.
		if(text.length() > 0 && !text.endsWith(" ")) text += " ";
		
		text += mc.ingameGUI.clickedText;
		
		if (text.length() > 95) text = text.substring(0, 95);
	}       
}
