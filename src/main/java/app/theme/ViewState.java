package app.theme;

/**
 * The state of a loading screen: LoadingState, SuccessState or ErrorState.
 */
public abstract class ViewState {
}
