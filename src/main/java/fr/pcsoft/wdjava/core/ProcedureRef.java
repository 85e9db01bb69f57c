package fr.pcsoft.wdjava.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.function.Function;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Référence à une procédure WL.<br>
 * Une valeur WL peut servir de référence : sa valeur chaîne est le nom de la procédure,
 * "Collection.Procedure" (classe GWDCP&lt;Collection&gt; du paquet du projet) ou "Procedure" (procédure du projet).
 */
public interface ProcedureRef {

	/**
	 * @return le nom de la procédure référencée.
	 */
	String getString();

	/**
	 * Cherche dans le projet la procédure référencée (méthode fWD_&lt;nom&gt;, sans distinction de casse).
	 * @param ref référence de procédure
	 * @return la procédure, à appeler avec ses paramètres ; null, erreur signalée, si le nom ne désigne aucune procédure.
	 */
	static Function<WDObjet[], WDObjet> find(ProcedureRef ref) {
		String name = ref == null ? "" : ref.getString().trim();
		WDProjet projet = WDProjet.getInstance();
		Class<?> owner = projet.getClass();
		Object target = projet;
		int dot = name.lastIndexOf('.');
		if (dot >= 0) {
			target = null;
			String cls = owner.getName();
			try {
				owner = Class.forName(cls.substring(0, cls.lastIndexOf('.') + 1) + "GWDCP" + name.substring(0, dot), true, owner.getClassLoader());
			} catch (ClassNotFoundException e) {
				owner = null;
			}
		}
		String methodName = "fWD_" + name.substring(dot + 1);
		for (Method m : owner == null ? new Method[0] : owner.getMethods()) {
			boolean isStatic = Modifier.isStatic(m.getModifiers());
			if (m.getName().equalsIgnoreCase(methodName) && (isStatic || target != null)) {
				Object instance = isStatic ? null : target;
				return params -> invoke(m, instance, params);
			}
		}
		WDErreurManager.reportError("Procédure inconnue : " + name);
		return null;
	}

	private static WDObjet invoke(Method m, Object instance, WDObjet[] params) {
		try {
			Object result = m.invoke(instance, (Object[]) Arrays.copyOf(params, m.getParameterCount(), WDObjet[].class));
			return result instanceof WDObjet ? (WDObjet) result : null;
		} catch (InvocationTargetException e) {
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
}
