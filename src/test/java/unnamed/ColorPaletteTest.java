/*
 * Writes a black colour map with one coloured pixel, loads it as the grass table, and checks which
 * temperature and rainfall pick that pixel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ColorPaletteTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void picksTheEntryForTemperatureAndRainfall() throws Exception
	{
		BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
		image.setRGB(127, 191, 0x48b518);
		File file = folder.newFile("grass.png");
		ImageIO.write(image, "png", file);
		GameClient.loadColors(file);
		// The mask drops the alpha byte that getRGB adds; rainfall 0.6 picks another, black pixel.
		assertEquals(0x48b518, ColorPalette.getColor(0.5, 0.5) & 0xffffff);
		assertEquals(0, ColorPalette.getColor(0.5, 0.6) & 0xffffff);
	}
}
