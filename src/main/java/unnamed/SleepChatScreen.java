/*
 * Chat screen for a sleeping player, with an extra button that sends a stop-sleeping request.
 * Escape sends the same request instead of closing the screen, and other keys go to the normal
 * chat handling. initGui replaces the parent's setup, turning on key repeat and adding that
 * button.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class SleepChatScreen extends ChatScreen
{
    @Override
    public void initGui()
    {
        Keyboard.enableRepeatEvents(true);
        StringTranslate translate = StringTranslate.getInstance();
        buttonList.add(new GuiButton(1, width / 2 - 100, height - 40, translate.translateKey("multiplayer.stopSleeping")));
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            // Unlike ChatScreen, Escape does not close the screen here.
            stopSleeping();
        }
        else
        {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 1)
        {
            stopSleeping();
        }
        else
        {
            // Button ids other than 1 go to the superclass handler.
            super.actionPerformed(button);
        }
    }

    /**
     * The request is sent only in a world on a server; otherwise nothing happens. This method
     * never closes the screen.
     */
    private void stopSleeping()
    {
        if (mc.theWorld.isRemote)
        {
            mc.getNetHandler().addToSendQueue(new ClientCommandPacket(mc.thePlayer, 3));
        }
    }
}
