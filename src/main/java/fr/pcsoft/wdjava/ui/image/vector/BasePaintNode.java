/*
 * Base of vector drawing nodes. It keeps the node's effects in insertion order, and every property
 * setter only logs the property name, ignoring the value; dispose empties the effect list.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import fr.pcsoft.wdjava.core.log.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * Noeud du dessin vectoriel : ses effets, et les propriétés qu'il ne supporte pas (tracées).
 */
abstract class BasePaintNode {
   private List<Effect> effects = new LinkedList<Effect>();

   public void setProperty(PaintProperty property, float value) {
      Log.print(property.name());
   }

   public void setProperty(PaintProperty property, PaintValue value) {
      Log.print(property.name());
   }

   public void setProperty(PaintProperty property, String text) {
      Log.print(property.name());
   }

   public void addEffect(Effect effect) {
      effects.add(effect);
   }

   public List<Effect> getEffects() {
      // Returns the live list, so changes made by callers affect the node.
      return effects;
   }

   public void dispose() {
      effects.clear();
   }
}
