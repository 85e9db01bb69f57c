package fr.pcsoft.wdjava.platform.compat;

import android.graphics.drawable.Drawable;
import android.view.View;

public class PreRealSizeCompat extends ModernCompat {
	@Override
	public void setBackground(View v, Drawable drawable) {
		v.setBackground(drawable);
	}
}
