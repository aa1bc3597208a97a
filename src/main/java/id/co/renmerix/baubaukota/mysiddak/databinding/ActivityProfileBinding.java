package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code activity_profile.xml}.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of activity_profile; getRoot returns this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `layout_menu` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * The `mainmenu` view reference from the layout file.
   */
  @NonNull
  public final RecyclerView mainmenu;

  /**
   * The `progressbar` view reference from the layout file.
   */
  @NonNull
  public final CircularProgressBar progressbar;

  /**
   * The `swipeRefresh` view reference from the layout file.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The `titleBar` view reference from the layout file.
   */
  @NonNull
  public final LayoutTopbarBinding titleBar;

  /**
   * The `webView` view reference from the layout file.
   */
  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, after all six children have been found, so every field is non-null.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMenu, @NonNull RecyclerView mainmenu,
      @NonNull CircularProgressBar progressbar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutTopbarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
    this.mainmenu = mainmenu;
    this.progressbar = progressbar;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityProfileBinding for {@code activity_profile.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ActivityProfileBinding.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityProfileBinding for {@code activity_profile.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ActivityProfileBinding.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching is done separately so bind receives the layout root. A true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code activity_profile.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ActivityProfileBinding.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // Every lookup assigns id before its null test. On a break, id is the first view that is
    // missing, checked in the order layout_menu, mainmenu, progressbar, swipeRefresh, titleBar,
    // webView.
    missingId: {
      // Lookups return the type the variable declares. A view with this ID but a different class
      // fails with ClassCastException, not with the missing-view error.
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id = R.id.layout_menu);
      if (layoutMenu == null) {
        break missingId;
      }

      RecyclerView mainmenu = ViewBindings.findChildViewById(rootView, id = R.id.mainmenu);
      if (mainmenu == null) {
        break missingId;
      }

      CircularProgressBar progressbar = ViewBindings.findChildViewById(rootView, id = R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id = R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // titleBar is an included layout, found as a View and then wrapped by
      // LayoutTopbarBinding.bind, which may throw for its own missing children.
      View titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id = R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_titleBar = LayoutTopbarBinding.bind(titleBar);

      // webView is checked after titleBar is bound, so a broken title bar is reported before a
      // missing webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id = R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityProfileBinding((ConstraintLayout) rootView, layoutMenu, mainmenu,
          progressbar, swipeRefresh, binding_titleBar, webView);
    }
    // Turns the numeric ID into its resource name so the exception names the view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
