/*
 * IOException subtype built either empty or wrapping a cause; IOException handlers catch it.
 */
package fr.pcsoft.wdjava.database.hyperfile.api;

import java.io.IOException;

public final class HyperFileException
	extends IOException
{
	public HyperFileException()
	{
		super();
	}

	public HyperFileException(Throwable cause)
	{
		super(cause);
	}
}
