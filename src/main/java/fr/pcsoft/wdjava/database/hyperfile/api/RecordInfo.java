/*
 * Externalizable record descriptor holding a key, flags, version and offset, written and read in
 * that fixed order so subclasses such as ExtendedRecordInfo can append fields after them.
 */
package fr.pcsoft.wdjava.database.hyperfile.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RecordInfo
  implements Externalizable
{
  public RecordInfo()
  {
    super();
  }

  public RecordInfo( long pOffset )
  {
    super();
    offset = pOffset;
    flags = 0;
    version = 0;
  }

  /**
   * Méthode chargée d'initialiser les données en lisant dans le flux.
   */
  public void readExternal( ObjectInput in )
    throws IOException
  {
    key = in.readUTF();

    flags = in.readInt();
    version = in.readInt();
    offset = in.readLong();
  }

  /**
   * Méthode chargée d'enregistrer les données dans le flux.
   */
  public void writeExternal( ObjectOutput out )
    throws IOException
  {
    // key is never set by the constructors; writeUTF throws NullPointerException if it is still
    // null here.
    out.writeUTF( key );

    out.writeInt( flags );
    out.writeInt( version );
    out.writeLong( offset );
  }

  public String key;
  public int flags = 0;
  public int version = 0;
  public long offset = -1;
}
