package fr.pcsoft.wdjava.ui.image.vector;

/**
 * Effet de base, le seul que les listes d'attributs acceptent.
 */
abstract class EffectBase implements Effect {
}
