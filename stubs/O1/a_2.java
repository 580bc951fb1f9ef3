// Stand-in for the Kotlin runtime: a collection over an array.
package O1;

import java.util.AbstractList;

public final class a_2 extends AbstractList<Object> {
    private final Object[] values;

    /**
     * isVarargs is ignored here; Kotlin's own class uses it when copying out an array.
     */
    public a_2(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
