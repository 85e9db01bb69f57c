package fr.pcsoft.wdjava.ftp;

/**
 * Interface definissant un comportement de parsing de log entrant.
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
   * @return Le log correspondant a la ligne ou <code>null</code> si la ligne est inassignable .
   */
  LogEntry parse(final String recordData);

  /**
   * Indique si le parser est laxiste.
   * 
   * @return Etat du laxisme actuel
   */
  boolean isLenient();
}
