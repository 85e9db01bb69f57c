/*
 * Groups what text drawing needs: the canvas, and attributes telling whether to fill and whether
 * to stroke, with their paints and a visibility style. Every field starts null or false.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Contexte de dessin d'un texte : le canvas et les attributs de tracé.
 */
final class TextPaintContext {
   Canvas canvas = null;
   TextAttributes attributes = null;

   static final class TextAttributes {
      TextStyle style = null;
      boolean fill = false, stroke = false;
      Paint fillPaint = null, strokePaint = null;
   }

   static final class TextStyle {
      boolean visible = false;
   }
}
