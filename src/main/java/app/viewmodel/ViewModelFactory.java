/*
 * A stateless factory shared through INSTANCE; b rejects a null model class, then passes the
 * result of CoroutineScopes.forClass to o_2.a and ignores the extras.
 */
package app.viewmodel;

import app.tasks.CoroutineScopes;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;

import com.facebook.appevents.o_2;

import checks.Preconditions;
import extras.ViewModelExtras;
import reflection.ClassReference;

public final class ViewModelFactory implements k0_2 {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public final h0_2 b(final ClassReference modelClass, final ViewModelExtras extras) {
        Preconditions.checkNotNull(modelClass, "modelClass");
        return o_2.a(CoroutineScopes.forClass(modelClass));
    }
}
