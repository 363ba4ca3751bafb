/*
 * Coroutine lambda that applies a new list of pages to the add-control sheet. It replaces the
 * adapter's pages, moves the pager to the view model's saved page, shows or hides the empty text
 * and sets the number of indicator dots. create stores the list in items, and invoke builds a
 * fresh instance per value and runs invokeSuspend at once.
 */
package app.dialog.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.norravo.common.viewlib.TextViewCustomFont;
import com.calrinia.galnovio.pageindicators.PageIndicatorDots;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import controls.ControlPageAdapter;

import kotlin.coroutines.Continuation;

import ui.SheetBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final AddItemControlBottomSheet sheet;

    public ItemListUpdater(AddItemControlBottomSheet addItemControlBottomSheet, Continuation continuation2) {
        super(2, continuation2);
        this.sheet = addItemControlBottomSheet;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        ItemListUpdater itemListUpdater = new ItemListUpdater(this.sheet, continuation2);
        itemListUpdater.items = obj;
        return itemListUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The list reaches the new instance's items field through create; this instance's own
        // items is left unchanged.
        ItemListUpdater itemListUpdater = (ItemListUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        itemListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        int i = AddItemControlBottomSheet.INITIAL_INDEX;
        ControlPageAdapter adapter = (ControlPageAdapter) this.sheet.adapterLazy.getValue();
        adapter.getClass();
        Intrinsics.checkNotNullParameter(list, "value");
        // The whole list is swapped, and notifyDataSetChanged rebinds every page rather than
        // applying per-item changes.
        adapter.pages = list;
        adapter.notifyDataSetChanged();
        // The page jump runs after the adapter already holds the new pages, and without smooth
        // scrolling, so the pager lands straight on currentPage.
        SheetBinding binding = this.sheet.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((ViewPager2) binding.viewPager).setCurrentItem(this.sheet.getViewModel().currentPage, false);
        SheetBinding binding2 = this.sheet.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        TextViewCustomFont emptyText = (TextViewCustomFont) binding2.emptyText;
        // For example, an empty list while loading is true gives 8 (GONE), and an empty list with
        // loading false gives 0 (VISIBLE).
        Intrinsics.checkNotNullExpressionValue(emptyText, "emptyText");
        // The empty text shows only when there are no items and nothing is loading
        emptyText.setVisibility(!list.isEmpty() || ((Boolean) this.sheet.getViewModel().loading.getValue()).booleanValue() ? 8 : 0);
        // Three pages give three markers; an empty list gives zero.
        SheetBinding binding3 = this.sheet.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((PageIndicatorDots) binding3.pageIndicator).setMarkersCount(list.size());
        return Unit.INSTANCE;
    }
}
