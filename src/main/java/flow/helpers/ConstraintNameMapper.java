/*
 * Single-argument function that maps a constraint controller to its class's simple name; the
 * shared instance supplies those names for the constrained-work log message.
 */
package flow.helpers;

import androidx.work.impl.constraints.controllers.ConstraintController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ConstraintNameMapper extends Lambda implements Function1 {

    public static final ConstraintNameMapper instance = new ConstraintNameMapper(1);

    @Override
    public Object invoke(Object value) {

        ConstraintController it = (ConstraintController) value;

        return it.getClass().getSimpleName();

    }

    public ConstraintNameMapper(int arity) {
        super(arity);
    }
}
