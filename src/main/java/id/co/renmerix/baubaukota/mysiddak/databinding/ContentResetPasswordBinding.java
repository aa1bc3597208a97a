/*
 * Wraps the reset-password layout and keeps direct references to its button, three input layouts
 * and three text fields, so callers avoid repeated view lookups. A caller either inflates through
 * one of the inflate overloads, which end in bind, or passes an existing view straight to bind.
 * bind resolves all seven child views in a fixed order and builds the instance only after that, so
 * every public field of a returned object is non-null. The root must be a ConstraintLayout, or the
 * cast in bind fails.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.droidbond.loadingbutton.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class ContentResetPasswordBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; it is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnResetPass;

  @NonNull
  public final TextInputLayout layoutNewPass;

  @NonNull
  public final TextInputLayout layoutNewRepass;

  @NonNull
  public final TextInputLayout layoutPassLama;

  @NonNull
  public final TextInputEditText newPass;

  @NonNull
  public final TextInputEditText newRepass;

  @NonNull
  public final TextInputEditText passLama;

  /**
   * Private, so instances come only from bind, which checks every view before calling this; each
   * field is assigned once here and never changes.
   */
  private ContentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnResetPass, @NonNull TextInputLayout layoutNewPass,
      @NonNull TextInputLayout layoutNewRepass, @NonNull TextInputLayout layoutPassLama,
      @NonNull TextInputEditText newPass, @NonNull TextInputEditText newRepass,
      @NonNull TextInputEditText passLama) {
    this.rootView = rootView;
    this.btnResetPass = btnResetPass;
    this.layoutNewPass = layoutNewPass;
    this.layoutNewRepass = layoutNewRepass;
    this.layoutPassLama = layoutPassLama;
    this.newPass = newPass;
    this.newRepass = newRepass;
    this.passLama = passLama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and attaching happens
    // separately below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.content_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block works as an early exit: the first null lookup breaks out with id still
    // holding that view's ID. For example, if layout_new_pass is absent, id equals
    // R.id.layout_new_pass at the break, the lookups from layout_new_repass onward are skipped,
    // and the exception names that view.
    missingId: {
      id = R.id.btn_reset_pass;
      LoadingButton btnResetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPass == null) {
        break missingId;
      }

      id = R.id.layout_new_pass;
      TextInputLayout layoutNewPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPass == null) {
        break missingId;
      }

      id = R.id.layout_new_repass;
      TextInputLayout layoutNewRepass = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewRepass == null) {
        break missingId;
      }

      id = R.id.layout_pass_lama;
      TextInputLayout layoutPassLama = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassLama == null) {
        break missingId;
      }

      id = R.id.new_pass;
      TextInputEditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_repass;
      TextInputEditText newRepass = ViewBindings.findChildViewById(rootView, id);
      if (newRepass == null) {
        break missingId;
      }

      id = R.id.pass_lama;
      TextInputEditText passLama = ViewBindings.findChildViewById(rootView, id);
      if (passLama == null) {
        break missingId;
      }

      return new ContentResetPasswordBinding((ConstraintLayout) rootView, btnResetPass,
          layoutNewPass, layoutNewRepass, layoutPassLama, newPass, newRepass, passLama);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
