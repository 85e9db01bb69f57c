package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Copie et déplacement de fichiers
 */
public final class FileCopier
{
	private final static String[] strings = new String[]
			{
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) ),
					decode( prepare( "" ) )
			};

	// Démasque une chaîne par un XOR avec une clé de 5 caractères
	private final static String decode(char[] chars) {
		int len = chars.length;
		int index = 0;
		for( ; len > index; index++ )
		{
			char c = chars[index];
			int key;
			switch( index % 5 )
			{
				case 0:
					key = 0x36;
					break;
				case 1:
					key = 0x76;
					break;
				case 2:
					key = 0x6B;
					break;
				case 3:
					key = 0x23;
					break;
				default:
					key = 0x0e;
			}
			chars[index] = (char)(c ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Méthode permettant d'effectuer réellement la copie du fichier
	 */
	private static void copyFile(File fichSrc,
	                             File fichDest,
	                             WDBooleen booRemplacerFich,
	                             boolean bMove) throws IOException
	{
		try
		{
			if( fichDest.exists() && (fichDest.getCanonicalPath().equals( fichSrc.getCanonicalPath() )) )
			{
				throw new IOException();
			}
			if( fichDest.isDirectory() )
			{
				fichDest = AppFiles.getFile( fichDest.getPath() + File.separatorChar
						+ fichSrc.getName() );
			}
			if( booRemplacerFich.getBoolean() && fichDest.exists() )
			{
				fr.pcsoft.wdjava.ui.dialogue.ConfirmDialog cbConfirmer = null;
				try
				{
					Class<?> classeCadreConfirm = Class.forName( FileCopier.strings[7] );
					cbConfirmer = (fr.pcsoft.wdjava.ui.dialogue.ConfirmDialog)classeCadreConfirm.newInstance();
				}
				catch( Exception e1 )
				{
					Log.reportError( FileCopier.strings[6], e1 );
				}
				if( cbConfirmer != null )
				{
					fr.pcsoft.wdjava.ui.dialogue.DialogueBox reponse = fr.pcsoft.wdjava.ui.dialogue.DialogueBox.getInstance();
					switch( reponse.getAnswer() )
					{
						case 4:
							booRemplacerFich.setValeur( false );
							break;
						case 2:
							throw new IOException( MessageFormatter.format( FileCopier.strings[8] ) );
						case 0:
							return;
						default:
							break;
					}
				}
			}
			if( fichDest.getParentFile() != null )
			{
				fichDest.getParentFile().mkdirs();
			}
			if( bMove )
			{
				fichSrc.renameTo( fichDest );
			}
			else
			{
				FileInputStream fis = null;
				FileOutputStream fos = null;
				FileChannel source = null;
				FileChannel destination = null;
				fichDest.createNewFile();
				try
				{
					fis = new FileInputStream( fichSrc );
					fos = new FileOutputStream( fichDest );
					source = fis.getChannel();
					destination = fos.getChannel();
					long position = 0;
					long count = source.size();
					long blockSize = 67076096L;
					while( position < count )
					{
						long receivedCount = source.transferTo( position, blockSize, destination );
						position += receivedCount;
					}
				}
				finally
				{
					try
					{
						if( source != null )
						{
							source.close();
						}
						if( destination != null )
						{
							destination.close();
						}
					}
					catch( IOException e )
					{

					}
					try
					{
						if( fis != null )
						{
							fis.close();
						}
						if( fos != null )
						{
							fos.close();
						}
					}
					catch( IOException e )
					{

					}
				}
			}
		}
		catch( IOException e )
		{
			throw e;
		}
	}

	/**
	 * Permet de copier le fichier
	 * <br>
	 * Ne fonctionne pas avec le chemin d'un dossier. Si le chemin du fichier à copier
	 * contient un * ou un ?, l'ensemble des fichiers correspondants sera traité.
	 *
	 * @param strFichierSource
	 *            Nom complet du fichier source
	 * @param strFichierDestination
	 *            Nom complet du fichier de destination
	 */
	public final static void copy(String strFichierSource,
	                              String strFichierDestination)
	{
		if( strFichierSource.equals( "" ) || strFichierDestination.equals( "" ) )
		{
			WDErreurManager.reportError( MessageFormatter.format( FileCopier.strings[4] ) );
		}
		if( (strFichierDestination.indexOf( '*' ) != -1)
				|| (strFichierDestination.indexOf( '?' ) != -1) )
		{
			WDErreurManager.reportError( MessageFormatter.format( FileCopier.strings[3],
					WDAppelContexte.getContexte().getCurrentFunctionName() ) );
		}
		try
		{
			copyFiles( strFichierSource, strFichierDestination, new WDBooleen( false ), false, false );
		}
		catch( IOException e )
		{
			throw new WDStorageException(
					MessageFormatter.format( FileCopier.strings[1], strFichierSource,
							strFichierDestination ), e.getMessage() );
		}
	}

	/**
	 * Méthode permettant de copier un fichier et si besoin remplacer le fichier en donnant le
	 * choix à l'utilisateur.<br>
	 * Ne fonctionne pas avec le chemin d'un dossier. Si le chemin du fichier contient
	 * * ou ? l'ensemble des fichiers correspondants sera traité.
	 *
	 * @param strFichierSource
	 *            Nom complet du fichier source
	 * @param strFichierDestination
	 *            Nom complet du fichier de destination
	 * @param booRemplacerFich
	 *            True: remplacer le fichier si le nom de destination existe déjà<br>
	 *            False: ne remplace pas le fichier si le nom de destination existe déjà
	 * @param bRecursif
	 *            True: traiter aussi les sous-dossiers
	 * @param bMove
	 *            True: déplacer le fichier, false copier
	 */
	private static void copyFiles(String strFichierSource,
	                              String strFichierDestination,
	                              WDBooleen booRemplacerFich,
	                              boolean bRecursif,
	                              boolean bMove) throws IOException
	{
		File filSrc = AppFiles.getFile( strFichierSource );
		int idx1 = strFichierSource.indexOf( '*' );
		int idx2 = strFichierSource.indexOf( '?' );
		if( (idx1 != -1) || (idx2 != -1) )
		{
			File destination = AppFiles.getFile( strFichierDestination );
			File[] files;
			files = AppFiles.listMatchingFiles( strFichierSource );
			if( bRecursif )
			{
				idx1 = strFichierSource.lastIndexOf( File.separatorChar );
				if( idx1 != -1 )
				{
					if( !bMove || strFichierSource.substring( idx1 + 1 ).equals( FileCopier.strings[10] ) )
					{
						filSrc = AppFiles
								.getFile( strFichierSource.substring( 0, idx1 ) );
						if( !filSrc.exists() )
						{
							throw new WDStorageException(
									MessageFormatter.format( FileCopier.strings[0], filSrc.toString() ) );
						}
						else
						{
							files = filSrc.listFiles();
							if( files != null )
							{
								for( int i = 0; i < files.length; i++ )
								{
									if( files[i].isDirectory() )
									{
										if( bMove )
										{
											files[i].renameTo( AppFiles.getFile( destination.getPath()
													+ File.separatorChar + files[i].getName() ) );
										}
										else
										{
											copyFiles( files[i].getPath()
													+ File.separatorChar
													+ strFichierSource.substring(
															idx1 + 1,
															strFichierSource.length() ),
													destination.getPath() + File.separatorChar
															+ files[i].getName(), booRemplacerFich,
													bRecursif, bMove );
										}
									}
								}
							}
						}
					}
				}
			}
			if( files != null )
			{
				if( !destination.isDirectory() )
				{
					if( !destination.mkdirs() )
					{
						WDErreurManager.reportError( MessageFormatter.format( FileCopier.strings[11], ""
								+ destination.toString() ) );
						return;
					}
				}
				for( int i = 0; i < files.length; i++ )
				{
					if( !files[i].isDirectory() )
					{
						copyFile( files[i], destination, booRemplacerFich, bMove );
					}
				}
			}
		}
		else if( filSrc.exists() && filSrc.isFile() )
		{
			copyFile( filSrc, AppFiles.getFile( strFichierDestination ), booRemplacerFich,
					bMove );
		}
		else if( filSrc.isDirectory() )
		{
			throw new WDStorageException(
					MessageFormatter.format( FileCopier.strings[9], filSrc.toString() ) );
		}
		else
		{
			throw new WDStorageException(
					MessageFormatter.format( FileCopier.strings[0], filSrc.toString() ) );
		}
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if( chars.length == 1 )
		{
			chars[0] ^= 0xe;
		}
		return chars;
	}
}
