package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the game's translations: key=value lines of stubs/lang/en_US.lang. */
public class StringTranslate
{
	private static final StringTranslate instance = new StringTranslate();
	private final Map<String, String> translations = new HashMap<String, String>();

	private StringTranslate()
	{
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/lang/en_US.lang"), "UTF-8")))
		{
			for(String line; (line = reader.readLine()) != null;)
			{
				int split = line.indexOf('=');
				if(split > 0)
				{
					translations.put(line.substring(0, split), line.substring(split + 1));
				}
			}
		}
		catch(IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static StringTranslate getInstance()
	{
		return instance;
	}

	public String translateKey(String key)
	{
		String translated = translations.get(key);
		return translated != null ? translated : key;
	}
}
