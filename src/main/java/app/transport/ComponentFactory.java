/*
 * A provider whose kind, set at construction, decides what get builds from its three suppliers.
 * Kind 0 makes a CreationContext from a Context and two c4.a_2 values. Any other kind makes an
 * a4.n_2 from a Context, a String and an Integer unboxed to int. Each get reads the suppliers
 * again and returns a new object.
 */
package app.transport;

import android.content.Context;

import com.facebook.internal.C_2;

public final class ComponentFactory implements W3.b_2 {
    public final y6.a_2 contextProvider;
    public final y6.a_2 firstProvider;
    public final int kind;
    public final y6.a_2 secondProvider;

    public ComponentFactory(y6.a_2 supplier, C_2 supplier2, C_2 supplier3, int i) {
        this.kind = i;
        this.contextProvider = supplier;
        this.firstProvider = supplier2;
        this.secondProvider = supplier3;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new CreationContext((Context) this.contextProvider.get(), (c4.a_2) this.firstProvider.get(), (c4.a_2) this.secondProvider.get());
            default:
                // A null Integer from the third supplier throws when it is unboxed.
                return new a4.n_2((Context) this.contextProvider.get(), (String) this.firstProvider.get(), ((Integer) this.secondProvider.get()).intValue());
        }
    }
}
