package unnamed;

/** Stands in for the game's sign in the world: its place, block, facing and four lines. */
public class TileEntitySign
{
	public String[] lines = { "", "", "", "" };
	public int lineBeingEdited = -1;
	public int xCoord;
	public int yCoord;
	public int zCoord;
	public boolean dirty;
	private Block block;
	private int metadata;

	public TileEntitySign(int x, int y, int z, Block block, int metadata)
	{
		xCoord = x;
		yCoord = y;
		zCoord = z;
		this.block = block;
		this.metadata = metadata;
	}

	public Block getBlockType()
	{
		return block;
	}

	public int getBlockMetadata()
	{
		return metadata;
	}

	public void markDirty()
	{
		dirty = true;
	}
}
