package fr.pcsoft.wdjava.testprojet;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;

/** Collection de procédures "TestProcs" : chaque appel note le thread et le paramètre reçus. */
public class GWDCPTestProcs {
	public static final List<String> appels = new ArrayList<>();

	public static void fWD_Tic(WDObjet param) {
		synchronized (appels) {
			appels.add(Thread.currentThread().getName() + ":" + (param == null ? "" : param.getString()));
			appels.notifyAll();
		}
	}
}
