package app.store;

import java.util.HashMap;

/**
 * The parameter cells a ParamDataSource last built, one list per bed device id. The multi-bed
 * screen resets it whenever it comes back to the front.
 */
public final class ParamStore {
    public final HashMap values = new HashMap();

    public void reset() {
        values.clear();
    }
}
