package fr.pcsoft.wdjava.ftp;

/**
 * Interface definissant un comportement de parsing d'une ligne de liste de fichiers.
 */
public interface RecordParser
{
  /**
   * Reinitialisation du parser.
   */
  void reset();

  /**
   * Parsing d'une ligne de texte.
   * 
   * @param recordData
   *          Ligne entrante.
   * @return L'entrée correspondant a la ligne ou <code>null</code> si la ligne est inassignable .
   */
  ListEntry parse(final String recordData);

  /**
   * Indique si le parser est laxiste.
   * 
   * @return Etat du laxisme actuel
   */
  boolean isLenient();
}
