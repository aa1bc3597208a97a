/*
 * Binds the loading-logo layout and exposes a loader widget, a nested ConstraintLayout and a logo
 * image that sit under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * it to bind. bind looks up the three views in order and throws a NullPointerException naming the
 * first one absent, so a returned binding never has null fields.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuyenmonkey.mkloader.MKLoader;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class LayoutLoadinglogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type MKLoader; inside this class the bare name in an
   * expression means the field, while in a declaration such as the local variable in bind it still
   * denotes the type.
   */
  @NonNull
  public final MKLoader MKLoader;

  /**
   * Not the root: this is a separate ConstraintLayout found under the root by its own ID.
   */
  @NonNull
  public final ConstraintLayout pageloading;

  @NonNull
  public final ImageView registerimgLogo;

  private LayoutLoadinglogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKLoader MKLoader, @NonNull ConstraintLayout pageloading,
      @NonNull ImageView registerimgLogo) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.pageloading = pageloading;
    this.registerimgLogo = registerimgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadinglogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadinglogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only lends layout params; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loadinglogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadinglogoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.MKLoader;
      MKLoader MKLoader = ViewBindings.findChildViewById(rootView, id);
      if (MKLoader == null) {
        break missingId;
      }

      id = R.id.pageloading;
      ConstraintLayout pageloading = ViewBindings.findChildViewById(rootView, id);
      if (pageloading == null) {
        break missingId;
      }

      id = R.id.registerimgLogo;
      ImageView registerimgLogo = ViewBindings.findChildViewById(rootView, id);
      if (registerimgLogo == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of a binding being returned.
      return new LayoutLoadinglogoBinding((ConstraintLayout) rootView, MKLoader, pageloading,
          registerimgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
