/*
 * Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle): CameraX is served only in
 * versions too new for this build's aapt, and there is no camera device here. One provider per
 * process; getInstance is an already completed ListenableFuture (real Guava). It reports both a
 * front and a back camera, and binds use cases to a lifecycle: they stay bound until that
 * lifecycle is destroyed or unbindAll is called. As on a phone, the camera streams one use case
 * of each kind at a time: binding another of a kind already bound fails.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) instance = new ProcessCameraProvider();
        return Futures.immediateFuture(instance);
    }

    public boolean hasCamera(CameraSelector selector) throws CameraInfoUnavailableException {
        int lens = selector.getLensFacing();
        return lens == CameraSelector.LENS_FACING_FRONT || lens == CameraSelector.LENS_FACING_BACK;
    }

    /** Binds the use cases to the camera until {@code owner} is destroyed. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // A destroyed owner is silently skipped here; CameraX throws IllegalArgumentException.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        for (UseCase useCase : useCases) {
            for (UseCase other : bound.keySet()) {
                if (other != useCase && other.getClass() == useCase.getClass())
                    throw new IllegalArgumentException("No supported surface combination is found for camera device");
            }
        }
        // Any thread may bind here, and a use case bound to another owner moves to this one;
        // CameraX throws IllegalStateException for both.
        for (UseCase useCase : useCases) {
            bound.put(useCase, owner);
            useCase.onCameraChanged(selector);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbindAll(source);
        });
    }

    public boolean isBound(UseCase useCase) { return bound.containsKey(useCase); }

    public void unbindAll() {
        for (LifecycleOwner owner : new ArrayList<>(bound.values())) unbindAll(owner);
    }

    private void unbindAll(LifecycleOwner owner) {
        List<UseCase> gone = new ArrayList<>();
        for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
            if (entry.getValue() == owner) gone.add(entry.getKey());
        }
        for (UseCase useCase : gone) {
            bound.remove(useCase);
            useCase.onCameraChanged(null);
        }
    }
}
