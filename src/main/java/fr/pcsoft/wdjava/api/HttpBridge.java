package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.CoreException;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.net.http.HttpManager;
import fr.pcsoft.wdjava.net.http.WDVariableHTTP;

/**
 * Classe de gestion des fonctions HTTP.
 */
public class HttpBridge {

	private final static String[] keyNames = {
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars(""))
	};

	static {
		if( WDProjet.getInstance().isIgnoreErreurCertificatHTTPS()) {		
			WDVariableHTTP.getIgnoreErreur().setValeur(39);
		}
	}

    /**
     * Renvoie une information HTTP.
     * @param _iType type d'info
     * @return la valeur de l'info demandée (chaine ou buffer suivant le type d'information)
     */
	public static WDObjet getInfo(int _iType) {
		fr.pcsoft.wdjava.core.context.WDContexte context = ContextManager.enter(keyNames[12]);

		WDObjet result = null;

		try {
		    if( _iType == 1 ) {
		        result = new WDBuffer();
		        result.setValeur(HttpManager.getResponseHeader());
		    }
		    else
            if( _iType == 2 ) {
                result = new WDBuffer();
                result.setValeur(HttpManager.getResponseContent());
            } else
            if( _iType == 5 ) {
                result = HttpManager.getInfoObject();
            }
		    else
            {
                WDErreurManager.reportError(MessageFormatter.format(keyNames[11],new String[0]));
            }
		}
		catch(WDJNIException e) {
			WDErreurManager.reportError(e);
			result = new WDChaine();
		}
		finally {
		    context.leave();
		}

		return result;
	}

    /**
     * Exécute une requête HTTP.
     * @param _sURL URL
     * @param _sMethode Méthode HTTP
     * @param _iTimeout Timeout
     * @return Etat de la requête
     */
	public static WDBooleen sendHttpRequest(String _sURL, String _sMethode, int _iTimeout)
	{
		return sendHttpRequestFull(_sURL, _sMethode, _iTimeout, null, null, null, null, null);
	}

    /**
     * Exécute une requête HTTP avec l'ensemble des paramètres.
     * @param _sURL URL de la demande HTTP
     * @param _sMethode Méthode HTTP (GET, POST, etc)
     * @param _iTimeout Timeout
     * @param _sAutorisation Information d'authentification
     * @param _sHeaderAdditionnel Information de header additionnelle
     * @param _sSSLIdCertificat Identifiant du certificat SSL
     * @param _sFichierCertif Fichier du certificat SSL
     * @param _sByteArrayCertif ByteArray du certificat SSL
     * @return Etat de la requête
     */
    public static WDBooleen sendHttpRequestFull(
        String _sURL,
        String _sMethode,
        int _iTimeout,
        String _sAutorisation,
        String _sHeaderAdditionnel,
        String _sSSLIdCertificat,
        String _sFichierCertif,
        String _sByteArrayCertif
    )
	{
        fr.pcsoft.wdjava.core.context.WDContexte context = ContextManager.enter(keyNames[16]);

		boolean demande = false;

		try {
			demande = HttpManager.execute(_sURL, _sMethode, _iTimeout, _sAutorisation, _sHeaderAdditionnel, _sSSLIdCertificat, _sFichierCertif, _sByteArrayCertif);
		}
		catch(CoreException e) {
			WDErreurManager.reportError(e);
		}
		finally {
            context.leave();
		}

		return new WDBooleen(demande);
	}

    /**
     * Envoie le contenu d'une variable vers une URL.
     * @param _sURL URL de la requête à traiter
     * @param _sChampVariable Nom de la variable à envoyer
     * @param _aObjContenuChamp Contenu de la variable à envoyer
     * @return Etat de la requête
     */
	public static WDBooleen postData(String _sURL, String _sChampVariable, WDObjet _aObjContenuChamp) {
		fr.pcsoft.wdjava.core.context.WDContexte context = ContextManager.enter(keyNames[3]);

		boolean bReponse = true;

		try {
			HttpManager.post(_sURL, _sChampVariable, _aObjContenuChamp);
		}
		catch (WDJNIException e) {
			WDErreurManager.reportError( e );
            bReponse = false;
		}
		finally {
            context.leave();
		}

        return new WDBooleen(bReponse);
	}
	
	/**
	 * Permet de dé-externaliser une chaine encodée par la fonction toXorChars et decodeString.<br>
	 * 
	 * @param _aCharArray tableau de char représentant une chaine encodée
	 * @return la chaine initiale
	 */
	private static String decodeString(char[] _aCharArray) {
		for (int nIter = 0, nLen = _aCharArray.length; nIter < nLen; nIter++) {
			switch (nIter % 5) {
				case 0:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 38);
					break;
				case 1:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 109);
					break;
				case 2:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 113);
					break;
				case 3:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 12);
					break;
				default:
					_aCharArray[nIter] = (char) (_aCharArray[nIter] ^ (char) 92);
					break;
			}
		}
		return new String(_aCharArray).intern();
	}
	
	/**
	 * Configure une option du client HTTP.
	 * @param _sOption option à configurer
	 */
	public static void configureHttp(String _sOption){
		fr.pcsoft.wdjava.core.context.WDContexte context = ContextManager.enter(keyNames[15]);
		try {
			HttpManager.configure(_sOption);
		} catch (WDJNIException e) {
			WDErreurManager.reportError(e);
		} finally {
			context.leave();
		}
	}

	/**
	 * Vide la requête associée à une URL.
	 * @param pSURL nom de l'URL de la requête à vider
	 */
	public static void clearRequest(String pSURL) {
		fr.pcsoft.wdjava.core.context.WDContexte context = ContextManager.enter(keyNames[5]);
		try {
			HttpManager.clear(pSURL);
		} catch (WDJNIException e) {
			WDErreurManager.reportError(e);
		} finally {
			context.leave();
		}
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
		if (toReturn.length == 1) {
			toReturn[0] = (char) ((char) toReturn[0] ^ (char) 92);
		}
		return toReturn;
	}
}
