/*
 * Binds the title-only top-bar layout, a LinearLayout root with a card, a title container, a
 * right-side image and a title text. For these four views it uses the same IDs as
 * LayoutTopbarBinding, but it has no back-button or right-text field, so bind needs only four
 * lookups to succeed. inflate passes the inflated root to bind, which either returns a fully
 * populated instance or throws an exception naming the first missing ID.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class LayoutTopbartitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final CardView titleLayout;

  /**
   * Right-side image; this binding holds no right-side text or back-button field.
   */
  @NonNull
  public final ImageView topbarRightimg;

  @NonNull
  public final TextView topbarTitle;

  private LayoutTopbartitleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout title,
      @NonNull CardView titleLayout, @NonNull ImageView topbarRightimg,
      @NonNull TextView topbarTitle) {
    this.rootView = rootView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topbarRightimg = topbarRightimg;
    this.topbarTitle = topbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbartitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbartitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_topbartitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbartitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A missing topbar_rightimg stops the search before topbar_title, so the exception names
    // topbar_rightimg even if both views are absent.
    missingId: {
      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CardView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topbar_rightimg;
      ImageView topbarRightimg = ViewBindings.findChildViewById(rootView, id);
      if (topbarRightimg == null) {
        break missingId;
      }

      id = R.id.topbar_title;
      TextView topbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topbarTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new LayoutTopbartitleBinding((LinearLayout) rootView, title, titleLayout,
          topbarRightimg, topbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
