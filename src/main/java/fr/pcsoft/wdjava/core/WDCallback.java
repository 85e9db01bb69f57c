package fr.pcsoft.wdjava.core;

import java.util.function.Function;

/**
 * Smallest version written on branch io for ftp/ and the jni stand-in (net owns core.WDCallback):
 * a WL procedure, given by its reference, called back during a treatment (a transfer's progress).
 */
public final class WDCallback {
    private final Function<WDObjet[], WDObjet> procedure;
    private final int parameterCount;

    private WDCallback(Function<WDObjet[], WDObjet> procedure, int parameterCount) {
        this.procedure = procedure;
        this.parameterCount = parameterCount;
    }

    /** @param parameterCount the number of parameters the procedure takes, -1 when unknown: it is then given all. */
    public static WDCallback create(CallbackTarget target, int parameterCount) {
        return new WDCallback(ProcedureRef.find((ProcedureRef) target), parameterCount);
    }

    /** The number of parameters to give, Integer.MAX_VALUE when unknown (the procedure keeps those it declares). */
    public int getParameterCount() {
        return parameterCount < 0 ? Integer.MAX_VALUE : parameterCount;
    }

    public WDObjet execute(WDObjet[] parameters) {
        return procedure == null ? null : procedure.apply(parameters);
    }

    public static WDObjet wrap(long value) {
        return WDObjet.wrap(value);
    }
}
