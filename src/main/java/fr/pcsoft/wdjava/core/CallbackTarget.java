package fr.pcsoft.wdjava.core;

/** Procédure 4GL rappelée pendant un traitement (progression d'un transfert ...). */
public interface CallbackTarget
{
}
