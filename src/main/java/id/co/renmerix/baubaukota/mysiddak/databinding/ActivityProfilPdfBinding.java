package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code activity_profil_pdf.xml}.
 */
public final class ActivityProfilPdfBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance, never a copy or a wrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `loading` view reference from the layout file.
   */
  @NonNull
  public final LayoutLoadinglogoBinding loading;

  /**
   * The `remote_pdf_root` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout remotePdfRoot;

  /**
   * The `titleBar` view reference from the layout file.
   */
  @NonNull
  public final LayoutTopbarBinding titleBar;

  /**
   * Only bind creates instances, and it does so only after every required child has been found, so
   * no field is ever null.
   */
  private ActivityProfilPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadinglogoBinding loading, @NonNull LinearLayout remotePdfRoot,
      @NonNull LayoutTopbarBinding titleBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.remotePdfRoot = remotePdfRoot;
    this.titleBar = titleBar;
  }

  /**
   * Callers pass this to setContentView or add it to a parent; it is the view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityProfilPdfBinding for {@code activity_profil_pdf.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ActivityProfilPdfBinding.
   */
  @NonNull
  public static ActivityProfilPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityProfilPdfBinding for {@code activity_profil_pdf.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ActivityProfilPdfBinding.
   */
  @NonNull
  public static ActivityProfilPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent supplies
    // layout params while bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_profil_pdf, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code activity_profil_pdf.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ActivityProfilPdfBinding.
   */
  @NonNull
  public static ActivityProfilPdfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // Each lookup stores its ID in id before testing the result, so a break leaves id holding the
    // first missing view. The lookups run in declaration order and stop at the first miss.
    missingId: {
      View loading;
      // The loading view is an included layout, so it is found as a plain View and then wrapped in
      // its own binding.
      loading = ViewBindings.findChildViewById(rootView, id = R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before remote_pdf_root is checked. If the included layout lacks one
      // of its own views, that nested bind throws first.
      LayoutLoadinglogoBinding binding_loading = LayoutLoadinglogoBinding.bind(loading);

      LinearLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id = R.id.remote_pdf_root);
      if (remotePdfRoot == null) {
        break missingId;
      }

      View titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id = R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_titleBar = LayoutTopbarBinding.bind(titleBar);

      // The cast assumes the layout root is a ConstraintLayout. Binding any other view throws
      // ClassCastException.
      return new ActivityProfilPdfBinding((ConstraintLayout) rootView, binding_loading,
          remotePdfRoot, binding_titleBar);
    }
    // This point is reached only through a break, so id names a view that is absent from rootView.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
