/*
 * Turns a DOM node into text with a fresh JAXP identity Transformer that writes into a
 * StringWriter. Fixed output properties come as name and value pairs from OUTPUT_PROPERTIES, and
 * the DOCTYPE identifiers of the source document are copied when present. The two caller options
 * then pick or add further properties before the transform runs.
 */
package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Classe de serialisation XML.
 */

public final class XmlSerializer
{
  /**
   * Output property names and values, built once at class load through toCharBuffer and then
   * decodeString, and used only by index in serialize.
   */
  private final static String[] OUTPUT_PROPERTIES = new String[]{
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer("")),
      decodeString(toCharBuffer(""))};

  /**
   * Returns an interned string in which each char is XORed with a key picked by its position
   * modulo 5, and the input array is modified in place.
   */
  private static String decodeString(char[] cs)
  {
    int l = cs.length;
    char c;
    for (int i = 0; i < l; i++)
    {
      c = cs[i];
      switch (i % 5)
      {
        case 0:
          c ^= 26;
          break;
        case 1:
          c ^= 61;
          break;
        case 2:
          c ^= 38;
          break;
        case 3:
          c ^= 82;
          break;
        default:
          c ^= 45;
          break;
      }
      cs[i] = c;
    }
    return new String(cs).intern();
  }

  private static char[] toCharBuffer(String s)
  {
    char[] cs = s.toCharArray();
    // Single-character inputs get an extra XOR with 45 first.
    if (cs.length == 1)
      cs[0] ^= 45;
    return cs;
  }

  /**
   * Serialize un document Xml au format string.
   * 
   * @param doc
   *          Le document à serializer
   * @param nodeBase
   *          Le noeud qui doit être sauvegardé
   * @param bOutputFlag
   *          Choix de la valeur d'une des options de sortie.
   * @param tOutputValue
   *          Valeur d'une option de sortie, ignoree si vide.
   * @return le document Xml sous sa forme texte.
   */
  public static String serialize(Document doc,
                                 Node nodeBase,
                                 boolean bOutputFlag,
                                 String tOutputValue)
  {
    final StringWriter writer = new StringWriter();
    try
    {
      // Only nodeBase is written, so a sub-tree can be serialized; doc must still be non-null
      // because its DOCTYPE is read below.
      final DOMSource domSource = new DOMSource(nodeBase);
      final StreamResult result = new StreamResult(writer);

      final TransformerFactory tf = TransformerFactory.newInstance();
      final Transformer transformer = tf.newTransformer();
      transformer.setOutputProperty(OUTPUT_PROPERTIES[1],
          OUTPUT_PROPERTIES[0]);
      transformer.setOutputProperty(OUTPUT_PROPERTIES[4],
          OUTPUT_PROPERTIES[8]);
      transformer.setOutputProperty(OUTPUT_PROPERTIES[7],
          OUTPUT_PROPERTIES[5]);

      if (doc.getDoctype() != null)
      {
        if (doc.getDoctype().getPublicId() != null)
          transformer.setOutputProperty(OUTPUT_PROPERTIES[9],
              doc.getDoctype().getPublicId());

        if (doc.getDoctype().getSystemId() != null)
          transformer.setOutputProperty(OUTPUT_PROPERTIES[2],
              doc.getDoctype().getSystemId());
      }

      // The flag only selects which value, entry 0 or entry 10, is given to the property named by
      // entry 6.
      if (bOutputFlag == false)
        transformer.setOutputProperty(OUTPUT_PROPERTIES[6],
            OUTPUT_PROPERTIES[0]);
      else
        transformer.setOutputProperty(OUTPUT_PROPERTIES[6],
            OUTPUT_PROPERTIES[10]);

      // Null and empty strings both leave the property named by entry 3 at the transformer's
      // default.
      if (tOutputValue != null && !tOutputValue.equals(""))
      {
        transformer.setOutputProperty(OUTPUT_PROPERTIES[3],
            tOutputValue);
      }
      transformer.transform(domSource,
          result);
      return writer.toString();
    }
    catch (TransformerException ex)
    {
      // Since serialize declares no checked exceptions, XmlException is unchecked, and only the
      // message of the TransformerException is kept.
      throw new XmlException(ex.getMessage());
    }
    finally
    {
      try
      {
        // The result string is already computed when this runs, and any IOException from closing
        // is ignored.
        writer.close();
      }
      catch (IOException ex2)
      {
      }
    }
  }
}
