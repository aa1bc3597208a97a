/*
 * Binds the main_home_slider layout, a FrameLayout holding the two ImageViews ivAutoImageSlider
 * and ivGifContainer. inflate builds the tree and calls bind, which requires both images and
 * returns a holder that never changes. getRoot exposes the FrameLayout.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class MainHomeSliderBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so only a root of that type is accepted.
   */
  private final FrameLayout rootView;

  public final ImageView ivAutoImageSlider;

  public final ImageView ivGifContainer;

  private MainHomeSliderBinding(FrameLayout rootView, ImageView ivAutoImageSlider,
      ImageView ivGifContainer) {
    this.rootView = rootView;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivGifContainer = ivGifContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainHomeSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainHomeSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only; the explicit addView attaches once and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainHomeSliderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if both images are missing the error names iv_auto_image_slider.
      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.iv_gif_container;
      ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifContainer == null) {
        break missingId;
      }

      // Reached only when both images were found; the FrameLayout cast is the last check.
      return new MainHomeSliderBinding((FrameLayout) rootView, ivAutoImageSlider, ivGifContainer);
    }
    // id holds the image id that was not found, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
