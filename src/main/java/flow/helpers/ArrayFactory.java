package flow.helpers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory extends Lambda implements Function0 {
    public final int kind;
    public final Flow[] array;

    public ArrayFactory(Flow[] array, int kind) {
        super(0);
        this.kind = kind;
        this.array = array;
    }

    /**
     * Builds an empty array sized to the flow count. Kind 0 gives ShowInterListener elements and
     * any other kind gives Boolean. With three flows, kind 0 yields three null slots.
     */
    @Override
    public Object invoke() {
        Flow[] it;
        Object flows;

        switch (this.kind) {
            case 0: {
                it = this.array;

                switch (this.kind) {
                    // Library kind 0 (copy of WorkManager 2.9 internals, not app code): not compiled.
                    /*
                    case 0: {

                        flows = new ShowInterListener[it.length];
                        break;
                    }
                    */
                    default:

                        flows = new Boolean[it.length];

                        break;
                }
                break;
            }
            default:
                it = this.array;

                switch (this.kind) {
                    // Library kind 0 (copy of WorkManager 2.9 internals, not app code): not compiled.
                    /*
                    case 0: {

                        flows = new ShowInterListener[it.length];

                        break;

                    }
                    */
                    default:

                        flows = new Boolean[it.length];

                        break;
                }
        }

        return flows;

    }

}
