/*
 * Turns a control list, a search query and the already selected controls into pages of 12 controls
 * to offer. A new instance is made on each invoke, so the three inputs live in per-call fields and
 * never carry over from one call to the next. invokeSuspend first keeps the controls whose title
 * contains the query, then drops any that match a selected control, then splits what is left into
 * pages. It runs straight through with no suspension points.
 */
package app.theme;

import com.calrinia.galnovio.model.ItemControl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ControlFilter extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List items;
    public String query;
    public List selected;
    public final AddControlViewModel owner;

    public ControlFilter(AddControlViewModel addControlViewModel, Continuation continuation2) {
        super(4, continuation2);
        this.owner = addControlViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        String str = (String) obj2;
        List list2 = (List) obj3;
        Continuation continuation2 = (Continuation) obj4;
        // A fresh instance per call, so two calls that run at once never share the inputs.
        ControlFilter controlFilter = new ControlFilter(this.owner, continuation2);
        controlFilter.items = (List) list;
        controlFilter.query = str;
        controlFilter.selected = (List) list2;
        return controlFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        List list = this.items;
        String str = this.query;
        List list2 = this.selected;
        // An empty query keeps every control. A query of only spaces still enters the loop, but it
        // trims to "", which every title contains, so that case keeps them all as well.
        if (str.length() != 0) {
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                Object obj3;
                Object obj4 = obj3 = obj2;
                // The title is resolved through the owner's app context, so it is the displayed
                // title that is searched.
                String title = ((ItemControl) obj3).getTitle(this.owner.getAppContext());
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                // Both sides are trimmed and lower-cased with Locale.ROOT, so "  Wi-Fi " matches
                // the query "wifi"? No: it matches "wi-f" but not "wifi", since this is a plain
                // substring test and not fuzzy.
                String lowerCase = StringsKt.trim((CharSequence) title).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = StringsKt.trim((CharSequence) str).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // The ignoreCase flag is false because both strings are already lower-cased.
                if (StringsKt.contains((CharSequence) lowerCase, (CharSequence) lowerCase2, false)) {
                    arrayList.add(obj4);
                }
            }
            list = arrayList;
        }
        // Drop controls that are already selected (by class name, or by type for non-zero types).
        Iterable iterable2 = (Iterable) list;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = iterable2.iterator();
        outer:
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            obj = it.next();
            ItemControl itemControl = (ItemControl) obj;
            // A control of type 0 counts as selected when it has the same className as a selected
            // control. Any other type counts as selected when a selected control has the same
            // type.
            if (itemControl.type == 0) {
                Iterable iterable3 = (Iterable) list2;
                // An empty selected collection skips the scan, so the control is kept.
                if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
                    Iterator it2 = iterable3.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(itemControl.className, ((ItemControl) it2.next()).className)) {
                            // Jumps to the next candidate without adding it.
                            continue outer;
                        }
                    }
                }
                arrayList2.add(obj);
            } else {
                Iterable iterable4 = (Iterable) list2;
                if (!(iterable4 instanceof Collection) || !((Collection) iterable4).isEmpty()) {
                    Iterator it3 = iterable4.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        if (itemControl.type == ((ItemControl) it3.next()).type) {
                            continue outer;
                        }
                    }
                }
                arrayList2.add(obj);
            }
        }
        // Split the remaining controls into pages of 12.
        int size = arrayList2.size();
        // The capacity is the page count rounded up: 25 controls give 2 + 1 = 3 pages.
        ArrayList arrayList3 = new ArrayList(((size / 12) + (size % 12 == 0 ? 0 : 1)));
        int i = 0;
        while (i >= 0 && i < size) {
            // The last page holds the remainder. With 25 controls, i goes 0, 12, 24 and the pages
            // hold 12, 12 and 1.
            int i2 = size - i;
            if (12 <= i2) {
                i2 = 12;
            }
            ArrayList arrayList4 = new ArrayList(i2);
            for (int i3 = 0; i3 < i2; i3++) {
                arrayList4.add(arrayList2.get(i + i3));
            }
            arrayList3.add(arrayList4);
            i += 12;
        }
        // No controls left gives an empty list of pages, not one empty page.
        return arrayList3;
    }
}
