package fr.pcsoft.wdjava.database.hyperfile.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

// Classe chargée de stocker les données du tableau
public final class ObjectArrayState
	implements Externalizable
{
  /**
   * Méthode chargée de charger les données depuis un flux.
   */
  @Override
	public void readExternal( ObjectInput in )
		throws IOException, ClassNotFoundException
	{
		// Taille du tableau (négative si le tableau est absent)
		int capacity = in.readInt( );
		if( capacity >= 0 ) {
			// On crée tout d'abord la structure de données du tableau
			values = new Object[ capacity ];

			try {
				for( int i = 0; i < capacity; i++ ) {
					values[ i ] = in.readObject( );
				}
			}
			catch( IOException e ) {
				throw e;								
			}
		}
		else {
			values = null;
		}
		modified = in.readBoolean( );
		autoCommit = in.readBoolean( );
		deleted = in.readBoolean( );
	}

  /**
   * Méthode chargée de sauvegarder les données dans un flux.
   */
  @Override
	public void writeExternal( ObjectOutput out )
		throws IOException
	{
		int capacity;
		// Taille du tableau (-1 si le tableau est absent)
		if( values != null ) {
			capacity = values.length;
		}
		else {
			capacity = -1;
		}
		out.writeInt( capacity );
		
		if( capacity > 0 ) {			
			try {
				int i;
				for( i = 0; i < capacity; i++ ) {
					out.writeObject( values[ i ] );
				}
			}
			catch( IOException e ) {
				throw e;								
			}
		}
		out.writeBoolean( modified );
		out.writeBoolean( autoCommit );
		out.writeBoolean( deleted );
		out.flush( );
	}

	/** Valeurs du tableau. */
	public transient Object [] values;
	public transient boolean autoCommit = false;
	public transient boolean modified = false;
	public transient boolean deleted = false;
}
