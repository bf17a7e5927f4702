/*
 * Packet carrying one string, which is cut to 119 characters when built for sending and read back
 * through readString; handle passes it to the net handler's handleStringPacket.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;


public class StringPacket extends Packet
{
    public String text;

    public StringPacket()
    {
    }

    public StringPacket(String text)
    {
        // A string of 150 characters, for example, keeps only its first 119.
        if (text.length() > 119) text = text.substring(0, 119);

        this.text = text;
    }

    @Override
    public void readData(DataInputStream is) throws IOException
    {
        // readString is given a limit of 357, larger than the 119 the constructor allows.
        text = readString(is, 357);
    }

    @Override
    public void writeData(DataOutputStream dos) throws IOException
    {
        writeString(text, dos);
    }

    @Override
    public void handle(NetHandler nethandler)
    {
        nethandler.handleStringPacket(this);
    }    	

    @Override
    public int getSize()
    {
        // Counts 2 bytes plus the string's bytes in the platform default charset.
        return 2 + text.getBytes().length;
    }
}
