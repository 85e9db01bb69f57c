package fr.pcsoft.wdjava.database.hyperfile.api;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ExtendedRecordInfo
  extends RecordInfo
{
  public ExtendedRecordInfo()
  {
    super();
  }

  public ExtendedRecordInfo( long pOffset )
  {
    super( pOffset );
    label = "";
    description = "";
  }

  /**
   * Méthode chargée d'initialiser les données en lisant dans le flux.
   */
  @Override
  public final void readExternal( ObjectInput in )
    throws IOException
  {
    super.readExternal( in );
    label = in.readUTF();
    description = in.readUTF();
  }

  /**
   * Méthode chargée d'enregistrer les données dans le flux.
   */
  @Override
  public final void writeExternal( ObjectOutput out )
    throws IOException
  {
    super.writeExternal( out );
    out.writeUTF( label );
    out.writeUTF( description );
  }

  public String label;
  public String description;
}
