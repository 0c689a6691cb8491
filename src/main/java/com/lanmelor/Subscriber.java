package com.lanmelor;

import androidx.constraintlayout.core.LinearSystem;

/**
 * A solver row that refers to a variable (WidgetState) and is told when the variable is settled
 * or replaced by another row's definition.
 */
public interface Subscriber {
    /** Substitutes the definition row for the variable it defines in this row. */
    void detach(Subscriber definition, boolean removeFromDefinition);

    /** Substitutes the settled value of the variable in this row. */
    void update(LinearSystem system, WidgetState variable, boolean removeFromDefinition);
}
