package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code content_main_submenu.xml}.
 */
public final class ContentMainSubmenuBinding implements ViewBinding {
  /**
   * Root of content_main_submenu; getRoot returns this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `imageMenu` view reference from the layout file.
   */
  @NonNull
  public final ImageView imageMenu;

  /**
   * The `linearLayout` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The `titleMenu` view reference from the layout file.
   */
  @NonNull
  public final TextView titleMenu;

  /**
   * Only bind creates this, after imageMenu, linearLayout and titleMenu are all found.
   */
  private ContentMainSubmenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMenu, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.linearLayout = linearLayout;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentMainSubmenuBinding for {@code content_main_submenu.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ContentMainSubmenuBinding.
   */
  @NonNull
  public static ContentMainSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentMainSubmenuBinding for {@code content_main_submenu.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ContentMainSubmenuBinding.
   */
  @NonNull
  public static ContentMainSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item root. A given parent supplies layout params
    // only.
    View root = inflater.inflate(R.layout.content_main_submenu, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code content_main_submenu.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ContentMainSubmenuBinding.
   */
  @NonNull
  public static ContentMainSubmenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // id is set inside each lookup. A break leaves it at the first missing view, checked in the
    // order imageMenu, linearLayout, titleMenu.
    missingId: {
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id = R.id.imageMenu);
      if (imageMenu == null) {
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      TextView titleMenu = ViewBindings.findChildViewById(rootView, id = R.id.titleMenu);
      if (titleMenu == null) {
        break missingId;
      }

      // Same IDs as ContentMainMenuBinding, but this cast needs a ConstraintLayout root. Binding a
      // menu item with this class throws ClassCastException.
      return new ContentMainSubmenuBinding((ConstraintLayout) rootView, imageMenu, linearLayout,
          titleMenu);
    }
    // Reached only after a break, so the exception names the first view that was not found.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
