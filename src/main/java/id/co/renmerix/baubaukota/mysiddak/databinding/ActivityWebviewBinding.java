package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code activity_webview.xml}.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Root of activity_webview; getRoot returns this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Reached only from bind, once progressbar, swipeRefresh, titleBar and webView have all been
   * found.
   */
  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar progressbar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutTopbarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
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
   * Inflates ActivityWebviewBinding for {@code activity_webview.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ActivityWebviewBinding.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityWebviewBinding for {@code activity_webview.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ActivityWebviewBinding.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code activity_webview.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ActivityWebviewBinding.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // id is assigned inside each lookup call, so after a break it holds the first missing view,
    // checked in the order progressbar, swipeRefresh, titleBar, webView.
    missingId: {
      CircularProgressBar progressbar = ViewBindings.findChildViewById(rootView, id = R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id = R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The included title bar is fetched as a plain View and wrapped by its own binding, which
      // can throw for its own missing views before webView is checked.
      View titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id = R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTopbarBinding binding_titleBar = LayoutTopbarBinding.bind(titleBar);

      WebView webView = ViewBindings.findChildViewById(rootView, id = R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, progressbar, swipeRefresh,
          binding_titleBar, webView);
    }
    // Reports the resource name of the first view that was not found.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
