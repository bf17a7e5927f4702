/*
 * Maps two factors to an entry of a 256×256 color table that can be replaced at runtime, and also
 * gives three fixed RGB greens.
 */
package unnamed;

public class ColorPalette
{
	public static int[] colorLookup = new int[256 * 256];

	public static void setColorLookup(int[] colorLookupNew)
	{
		colorLookup = colorLookupNew;
	}

    public static int getColor(double grassFactor, double colorFactor)
    {
        // The high byte comes from (1 − colorFactor·grassFactor)·255 and the low byte from (1 −
        // grassFactor)·255, so grass 1 with color 0.5 gives 127<<8 | 0 = 32512. Factors outside
        // 0..1 push the index past the table.
        return colorLookup[(int)((1.0D - colorFactor * grassFactor) * 0xff) << 8 | (int)((1.0D - grassFactor) * 0xff)];
    }
    
    
    public static int getPaleGreen()
    {
        return 0x619961;
    }

    public static int getOliveGreen()
    {
        return 0x80A755;
    }
    
    public static int getBrightGreen()
    {
		return 0x48B518;
    }
}
