/*
 * Turns Latin key presses into Hangul while Korean mode is on. handleKeyboardInput collects
 * letters into mCompilingChars, and Compile rebuilds that buffer in two regex passes into
 * syllables and leftover single jamo. Once two characters result, the first is handed out through
 * getCompletedChar and the second stays open as the character being composed. Callers act on the
 * returned code: 1 means handle the key normally, 2 means fetch the completed character, 0 means
 * nothing more to do. Clipboard helpers and a $-code converter sit alongside.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lwjgl.input.Keyboard;

public class KoreanIME
{
	/**
	 * Static, so toggling it in one instance switches Korean mode for every instance.
	 */
	private static boolean mKoreanInputMode = false;
	/**
	 * The syllable or jamo being composed, or '\0' when there is none.
	 */
	private char mCompiling;
	/**
	 * Raw key letters not yet committed; after a completion it holds only the keys of the
	 * still-open character.
	 */
	private String mCompilingChars;
	private char mCompletedChar;
	private int mModeChangeKey = Keyboard.KEY_LCONTROL;

	// 기본상태값
	private static final String mChosung = "rRseEfaqQtTdwWczxvg";
	/**
	 * Vowel key sequences to medial index 0-20; two-key entries cover compound vowels.
	 */
	private static final Map mJungsung;
	/**
	 * Final key sequences to final index 0-27; the empty string maps to 0 so a syllable without a
	 * final still resolves.
	 */
	private static final Map mJongsung;

	// 조합가능한 자모들 (2-자리 모음/자음 결합 포함)
	private static final Map mJamo;

	/**
	 * Captures initial, vowel and optional final. The first final alternative applies only when
	 * another initial-plus-vowel follows, and it may be empty, so a trailing consonant moves to
	 * the next syllable: in "rkrk" the first match takes no final, giving two syllables.
	 */
	private static Pattern pattern = Pattern.compile("([rRseEfaqQtTdwWczxvg])(hk|ho|hl|nj|np|nl|ml|k|o|i|O|j|p|u|P|h|y|n|b|m|l)((?:rt|sw|sg|fr|fa|fq|ft|fx|fv|fg|qt|r|R|s|e|f|a|q|t|T|d|w|c|z|x|v|g|)(?=(?:[rRseEfaqQtTdwWczxvg])(?:hk|ho|hl|nj|np|nl|ml|k|o|i|O|j|p|u|P|h|y|n|b|m|l))|(?:rt|sw|sg|fr|fa|fq|ft|fx|fv|fg|qt|r|R|s|e|f|a|q|t|T|d|w|c|z|x|v|g|))");

	/**
	 * Two-key sequences are listed before single keys so they win over their one-key prefix.
	 */
	private static Pattern pattern_jamo = Pattern
			.compile("(sw|sg|rt|qt|np|nl|nj|ml|ho|hl|hk|fx|fv|ft|fr|fq|fg|fa|z|y|x|w|W|v|u|t|T|s|r|R|q|Q|p|P|o|O|n|m|l|k|j|i|h|g|f|e|E|d|c|b|a)");

	private static int mDebugCount = 0;

	private Map mChars = new HashMap();

	static
	{
		HashMap map = new HashMap();
		map.put("k", 0);
		map.put("o", 1);
		map.put("i", 2);
		map.put("O", 3);
		map.put("j", 4);
		map.put("p", 5);
		map.put("u", 6);
		map.put("P", 7);
		map.put("h", 8);
		map.put("hk", 9);
		map.put("ho", 10);
		map.put("hl", 11);
		map.put("y", 12);
		map.put("n", 13);
		map.put("nj", 14);
		map.put("np", 15);
		map.put("nl", 16);
		map.put("b", 17);
		map.put("m", 18);
		map.put("ml", 19);
		map.put("l", 20);
		mJungsung = Collections.unmodifiableMap(map);

		map = new HashMap();
		map.put("", 0);
		map.put("r", 1);
		map.put("R", 2);
		map.put("rt", 3);
		map.put("s", 4);
		map.put("sw", 5);
		map.put("sg", 6);
		map.put("e", 7);
		map.put("f", 8);
		map.put("fr", 9);
		map.put("fa", 10);
		map.put("fq", 11);
		map.put("ft", 12);
		map.put("fx", 13);
		map.put("fv", 14);
		map.put("fg", 15);
		map.put("a", 16);
		map.put("q", 17);
		map.put("qt", 18);
		map.put("t", 19);
		map.put("T", 20);
		map.put("d", 21);
		map.put("w", 22);
		map.put("c", 23);
		map.put("z", 24);
		map.put("x", 25);
		map.put("v", 26);
		map.put("g", 27);
		mJongsung = Collections.unmodifiableMap(map);

		// Offsets from 12592 in the Hangul Compatibility Jamo block, so 'r' gives U+3131;
		// consonants take 1-30 and vowels 31-51.
		map = new HashMap();
		map.put("r", 1);
		map.put("R", 2);
		map.put("rt", 3);
		map.put("s", 4);
		map.put("sw", 5);
		map.put("sg", 6);
		map.put("e", 7);
		map.put("E", 8);
		map.put("f", 9);
		map.put("fr", 10);
		map.put("fa", 11);
		map.put("fq", 12);
		map.put("ft", 13);
		map.put("fx", 14);
		map.put("fv", 15);
		map.put("fg", 16);
		map.put("a", 17);
		map.put("q", 18);
		map.put("Q", 19);
		map.put("qt", 20);
		map.put("t", 21);
		map.put("T", 22);
		map.put("d", 23);
		map.put("w", 24);
		map.put("W", 25);
		map.put("c", 26);
		map.put("z", 27);
		map.put("x", 28);
		map.put("v", 29);
		map.put("g", 30);
		map.put("k", 31);
		map.put("o", 32);
		map.put("i", 33);
		map.put("O", 34);
		map.put("j", 35);
		map.put("p", 36);
		map.put("u", 37);
		map.put("P", 38);
		map.put("h", 39);
		map.put("hk", 40);
		map.put("ho", 41);
		map.put("hl", 42);
		map.put("y", 43);
		map.put("n", 44);
		map.put("nj", 45);
		map.put("np", 46);
		map.put("nl", 47);
		map.put("b", 48);
		map.put("m", 49);
		map.put("ml", 50);
		map.put("l", 51);
		mJamo = Collections.unmodifiableMap(map);
	}

	public KoreanIME()
	{
		Clear();
	}

	/* 현재 모드가 한국어, 영어일때 각각 한,영 을 리턴한다. */
	public char getModeChar()
	{
		return mKoreanInputMode ? '\ud55c' : '\uc601';
	}

	/* 2: 완성된 글자 있음, 1: 일반 키처리 필요, 0: 처리완료 */
	public int handleKeyboardInput()
	{
		int eventKey = Keyboard.getEventKey();
		boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
		boolean control = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
		boolean meta = Keyboard.isKeyDown(Keyboard.KEY_LMETA) || Keyboard.isKeyDown(Keyboard.KEY_RMETA);
		boolean alt = Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU);

		// Keys with no code or outside 1-255 are ignored.
		if(eventKey <= 0 || eventKey > 255)
		{
			return 0;
		}

		if(eventKey == mModeChangeKey)
		{
			// With shift held the mode key does not toggle but is still consumed.
			if(!shift)
			{
				mKoreanInputMode = !mKoreanInputMode;
			}

			return 0;
		}

		// In English mode every key goes to normal handling.
		if(!mKoreanInputMode)
		{
			return 1;
		}

		// 조합중인 글자에서 백스페이스를 누르면
		// 마지막으로 수집된 키를 지운다.
		if(eventKey == Keyboard.KEY_BACK && mCompilingChars.length() > 0)
		{
			// Removes one key, not one character; Compile then rebuilds, and an emptied buffer
			// clears all state.
			mCompilingChars = mCompilingChars.substring(0, mCompilingChars.length() - 1);
		}
		else
		{
			// Lowercased first so the a-z test also accepts shifted letters.
			char c = Character.toLowerCase(Keyboard.getEventCharacter());
			if(c < 'a' || c > 'z')
			{
				// 알파벳이 아니면 일반 키처리로 넘긴다. (Shift/Control 키는 무시)
				switch(eventKey)
				{
				case Keyboard.KEY_LCONTROL:
				case Keyboard.KEY_LSHIFT:
				case Keyboard.KEY_RSHIFT:
				case Keyboard.KEY_RCONTROL:
					return 0;
				default:
					return 1;
				}
			}

			// Only these letters have uppercase entries in the maps; other shifted letters stay
			// lowercase so they still match.
			if(shift && ("qwertop".indexOf(c) >= 0))
			{
				c = Character.toUpperCase(c);
			}

			// 키 수집
			mCompilingChars = mCompilingChars + c;
		}

		// 완성문자가 있는지 체크
		if(Compile())
		{
			// 한 글자 입력이 완성되었음. 한글자 리턴 후 다시 getCompletedChar()을 호출해야함.
			return 2;
		}

		// 영문입력 or 아직 한글완성전.. 즉 getCompiling() 가능 상태
		return 0;
	}

	/* 완성된 글자 리턴(다시는 가져갈수 없음) */
	public char getCompletedChar()
	{
		char ret = mCompletedChar;
		mCompletedChar = '\0';
		return ret;
	}

	/* 조합중인 글자 리턴 */
	public char getCompiling()
	{
		return mCompiling;
	}

	/* 조합상태 클리어 */
	public void Clear()
	{
		mCompiling = '\0';
		mCompilingChars = "";
		mCompletedChar = '\0';
	}

	/* 입력된 문자열을 출력문자열로 조합 출력 */
	private boolean Compile()
	{
		// An empty buffer, e.g. after backspacing the last key, resets all state.
		if(mCompilingChars.length() == 0)
		{
			Clear();
			return false;
		}

		mChars.clear();
		Matcher m = pattern.matcher(mCompilingChars);

		StringBuffer sb = new StringBuffer();

		while(m.find())
		{
			int idxChosung = mChosung.indexOf(m.group(1));
			int idxJungsung = (Integer)mJungsung.get(m.group(2));
			int idxJongsung = (Integer)mJongsung.get(m.group(3));
			// Unicode syllable formula 44032 + (initial*21 + medial)*28 + final; e.g. "rkr" gives
			// 44032 + 0 + 0 + 1, the syllable 각.
			char newChar = (char)(idxChosung * 21 * 28 + idxJungsung * 28 + idxJongsung + 44032);
			// Records which keys built each character so the still-open one can be reopened with
			// its keys.
			mChars.put(newChar, m.group());
			m.appendReplacement(sb, Character.toString(newChar));
		}

		m.appendTail(sb);

		// Keys outside any syllable, such as a lone "r" or a vowel with no initial, become single
		// compatibility jamo.
		m = pattern_jamo.matcher(sb.toString());

		StringBuffer sb2 = new StringBuffer();
		while(m.find())
		{
			int idxJamo = (Integer)mJamo.get(m.group());
			char newChar = (char)(idxJamo + 12592);
			mChars.put(newChar, m.group());
			m.appendReplacement(sb2, Character.toString(newChar));
		}

		m.appendTail(sb2);

		String sb2str = sb2.toString();
		// e.g. "rkrk" yields 가가: the first is completed, the second stays open and the buffer
		// becomes its keys "rk".
		if(sb2str.length() > 1)
		{
			mCompletedChar = sb2str.charAt(0);
			mCompiling = sb2str.charAt(1);
			mCompilingChars = mChars.get(sb2str.charAt(1)) != null ? (String)mChars.get(sb2str.charAt(1))
					: sb2str.substring(1);

			return true;

		}
		else
		{
			// A single character stays open; no completion yet.
			mCompiling = sb2str.charAt(0);
		}

		return false;
	}

	private void PrintDebugString(String s)
	{
		// Numbers each line with a counter shared by all instances.
		System.out.println(String.format("%5d: %s", ++mDebugCount, s));
	}

	public String GetClipboardText()
	{
		// Returns null when there is no clipboard, no contents, or contents not readable as a
		// string; exceptions are swallowed.
		try
		{
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			if(clipboard == null)
			return null;
			Transferable transfer = clipboard.getContents(null);
			if(transfer == null)
			return null;
			return (String)transfer.getTransferData(DataFlavor.stringFlavor);
		}
		catch(Exception e)
		{
		}
		return null;
	}

	public boolean SetClipboardText(String data)
	{
		// Returns false if the clipboard is missing or setting it throws.
		try
		{
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			if(clipboard == null)
			return false;
			StringSelection sel = new StringSelection(data);
			clipboard.setContents(sel, null);
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	public String ProcessColorChar(String text)
	{
		// Null or empty input gives null rather than an empty string.
		if((text == null) || (text.length() <= 0))
		{
			return null;
		}

		// Example: "a$$b$3c$" becomes "a$b§3c$"; a trailing $ has no follower and is copied as is.
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);

			// $ followed by a digit becomes a color code.
			// $ is starter character.
			if((c == '$') && (i + 1 < text.length()))
			{
				char c2 = text.charAt(i + 1);

				if(c2 == '$')
				{
					// A normal $ character.
					sb.append('$');
					i++;
				}
				else if((c2 >= '0') && (c2 <= '9'))
				{
					// This is a color code
					sb.append("§");
					sb.append(c2);
					i++;
				}
				else
				{
					// This is a normal $ character.
					sb.append('$');
				}
			}
			else
			{
				sb.append(c);
			}
		}

		String ret = sb.toString();
		// The cut to 100 characters is applied after conversion, not before.
		if(ret.length() > 100)
		{
			ret = ret.substring(0, 100);
		}
		return ret;
	}
}
