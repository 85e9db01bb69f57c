package fr.pcsoft.wdjava.xml;

/**
 * Exception rencontree lors du traitement des donnees de type Xml.
 * 
 * 
 */

public final class XmlException
    extends fr.pcsoft.wdjava.core.exception.CoreException
{

  /**
   * Constructeur.
   * 
   * @param tKey
   *          Message d'erreur
   */
  public XmlException(String tKey)
  {
    super(tKey);
  }

  /**
   * Constructeur.
   * 
   * @param tKey
   *          Message d'erreur
   * @param tContext
   *          Le context associe à l'exception
   */
  public XmlException(String tKey,
                      String tContext)
  {
    super(tKey,
        tContext);
  }
}
