package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.refresh.api.RefreshContainer;
import app.refresh.constant.LayoutState;

public interface LayoutStateListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshContainer refreshLayout, @NonNull LayoutState oldState, @NonNull LayoutState newState);
}
