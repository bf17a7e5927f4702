/*
 * Edits the four lines of a sign, each capped at 15 characters, and routes keys through the IME
 * the same way the chat screen does. editLine picks the line being typed into, and Up, Down and
 * Enter cycle through the lines. drawScreen renders the sign in 3D with the pending composition
 * appended for that frame only, and marks the line being edited on alternate blink periods. On
 * close in a remote world, any pending composition is flushed and all lines are queued in one
 * UpdateSignPacket.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class SignEditScreen extends GuiScreen
{
    protected String title = "Edit sign message:";
    private TileEntitySign sign;
    private int updateCounter;
    /**
     * Index into sign.lines, kept in 0..3 by the & 3 masks in keyTyped.
     */
    private int editLine = 0;

    private KoreanIME	ime;


    public SignEditScreen(TileEntitySign tileEntitySign)
    {
    	sign = tileEntitySign;
    	ime = new KoreanIME();
    }

    @Override
    public void initGui()
    {
        // Clearing first keeps a repeated initGui from adding a second Done button.
        buttonList.clear();
        Keyboard.enableRepeatEvents(true);
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 120, "Done"));
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);

        // In a world that is not remote, nothing is sent and any pending composition is left
        // unflushed.
        if (mc.theWorld.isRemote) {
            if( ime.getCompiling( ) > 0 )
            {
            	if( sign.lines[editLine].length() < 15 )
            	sign.lines[editLine] += ime.getCompiling( );
            	ime.Clear( );
            }

            // The lines are sent once, at close, rather than after each edit.
            mc.getNetHandler().addToSendQueue(new UpdateSignPacket(sign.xCoord, sign.yCoord, sign.zCoord, sign.lines));
        }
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

        	int		ret = ime.handleKeyboardInput( );
        	
            if( ret == 1 )
            {
            	if( ime.getCompiling( ) > 0 )
            	{
                	// When the line is full, the pending part is dropped but Clear still runs.
                	if( sign.lines[editLine].length() < 15 )
                		sign.lines[editLine] += ime.getCompiling( );
                	ime.Clear( );
            	}
            	
                keyTyped( Keyboard.getEventCharacter( ), Keyboard.getEventKey( ) );
            }
            if( ret == 2 )
            {
            	if( sign.lines[editLine].length() < 15 )
            		sign.lines[editLine] += ime.getCompletedChar( );
            	else
            		ime.getCompletedChar( );
            }
        }
    }
        
    @Override
    protected void actionPerformed(GuiButton guibutton)
    {
        if (!guibutton.enabled)
        {
            return;
        }

        if (guibutton.id == 0)
        {
            sign.markDirty();
            mc.displayGuiScreen(null);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode == Keyboard.KEY_UP)
        {
            // The & 3 keeps editLine in 0..3: Up from line 0 gives -1 & 3 = 3.
            editLine = editLine - 1 & 3;
        }

        if (keyCode == Keyboard.KEY_DOWN || keyCode == Keyboard.KEY_RETURN)
        {
            // Down and Enter wrap from the last line to the first: 3 + 1 & 3 = 0.
            editLine = editLine + 1 & 3;
        }

        // Backspace falls through to the character check below rather than returning.
        if (keyCode == Keyboard.KEY_BACK && sign.lines[editLine].length() > 0)
        {
        	sign.lines[editLine] = sign.lines[editLine].substring(0, sign.lines[editLine].length() - 1);
        }

        // Unlike chat, only characters found in allowedChars are accepted here.
        if (allowedChars.indexOf(typedChar) >= 0 && sign.lines[editLine].length() < 15)
        {
        	sign.lines[editLine] += typedChar;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, title, width / 2, 40, 0xffffff);
        GL11.glPushMatrix();
        GL11.glTranslatef(width / 2, 0.0F, 50F);
        float scale = 93.75F;
        GL11.glScalef(-scale, -scale, -scale);
        GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
        Block block = sign.getBlockType();

        if (block == Block.standingSign)
        {
            // Standing-sign metadata gives 16 steps of 22.5°: for example, 4 gives 90°.
            float angle = sign.getBlockMetadata() * 360 / 16F;
            GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
        }
        else
        {
            int metadata = sign.getBlockMetadata();
            float rotation = 0.0F;

            // Wall-sign metadata 2, 4 and 5 give 180°, 90° and −90°; any other value, such as 3,
            // leaves the rotation at 0.
            if (metadata == 2)
            {
                rotation = 180F;
            }

            if (metadata == 4)
            {
                rotation = 90F;
            }

            if (metadata == 5)
            {
                rotation = -90F;
            }

            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
        }

        // The line is saved so that the composition appended only for rendering can be undone once
        // the sign has been drawn.
        String tempString = sign.lines[editLine];

        // Show the syllable still being composed while rendering, then restore the line
        if( ime.getCompiling( ) > 0 && sign.lines[editLine].length() < 15 )
        {
            sign.lines[editLine] += ime.getCompiling( );
        }

        // lineBeingEdited is set only in ticks 0 to 5 of every 12, which makes the edit marker
        // blink.
        if (updateCounter / 6 % 2 == 0)
        {
        	sign.lineBeingEdited = editLine;
        }

        TileEntitySignRenderer.instance.renderTileEntityAt(sign, -0.5D, -0.75D, -0.5D, 0.0F);
        sign.lines[editLine] = tempString;
        // Reset to −1 so the marker isn't left set on the sign after this frame.
        sign.lineBeingEdited = -1;
        GL11.glPopMatrix();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Static, so its place at the end of the class doesn't matter to the methods above that read
     * it.
     */
    private static final String allowedChars = Strings.allowedCharacters;
}
