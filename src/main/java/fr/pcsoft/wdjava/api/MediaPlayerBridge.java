/*
 * Plays media through the shared MediaPlayerManager instance. playMedia releases any existing
 * player, then builds a new MediaPlayer from a packaged resource id, a network URL or a local
 * file, checked in that order. Mode 0 blocks on a MediaWaitTask and releases afterwards, mode 8
 * loops, and other modes start playback and hand cleanup to a MediaCompletionListener. A
 * MediaException is reported through the entered context, which the finally block leaves on every
 * path. keyNames is filled at class load by passing each literal through toXorChars and then
 * decodeString.
 */
package fr.pcsoft.wdjava.api;

import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.ResourceLoader;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.core.utils.FileStreams;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.media.MediaCompletionListener;
import fr.pcsoft.wdjava.error.MediaException;
import fr.pcsoft.wdjava.media.MediaPlayerManager;
import fr.pcsoft.wdjava.media.MediaWaitTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayerBridge {	
	
	private final static String[] keyNames = {
		decodeString(toXorChars("")),
		decodeString(toXorChars(""))
	};
	
	
	/**
	 * Joue un média.
	 * @param _sFichier
	 */
	public static void play(String _sFichier) {
		// Mode 1 is neither 0 nor 8, so playback starts without waiting and without looping.
		playMedia(_sFichier, 1);		
	}
	
	/**
	 * Joue un média : 0 attend la fin de la lecture, 8 joue en boucle,
	 * toute autre valeur joue sans attendre.
	 * @param _sFichier
	 * @param _iMode
	 */
	public static void playMedia(String _sFichier, int _iMode) {
		
		fr.pcsoft.wdjava.core.context.WDContexte context = ContextManager.enter(keyNames[0]);
		
		try {
			MediaPlayerManager _PM = MediaPlayerManager.getInstance();
    		
			// Only the exact values 0 and 8 choose waiting or looping; for example, mode 3 sets
			// both flags false.
			boolean _bWait = _iMode == 0;
    		boolean _bBoucle = _iMode == 8;
       		
			// The previous player is stopped if it is playing and then released before a new one
			// is assigned.
			if(_PM.mediaPlayer != null) {
				if (_PM.mediaPlayer.isPlaying()) {
					_PM.mediaPlayer.stop();
				}
				_PM.release();
			}
    		
    		// A one-element array lets the stream opened below be passed to
    		// MediaCompletionListener or closed in the wait branch.
    		FileInputStream _aFileInputStream[] = new FileInputStream[1];
    		
			// A positive resource id takes precedence over a URL or a file path.
			int _nResId = ResourceLoader.getResourceId(_sFichier);
			if (_nResId > 0) {
				_PM.mediaPlayer = MediaPlayer.create(AppContext.getInstance().context, _nResId);
			} else if (URLUtil.isNetworkUrl(_sFichier)) {
				try {
					// A permission failure is reported, but creation of the player is still
					// attempted.
					AppContext.getInstance().checkPermissions(new String[] { MediaPlayerManager.KEYS[2] });
				} catch (PermissionException e) {
					WDErreurManager.reportError(e.getMessage());
				}
				_PM.mediaPlayer = MediaPlayer.create(AppContext.getInstance().context, Uri.parse(_sFichier));
			} else {
				File _oFichier = AppFiles.getFile(_sFichier);

				// A missing file raises a MediaException, which the outer catch reports.
				if( !_oFichier.exists() )
				{
					throw new MediaException(MessageFormatter.format(MediaPlayerManager.KEYS[1],_sFichier));
				}
	
				_PM.mediaPlayer = new MediaPlayer();
				try {
					_aFileInputStream[0] = new FileInputStream(_oFichier);
					_PM.mediaPlayer.setDataSource(_aFileInputStream[0].getFD());
					_PM.mediaPlayer.prepare();
				}
				catch (Exception e1) {
					// On a setup failure the player is released and the stream closed before the
					// exception is rethrown.
					_PM.release();
					FileStreams.closeQuietly(_aFileInputStream[0]);
					throw new MediaException(e1.getMessage());
				}
			}

			// MediaPlayer.create returns null when it fails, and in that case nothing plays and no
			// error is reported here.
			if(_PM.mediaPlayer != null) {
				if(_bWait) {
					BlockingTask _oTask = new MediaWaitTask(_PM);
					try {
						// Blocks until the wait task returns, and its failures are only logged.
						_oTask.execute();
					}
					catch (Exception e) {
						Log.logError(MediaPlayerManager.KEYS[0], e);
					}
					finally {
						_PM.release();
						if (_aFileInputStream[0] != null) {
							try {
								_aFileInputStream[0].close();
							} catch (IOException e) {}
						}
					}
				} else {
					if(_bBoucle) {
						_PM.mediaPlayer.setLooping(true);
						// Loop mode sets no completion listener, so the stream is closed here.
						FileStreams.closeQuietly(_aFileInputStream[0]);
					} else {
						_PM.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(_PM,_aFileInputStream));
					}
					_PM.mediaPlayer.start();
				}
			}
		}
		catch (MediaException e) {
			WDErreurManager.reportError(context, e);
		}
		finally {
			context.leave();
		}
    }
	    
	/**
	 * Crée une chaine dé-externalisée
	 * @param _aCharArray : tableau de char de la chaine de caractère externalisée
	 * @return
	 */
	private static String decodeString(char[] _aCharArray) {
		// Each char is XORed in place with a key chosen by its index mod 5. For example, index 7
		// gives 7 % 5 = 2, so that char is XORed with 7.
		for (int nIter = 0, nLen = _aCharArray.length; nIter < nLen; nIter++) {
			switch (nIter % 5) {
				case 0:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 92);
					break;
				case 1:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 112);
					break;
				case 2:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 7);
					break;
				case 3:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 96);
					break;
				default:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 3);
					break;
			}
		}
		return new String(_aCharArray).intern();
	}
	
	
	
	/**
	 * Renvoie le tableau de caractères d'une chaine encodée, le premier caractère
	 * étant décodé pour les chaines de moins de deux caractères.
	 * 
	 * @param _sSrc chaine encodée.
	 * @return le tableau de caractères à décoder.
	 */
	private static char[] toXorChars(String _sSrc) {
		char[] toReturn = _sSrc.toCharArray();
		// Only a one-char input has its char XORed with 3 here, and decodeString then XORs index 0
		// with 92 as well.
		if (toReturn.length == 1) {
			toReturn[0] = (char) ((char) toReturn[0] ^ (char) 3);
		}
		return toReturn;
	}
}
