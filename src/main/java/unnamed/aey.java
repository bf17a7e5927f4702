/*
 * Holds one text value, cut to 119 characters when built from text, read and written through
 * inherited helpers, and passed to a handler.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class aey
	extends abn
{
	public aey()
	{
	}

	public aey(String text)
	{
		if(text.length() > 119)
		{
			text = text.substring(0, 119);
		}
		this.a = text;
	}

	public void a(DataInputStream input)
		throws IOException
	{
		this.a = a(input, 2048);
	}

	public void a(DataOutputStream output)
		throws IOException
	{
		a(this.a, output);
	}

	public void a(oa handler)
	{
		handler.a(this);
	}

	public int a()
	{
		// Two plus two per character, e.g. 10 characters give 22.
		return 2 + this.a.length() * 2;
	}

	public String a;
}
