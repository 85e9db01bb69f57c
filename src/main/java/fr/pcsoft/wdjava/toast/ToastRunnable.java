/*
 * Shows a toast built from a text, a duration code and vertical and horizontal position codes. The
 * constructor only stores the four values, and all the work happens in run. That method strips
 * TOKEN from the text, resolves marked text through TextResolver, then maps the position codes to
 * Gravity flags. TOKEN is decoded once at class load with this class's own key cycle.
 */
package fr.pcsoft.wdjava.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.text.TextMarkers;
import fr.pcsoft.wdjava.ui.text.TextResolver;

public final class ToastRunnable
		implements Runnable
{

	/**
	 * The raw text as given; run removes TOKEN from it and resolves any marked text only when the
	 * toast is shown.
	 */
	final String	description;

	/**
	 * Only the value 1 selects LENGTH_LONG; every other value gives LENGTH_SHORT.
	 */
	final int		duration;

	/**
	 * The value 0 means top and 2 means bottom; any other value centres the toast.
	 */
	final int		verticalPosition;

	/**
	 * The value 0 means left and 2 means right; any other value centres the toast.
	 */
	final int		horizontalPosition;

	private static final String TOKEN;
	static
	{
		// This is the same one-character XOR step the other classes put in toChars, written
		// inline.
		char[] chars = "".toCharArray(); //$NON-NLS-1$
		if(chars.length == 1)
			chars[0] = ((char)(chars[0]^92));
		TOKEN = decode(chars);
	}

	public ToastRunnable(String p_description, int p_duration, int p_vAlign, int p_hAlign)
	{
		description = p_description;
		duration = p_duration;
		verticalPosition = p_vAlign;
		horizontalPosition = p_hAlign;
	}

	// XOR decoding with a key cycling over 5 values
	private static String decode(char[] c)
	{
		for(int i = 0; i<c.length; i++)
		{
			int key;
			switch(i%5)
			{
				case 0 :
					key = 36;
					break;
				case 1 :
					key = 100;
					break;
				case 2 :
					key = 125;
					break;
				case 3 :
					key = 79;
					break;
				default :
					key = 92;
					break;
			}
			c[i] = ((char)(c[i]^key));
		}
		return new String(c).intern();
	}

	@Override
	public final void run()
	{
		// Every occurrence of TOKEN is removed before the marker check, so the check sees the
		// cleaned text.
		CharSequence toDisplay = StringUtils.replace(description,TOKEN,""); //$NON-NLS-1$
		if(TextMarkers.isMarked(toDisplay.toString()))
			toDisplay = TextResolver.resolve(toDisplay.toString());

		Toast t = Toast.makeText(AppContext.getInstance().context,toDisplay
					,duration==1?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
		// The toast's default offsets are kept for edge alignments and cleared below only on a
		// centred axis.
		int xOffSet = t.getXOffset();
		int yOffSet = t.getYOffset();

		int vAlign;
		int hAlign;

		switch(verticalPosition)
		{
			case 0 :
				vAlign = Gravity.TOP;
				break;
			case 2 :
				vAlign = Gravity.BOTTOM;
				break;
			default :
				vAlign = Gravity.CENTER_VERTICAL;
				// A centred axis drops its offset so the toast sits exactly on the centre line.
				yOffSet = 0;
				break;
		}
		switch(horizontalPosition)
		{
			case 0 :
				hAlign = Gravity.LEFT;
				break;
			case 2 :
				hAlign = Gravity.RIGHT;
				break;
			default :
				hAlign = Gravity.CENTER_HORIZONTAL;
				xOffSet = 0;
				break;
		}
		// Each flag is masked to its own axis before combining; for example vertical 2 and
		// horizontal 0 give BOTTOM|LEFT with both default offsets kept.
		t.setGravity(vAlign&Gravity.VERTICAL_GRAVITY_MASK|hAlign&Gravity.HORIZONTAL_GRAVITY_MASK,xOffSet,yOffSet);
		t.show();
	}

}
