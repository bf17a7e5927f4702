/*
 * Drives a sign-editing screen whose key input passes through KoreanIME. Each key event goes to
 * handleKeyboardInput, and a completed syllable is appended to the current line. On a result of 1,
 * the open syllable is committed before normal editing. Lines are capped at 15 characters. Drawing
 * shows the open syllable by appending it briefly and then restoring the line.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class alo
	extends vl
{
	private ry sign;
	protected String title = "Edit sign message:";
	private int updateCounter;
	/**
	 * Line index 0-3, wrapped with & 3.
	 */
	private int editLine = 0;

	public alo(ry sign)
	{
		this.sign = sign;
		this.ime = new KoreanIME();
	}

	public void c()
	{
		this.s.clear();
		Keyboard.enableRepeatEvents(true);
		this.s.add(new abk(0, q / 2 - 100, r / 4 + 120, "Done"));
	}

	public void e()
	{
		Keyboard.enableRepeatEvents(false);

		if(this.p.f.F)
		{
			// Commits an unfinished syllable before the lines are passed on, so it is not lost on
			// closing.
			if(ime.getCompiling() > 0)
			{
				if(sign.a[editLine].length() < 15)
				{
					sign.a[editLine] += ime.getCompiling();
				}

				ime.Clear();
			}

			this.p.q().c(new aio(this.sign.j, this.sign.k, this.sign.l, this.sign.a));
		}
	}

	public void a()
	{
		this.updateCounter++;
	}

	protected void a(abk button)
	{
		if(!button.h)
			return;

		if(button.f == 0)
		{
			this.sign.J_();
			this.p.a((vl) null);
		}
	}

	public void j()
	{
		if(Keyboard.getEventKeyState())
		{
			if(Keyboard.getEventKey() == Keyboard.KEY_F11)
			{
				p.j();
				return;
			}

			int ret = ime.handleKeyboardInput();

			// Non-Hangul key: the open syllable is written out first so it comes before the key's
			// own effect.
			if(ret == 1)
			{
				if(ime.getCompiling() > 0)
				{
					if(sign.a[editLine].length() < 15)
					{
						sign.a[editLine] += ime.getCompiling();
					}

					ime.Clear();
				}

				a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
			}

			if(ret == 2)
			{
				if(sign.a[editLine].length() < 15)
				{
					sign.a[editLine] += ime.getCompletedChar();
				}
				else
				{
					// Still taken from the IME when the line is full so it is not returned later.
					ime.getCompletedChar();
				}
			}
		}
	}

	protected void a(char typedChar, int keyCode)
	{
		if(keyCode == Keyboard.KEY_UP)
		{
			editLine = editLine - 1 & 3;
		}

		if((keyCode == Keyboard.KEY_DOWN) || (keyCode == Keyboard.KEY_RETURN))
		{
			editLine = editLine + 1 & 3;
		}

		if((keyCode == Keyboard.KEY_BACK) && (this.sign.a[editLine].length() > 0))
		{
			this.sign.a[editLine] = this.sign.a[editLine].substring(0, this.sign.a[editLine].length() - 1);
		}

		if((allowedChars.indexOf(typedChar) >= 0) && (this.sign.a[editLine].length() < 15))
		{
			this.sign.a[editLine] += typedChar;
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		k();
		a(this.u, this.title, this.q / 2, 40, 16777215);
		GL11.glPushMatrix();
		GL11.glTranslatef(this.q / 2, 0.0F, 50.0F);
		float scale = 93.75F;
		GL11.glScalef(-scale, -scale, -scale);
		GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		ox block = this.sign.k();

		if(block == ox.aD)
		{
			// Sixteen steps per full turn: a value of 4 gives 90 degrees.
			float angle = this.sign.i() * 360 / 16.0F;
			GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
		}
		else
		{
			int metadata = this.sign.i();
			float rotation = 0.0F;

			if(metadata == 2)
			{
				rotation = 180.0F;
			}

			if(metadata == 4)
			{
				rotation = 90.0F;
			}

			if(metadata == 5)
			{
				rotation = -90.0F;
			}

			GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
		}

		// True for counter values 0-5, 12-17 and so on; sign.b is set back to -1 after drawing.
		if((this.updateCounter / 6 % 2) == 0)
		{
			this.sign.b = editLine;
		}

		String tempString = this.sign.a[editLine];

		// 조합중인 글자를 임시로 붙여서 그린다
		if(ime.getCompiling() > '\0')
		{
			this.sign.a[editLine] += ime.getCompiling();
		}

		acc.a.a(this.sign, -0.5D, -0.75D, -0.5D, 0.0F);
		this.sign.b = -1;
		GL11.glPopMatrix();
		super.a(mouseX, mouseY, partialTicks);
		// Restored after drawing so the previewed syllable does not stay in the line.
		this.sign.a[editLine] = tempString;
	}

	private static final String allowedChars = xj.a;
	private KoreanIME ime;
}
