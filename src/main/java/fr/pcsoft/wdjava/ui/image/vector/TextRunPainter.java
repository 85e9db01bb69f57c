/*
 * Draws successive text pieces along one baseline, filling and/or stroking when the style is
 * visible. After each piece x advances by the width measured with the fill paint, even when
 * nothing is drawn or only stroking is on, so later pieces keep their place.
 */
package fr.pcsoft.wdjava.ui.image.vector;

final class TextRunPainter implements TextSink {
   final TextPaintContext context;
   float y;
   float x;

   public TextRunPainter(TextPaintContext context, float x, float y) {
      this.context = context;
      this.x = x;
      this.y = y;
   }

   @Override
   public final void draw(String text) {
      if (context.attributes.style.visible) {
         if (context.attributes.fill) {
            context.canvas.drawText(text, x, y, context.attributes.fillPaint);
         }
         if (context.attributes.stroke) {
            context.canvas.drawText(text, x, y, context.attributes.strokePaint);
         }
      }
      x += context.attributes.fillPaint.measureText(text);
   }
}
