/*
 * Resolves a 4GL procedure name to a public Java method by reflection and invokes it. find and
 * create both go through lookup, which searches either the project object's class or a collection
 * class in the project's package. The matched Method, the object it is called on (null for a
 * static method) and a parameter count are kept for execute. A name that matches nothing is
 * reported as a 4GL error and gives null, so callers must check the result before calling execute.
 */
package fr.pcsoft.wdjava.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Procédure 4GL du projet, trouvée par son nom, prête à être appelée.
 */
public class WDCallback {

	private final Method method;
	private final Object instance;
	private final int parameterCount;

	private WDCallback(Method method, Object instance, int parameterCount) {
		this.method = method;
		this.instance = instance;
		// With -1 the count is the method's declared one; execute pads or trims to the declared
		// count whatever this field holds.
		this.parameterCount = parameterCount < 0 ? method.getParameterCount() : parameterCount;
	}

	/**
	 * Cherche dans le projet la procédure référencée : "Collection.Procedure" est la méthode statique
	 * fWD_&lt;Procedure&gt; de la classe GWDCP&lt;Collection&gt; du paquet du projet, "Procedure" une méthode fWD_&lt;Procedure&gt;
	 * du projet ; les noms de procédure ne distinguent pas la casse.
	 * @param ref référence de procédure
	 * @return la procédure ; null, erreur 4GL signalée, si le nom ne désigne aucune procédure.
	 */
	public static WDCallback find(ProcedureRef ref) {
		return lookup(ref, -1);
	}

	/**
	 * @param target procédure rappelée
	 * @param parameterCount nombre de paramètres à passer, -1 pour ceux que la procédure déclare
	 * @return la procédure ; null, erreur 4GL signalée, si elle est introuvable.
	 */
	public static WDCallback create(CallbackTarget target, int parameterCount) {
		// The cast throws ClassCastException for a target that is not also a ProcedureRef, as
		// Callback is.
		return lookup((ProcedureRef) target, parameterCount);
	}

	private static WDCallback lookup(ProcedureRef ref, int parameterCount) {
		// A null reference is looked up as an empty name, that is, as a method named fWD_.
		String name = ref == null ? "" : ref.getString().trim();
		WDProjet projet = WDProjet.getInstance();
		Class<?> owner = projet.getClass();
		Object target = projet;
		int dot = name.lastIndexOf('.');
		if (dot >= 0) {
			target = null;
			String cls = owner.getName();
			try {
				// Example: project class a.b.P and the name "Outils.Calcul" load a.b.GWDCPOutils
				// and look for fWD_Calcul; a missing class leaves owner null and the loop empty.
				owner = Class.forName(cls.substring(0, cls.lastIndexOf('.') + 1) + "GWDCP" + name.substring(0, dot), true, owner.getClassLoader());
			} catch (ClassNotFoundException e) {
				owner = null;
			}
		}
		String methodName = "fWD_" + name.substring(dot + 1);
		for (Method m : owner == null ? new Method[0] : owner.getMethods()) {
			boolean isStatic = Modifier.isStatic(m.getModifiers());
			// getMethods lists public methods, inherited ones included, in no specified order, so
			// among overloads the first match is arbitrary. In a collection, target is null and
			// only static methods qualify.
			if (m.getName().equalsIgnoreCase(methodName) && (isStatic || target != null)) {
				return new WDCallback(m, isStatic ? null : target, parameterCount);
			}
		}
		WDErreurManager.reportError("Procédure inconnue : " + name);
		return null;
	}

	/**
	 * @return le nombre de paramètres passés à la procédure.
	 */
	public int getParameterCount() {
		return parameterCount;
	}

	/**
	 * Appelle la procédure ; les paramètres qu'elle déclare au-delà de ceux donnés reçoivent null.
	 * @return la valeur renvoyée par la procédure, null si elle ne renvoie rien.
	 */
	public WDObjet execute(WDObjet... params) {
		try {
			// Arrays.copyOf pads missing arguments with null, or drops extra ones, to fit the
			// declared count; the method must accept WDObjet arguments.
			Object result = method.invoke(instance, (Object[]) Arrays.copyOf(params, method.getParameterCount(), WDObjet[].class));
			return result instanceof WDObjet ? (WDObjet) result : null;
		} catch (InvocationTargetException e) {
			// The procedure's own unchecked exceptions and errors are rethrown unchanged, and
			// checked ones are wrapped in RuntimeException.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @return l'entier 4GL passé en paramètre à une procédure rappelée.
	 */
	public static WDObjet wrap(long value) {
		return new WDEntier8(value);
	}
}
