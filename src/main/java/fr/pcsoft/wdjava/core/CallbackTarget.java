package fr.pcsoft.wdjava.core;

/** Procédure WL rappelée pendant un traitement (progression d'un transfert ...). */
public interface CallbackTarget
{
}
