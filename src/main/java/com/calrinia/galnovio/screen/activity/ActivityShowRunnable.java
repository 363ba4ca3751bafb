/*
 * Completion callback that routes a stored onShow function to a static helper chosen by actionId.
 * Ids 0 to 5 each pick a helper on a different activity class. Any other id checks onShow for null
 * and invokes it directly.
 */
package com.calrinia.galnovio.screen.activity;

public final class ActivityShowRunnable implements callback.Callback {
    /**
     * Fixed at construction, and the only thing that decides which branch onComplete takes.
     */
    public final int actionId;
    public final kotlin.jvm.functions.Function0 onShow;

    public ActivityShowRunnable(kotlin.jvm.functions.Function0 onShow, int actionId) {
        this.actionId = actionId;
        this.onShow = onShow;
    }

    @Override
    public final void onComplete() {
        int actionId = this.actionId;
        kotlin.jvm.functions.Function0 onShow = this.onShow;
        switch (actionId) {
            case 0:
                BackgroundActivity.invokeOnShow(onShow);
                break;
            case 1:
                BackgroundImageActivity.invokeOnShow(onShow);
                break;
            case 2:
                CustomPositionActivity.runOnShow(onShow);
                break;
            case 3:
                CustomizeActivity.invokeOnShow(onShow);
                break;
            case 4:
                MainActivity.runShowInterAction(onShow);
                break;
            case 5:
                PreviewBackgroundActivity.runOnShow(onShow);
                break;
            default:
                // Throws a NullPointerException naming $onShow if it is null, before the direct
                // call.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onShow, "$onShow");
                onShow.invoke();
        }

    }
}
