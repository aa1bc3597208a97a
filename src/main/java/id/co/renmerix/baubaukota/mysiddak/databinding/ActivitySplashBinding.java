package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.droidbond.loadingbutton.LoadingButton;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code activity_splash.xml}.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of activity_splash; getRoot hands back this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `appvertext` view reference from the layout file.
   */
  @NonNull
  public final TextView appvertext;

  /**
   * The `layoutsplashLoading` view reference from the layout file.
   */
  @NonNull
  public final SmoothProgressBar layoutsplashLoading;

  /**
   * The `layoutsplashLogo` view reference from the layout file.
   */
  @NonNull
  public final ImageView layoutsplashLogo;

  /**
   * The `layoutsplashText` view reference from the layout file.
   */
  @NonNull
  public final TextView layoutsplashText;

  /**
   * The `reloadingBtn` view reference from the layout file.
   */
  @NonNull
  public final LoadingButton reloadingBtn;

  /**
   * Only bind calls this, with all five children already found non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appvertext,
      @NonNull SmoothProgressBar layoutsplashLoading, @NonNull ImageView layoutsplashLogo,
      @NonNull TextView layoutsplashText, @NonNull LoadingButton reloadingBtn) {
    this.rootView = rootView;
    this.appvertext = appvertext;
    this.layoutsplashLoading = layoutsplashLoading;
    this.layoutsplashLogo = layoutsplashLogo;
    this.layoutsplashText = layoutsplashText;
    this.reloadingBtn = reloadingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivitySplashBinding for {@code activity_splash.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ActivitySplashBinding.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivitySplashBinding for {@code activity_splash.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ActivitySplashBinding.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the splash root. This also avoids handing
    // back the parent when attaching.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching happens by hand. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code activity_splash.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ActivitySplashBinding.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // The ID is stored before each null test. Leaving the block means id holds the first missing
    // view among appvertext, layoutsplashLoading, layoutsplashLogo, layoutsplashText and
    // reloadingBtn, checked in that order.
    missingId: {
      TextView appvertext = ViewBindings.findChildViewById(rootView, id = R.id.appvertext);
      if (appvertext == null) {
        break missingId;
      }

      // The progress bar and button types come from third-party libraries. A layout view of
      // another class with the same ID throws ClassCastException.
      SmoothProgressBar layoutsplashLoading = ViewBindings.findChildViewById(rootView, id = R.id.layoutsplashLoading);
      if (layoutsplashLoading == null) {
        break missingId;
      }

      ImageView layoutsplashLogo = ViewBindings.findChildViewById(rootView, id = R.id.layoutsplashLogo);
      if (layoutsplashLogo == null) {
        break missingId;
      }

      TextView layoutsplashText = ViewBindings.findChildViewById(rootView, id = R.id.layoutsplashText);
      if (layoutsplashText == null) {
        break missingId;
      }

      LoadingButton reloadingBtn = ViewBindings.findChildViewById(rootView, id = R.id.reloadingBtn);
      if (reloadingBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appvertext, layoutsplashLoading,
          layoutsplashLogo, layoutsplashText, reloadingBtn);
    }
    // Reached only by a break, so id is set and refers to an absent view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
